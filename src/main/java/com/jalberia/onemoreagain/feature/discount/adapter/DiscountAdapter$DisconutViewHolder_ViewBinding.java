/*
 * Fills the five view fields of a DiscountAdapter.DisconutViewHolder from its row view, and later
 * clears them, as ButterKnife's Unbinder. The constructor must run before the holder's fields are
 * used. unbind may run once per instance, after which neither side keeps the views.
 */
package com.jalberia.onemoreagain.feature.discount.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class DiscountAdapter$DisconutViewHolder_ViewBinding<T extends DiscountAdapter.DisconutViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiscountAdapter$DisconutViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id, so the coupon row layout must contain all
    // five ids.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.couponTitle, "field 'couponTitle'", TextView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.useTime, "field 'useTime'", TextView.class);
    target.useAddress = Utils.findRequiredViewAsType(source, R.id.useAddress, "field 'useAddress'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.price = null;
    target.couponTitle = null;
    target.useTime = null;
    target.useAddress = null;
    target.submitBtn = null;

    this.target = null;
  }
}
