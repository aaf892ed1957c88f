/*
 * Binds CouponDialogFragment's annotated fields to views in the inflated layout. Both the claim
 * button and the outer frame call the single onViewClicked(View), passing the tapped view so the
 * fragment can switch on its id. unbind nulls every field and detaches both listeners, and it
 * fails if called a second time.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class CouponDialogFragment_ViewBinding<T extends CouponDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Listener views are kept here so unbind can detach them after the target's fields are nulled.
   */
  private View getAllCouponView;

  private View parentFraView;

  @UiThread
  public CouponDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.couponNum, "field 'couponNum'", TextView.class);
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.getAllCoupon, "field 'getAllCoupon' and method 'onViewClicked'");
    target.getAllCoupon = Utils.castView(view, R.id.getAllCoupon, "field 'getAllCoupon'", TextView.class);
    getAllCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so its id (getAllCoupon here) selects the branch in the fragment.
        target.onViewClicked(p0);
      }
    });
    // layoutSpace is bound as a plain View, so no cast is made.
    target.layoutSpace = Utils.findRequiredView(source, R.id.layout_space, "field 'layoutSpace'");
    view = Utils.findRequiredView(source, R.id.parentFra, "field 'parentFra' and method 'onViewClicked'");
    target.parentFra = Utils.castView(view, R.id.parentFra, "field 'parentFra'", FrameLayout.class);
    parentFraView = view;
    // A debounced listener means a rapid second tap on the frame does not call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.couponNum = null;
    target.couponRv = null;
    target.getAllCoupon = null;
    target.layoutSpace = null;
    target.parentFra = null;
    target.title = null;

    // Detaching both listeners stops taps from reaching a fragment whose view is gone.
    getAllCouponView.setOnClickListener(null);
    getAllCouponView = null;
    parentFraView.setOnClickListener(null);
    parentFraView = null;

    this.target = null;
  }
}
