/*
 * Finds the five text views of an Adapter_CouponList row, which are the minimum spend, amount,
 * title, end time and tips, and assigns them to the ViewHolder fields. unbind sets all five back
 * to null.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_CouponList$ViewHolder_ViewBinding<T extends Adapter_CouponList.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_CouponList$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both coupon row layouts share this holder, so each one needs all five ids as TextViews or
    // the lookup throws.
    target.lblMinConsum = Utils.findRequiredViewAsType(source, R.id.lbl_minConsum, "field 'lblMinConsum'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblEndtime = Utils.findRequiredViewAsType(source, R.id.lbl_endtime, "field 'lblEndtime'", TextView.class);
    target.lblTips = Utils.findRequiredViewAsType(source, R.id.lbl_tips, "field 'lblTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblMinConsum = null;
    target.lblAmount = null;
    target.lblTitle = null;
    target.lblEndtime = null;
    target.lblTips = null;

    this.target = null;
  }
}
