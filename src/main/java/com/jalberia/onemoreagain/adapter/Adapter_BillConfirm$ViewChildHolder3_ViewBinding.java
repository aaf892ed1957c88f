/*
 * Lets ButterKnife.bind, called in the ViewChildHolder3 constructor, fill that holder's seven view
 * fields from a row view: five text views and two image views. The constructor resolves each id
 * under source and assigns the typed view. unbind clears all seven and then drops the target.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillConfirm$ViewChildHolder3_ViewBinding<T extends Adapter_BillConfirm.ViewChildHolder3> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder3_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing under source or the view has
    // another class, so the item_bill_confirm_type3 layout the adapter inflates for this holder
    // must provide all seven ids.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblSubtitle = Utils.findRequiredViewAsType(source, R.id.lbl_subtitle, "field 'lblSubtitle'", TextView.class);
    target.lblNum = Utils.findRequiredViewAsType(source, R.id.lbl_num, "field 'lblNum'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lblPrice'", TextView.class);
    target.lbl_imageviewa = Utils.findRequiredViewAsType(source, R.id.lbl_imageviewa, "field 'lbl_imageviewa'", ImageView.class);
    target.icon_image_view = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'icon_image_view'", ImageView.class);
    target.lbl_oldprice = Utils.findRequiredViewAsType(source, R.id.lbl_oldprice, "field 'lbl_oldprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lblTitle = null;
    target.lblSubtitle = null;
    target.lblNum = null;
    target.lblPrice = null;
    target.lbl_imageviewa = null;
    target.icon_image_view = null;
    target.lbl_oldprice = null;

    // Clearing target last lets the check above detect a second unbind.
    this.target = null;
  }
}
