/*
 * Binds each annotated field of ConfirmOrderFragment to its view in the inflated layout and routes
 * clicks on the order button to onViewClicked. The constructor looks up every id through Utils,
 * which fails with an exception naming the field when a required view is absent. unbind nulls the
 * fields and detaches the listener, and it may run only once per binding.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class ConfirmOrderFragment_ViewBinding<T extends ConfirmOrderFragment> implements Unbinder {
  /**
   * A null target marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the button apart from the target's field so unbind can still remove its listener after
   * that field is nulled.
   */
  private View startOrderView;

  @UiThread
  public ConfirmOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.packingPrice = Utils.findRequiredViewAsType(source, R.id.packing_price, "field 'packingPrice'", TextView.class);
    target.distributionPrice = Utils.findRequiredViewAsType(source, R.id.distribution_price, "field 'distributionPrice'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", EditText.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startOrder, "field 'startOrder' and method 'onViewClicked'");
    target.startOrder = Utils.castView(view, R.id.startOrder, "field 'startOrder'", Button.class);
    startOrderView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not post two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.discountName = Utils.findRequiredViewAsType(source, R.id.discount_name, "field 'discountName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.goodsName = null;
    target.goodsPrice = null;
    target.packingPrice = null;
    target.distributionPrice = null;
    target.discountPrice = null;
    target.orderRemark = null;
    target.totalPrice = null;
    target.startOrder = null;
    target.discountName = null;

    // Detaching the listener stops the view from calling back into a fragment whose view has been
    // destroyed.
    startOrderView.setOnClickListener(null);
    startOrderView = null;

    this.target = null;
  }
}
