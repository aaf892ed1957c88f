/*
 * Binds six views of an OverTimeAdapter.RedPackViewHolder, four text views and two images, from
 * the inflated row and releases them on unbind. The constructor runs once per holder. unbind nulls
 * every field and the target, and a repeat call throws.
 */
package com.jalberia.onemoreagain.feature.discount.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class OverTimeAdapter$RedPackViewHolder_ViewBinding<T extends OverTimeAdapter.RedPackViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OverTimeAdapter$RedPackViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
    target.manjianTv = Utils.findRequiredViewAsType(source, R.id.manjian_tv, "field 'manjianTv'", TextView.class);
    // The field is named moneyTv but the layout id is money.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    target.redPackState = Utils.findRequiredViewAsType(source, R.id.red_pack_state, "field 'redPackState'", TextView.class);
    target.redPackImg = Utils.findRequiredViewAsType(source, R.id.red_pack_img, "field 'redPackImg'", ImageView.class);
    // In the same way, sale_img reads the sale_overtime_img id; the row layout must contain both
    // images or holder creation fails.
    target.sale_img = Utils.findRequiredViewAsType(source, R.id.sale_overtime_img, "field 'sale_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTitle = null;
    target.manjianTv = null;
    target.moneyTv = null;
    target.redPackState = null;
    target.redPackImg = null;
    target.sale_img = null;

    this.target = null;
  }
}
