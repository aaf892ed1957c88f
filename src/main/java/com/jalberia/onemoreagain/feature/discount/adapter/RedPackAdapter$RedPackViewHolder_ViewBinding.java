/*
 * Binds four text views of a RedPackAdapter.RedPackViewHolder by id from its row view and clears
 * them on unbind. Unlike the expired-list holder it takes no image views, so only these four ids
 * are needed. unbind works once; a repeat call throws IllegalStateException.
 */
package com.jalberia.onemoreagain.feature.discount.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class RedPackAdapter$RedPackViewHolder_ViewBinding<T extends RedPackAdapter.RedPackViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RedPackAdapter$RedPackViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
    target.manjianTv = Utils.findRequiredViewAsType(source, R.id.manjian_tv, "field 'manjianTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    target.redPackState = Utils.findRequiredViewAsType(source, R.id.red_pack_state, "field 'redPackState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTitle = null;
    target.manjianTv = null;
    target.moneyTv = null;
    target.redPackState = null;

    this.target = null;
  }
}
