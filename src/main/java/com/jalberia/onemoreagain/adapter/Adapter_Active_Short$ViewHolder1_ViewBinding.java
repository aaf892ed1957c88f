/*
 * Finds the two text views of an Adapter_Active_Short row and puts them in the ViewHolder1 fields,
 * then clears those fields on unbind. findRequiredViewAsType throws if the row layout lacks either
 * id or holds a view of another type at that id.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_Active_Short$ViewHolder1_ViewBinding<T extends Adapter_Active_Short.ViewHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_Active_Short$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    target.lblTips = Utils.findRequiredViewAsType(source, R.id.lbl_tips, "field 'lblTips'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so a second call throws here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblTips = null;
    target.lblTitle = null;

    this.target = null;
  }
}
