/*
 * Lets ButterKnife.bind, called in the ViewChildHolder5 constructor, fill the holder's title and
 * amount text fields. unbind nulls them and then the target.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillConfirm$ViewChildHolder5_ViewBinding<T extends Adapter_BillConfirm.ViewChildHolder5> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder5_ViewBinding(T target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    // A missing lbl_amount id, or a view there that is not a TextView, makes the lookup throw
    // IllegalStateException.
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblTitle = null;
    target.lblAmount = null;

    this.target = null;
  }
}
