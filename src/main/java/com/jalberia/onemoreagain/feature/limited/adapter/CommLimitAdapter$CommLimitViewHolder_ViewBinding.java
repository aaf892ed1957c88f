/*
 * Finds the eight views of one limited-goods row by id and assigns them to the matching
 * CommLimitViewHolder fields; unbind sets them and the target back to null. Each lookup is
 * required, so a row layout missing any of these ids fails when the holder is created, not later
 * when data is bound.
 */
package com.jalberia.onemoreagain.feature.limited.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class CommLimitAdapter$CommLimitViewHolder_ViewBinding<T extends CommLimitAdapter.CommLimitViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommLimitAdapter$CommLimitViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shopName = Utils.findRequiredViewAsType(source, R.id.limit_shop_name, "field 'shopName'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.limit_name, "field 'goodsName'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.limit_money_tv, "field 'moneyTv'", TextView.class);
    target.oldMoneyTv = Utils.findRequiredViewAsType(source, R.id.limit_old_money_tv, "field 'oldMoneyTv'", TextView.class);
    // round_image is bound as a plain ImageView; the adapter makes it circular by loading it
    // through GlideUtils.
    target.img = Utils.findRequiredViewAsType(source, R.id.round_image, "field 'img'", ImageView.class);
    target.limitCount = Utils.findRequiredViewAsType(source, R.id.limit_count, "field 'limitCount'", TextView.class);
    target.limitProgress = Utils.findRequiredViewAsType(source, R.id.limit_progress, "field 'limitProgress'", ProgressBar.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'startTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopName = null;
    target.goodsName = null;
    target.moneyTv = null;
    target.oldMoneyTv = null;
    target.img = null;
    target.limitCount = null;
    target.limitProgress = null;
    target.startTv = null;

    this.target = null;
  }
}
