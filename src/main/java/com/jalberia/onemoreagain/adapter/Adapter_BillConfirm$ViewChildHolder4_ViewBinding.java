/*
 * Lets ButterKnife.bind, called in the ViewChildHolder4 constructor, fill the holder's reduction
 * tag, title and value text fields from a row view. unbind nulls the three fields and then the
 * target, so it succeeds once per binding.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillConfirm$ViewChildHolder4_ViewBinding<T extends Adapter_BillConfirm.ViewChildHolder4> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder4_ViewBinding(T target, View source) {
    this.target = target;

    // Each id is resolved on its own under source, so the order of these lookups does not matter.
    target.lblTagReduce = Utils.findRequiredViewAsType(source, R.id.lbl_tag_reduce, "field 'lblTagReduce'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblTagReduce = null;
    target.lblTitle = null;
    target.lblValue = null;

    this.target = null;
  }
}
