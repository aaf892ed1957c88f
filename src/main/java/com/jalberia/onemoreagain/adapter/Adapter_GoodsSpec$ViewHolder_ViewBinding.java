/*
 * Binds the two view fields of an Adapter_GoodsSpec row holder and releases them. The constructor
 * looks up the title label and the background layout by id in the row view; unbind nulls both
 * fields and then drops the holder reference.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_GoodsSpec$ViewHolder_ViewBinding<T extends Adapter_GoodsSpec.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_GoodsSpec$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblTitle = null;
    target.layoutBack = null;

    this.target = null;
  }
}
