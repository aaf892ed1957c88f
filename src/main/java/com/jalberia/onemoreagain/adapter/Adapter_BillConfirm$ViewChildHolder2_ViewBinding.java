/*
 * Lets ButterKnife.bind, called in the ViewChildHolder2 constructor, fill the holder's title text
 * and lbl_tags image fields from a row view. The constructor resolves each id under source, and
 * unbind nulls both fields and then the target.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillConfirm$ViewChildHolder2_ViewBinding<T extends Adapter_BillConfirm.ViewChildHolder2> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder2_ViewBinding(T target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblTags = Utils.findRequiredViewAsType(source, R.id.lbl_tags, "field 'lblTags'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblTitle = null;
    target.lblTags = null;

    this.target = null;
  }
}
