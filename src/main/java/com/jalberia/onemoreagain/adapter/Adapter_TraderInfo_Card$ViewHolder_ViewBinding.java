/*
 * Connects an Adapter_TraderInfo_Card.ViewHolder to the views of one row. The constructor looks up
 * each field's view by id in the source view, checks its type and stores it; unbind then sets
 * every field back to null. The class implements ButterKnife's Unbinder and is meant to be used on
 * the UI thread.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_TraderInfo_Card$ViewHolder_ViewBinding<T extends Adapter_TraderInfo_Card.ViewHolder> implements Unbinder {
  /**
   * Remains set until unbind, which nulls it; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public Adapter_TraderInfo_Card$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblSpecname = Utils.findRequiredViewAsType(source, R.id.lbl_specname, "field 'lblSpecname'", TextView.class);
    target.lblProname = Utils.findRequiredViewAsType(source, R.id.lbl_proname, "field 'lblProname'", TextView.class);
    target.lblAttname = Utils.findRequiredViewAsType(source, R.id.lbl_attname, "field 'lblAttname'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lblPrice'", TextView.class);
    target.btnDec = Utils.findRequiredViewAsType(source, R.id.btn_dec, "field 'btnDec'", ImageView.class);
    target.lblNum = Utils.findRequiredViewAsType(source, R.id.lbl_num, "field 'lblNum'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    target.lbl_price_old = Utils.findRequiredViewAsType(source, R.id.lbl_price_old, "field 'lbl_price_old'", TextView.class);
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.itemParent, "field 'itemParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblName = null;
    target.lblSpecname = null;
    target.lblProname = null;
    target.lblAttname = null;
    target.lblPrice = null;
    target.btnDec = null;
    target.lblNum = null;
    target.btnAdd = null;
    target.lbl_price_old = null;
    target.itemParent = null;

    // Dropping the reference is what lets a later unbind call detect that the bindings are already
    // cleared.
    this.target = null;
  }
}
