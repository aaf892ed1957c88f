/*
 * Butter Knife binding for the takeout list row holder: the constructor fills seventeen view
 * fields of the holder from a row view, and unbind sets those same fields back to null.
 * ButterKnife.bind in the holder's constructor finds this class by its name. No click handling
 * lives here; the adapter attaches its own listeners after binding returns.
 */
package com.jalberia.onemoreagain.feature.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.roundimageview.RoundImageView;

public class Adapter_TakeOutFood$ViewHolder_ViewBinding<T extends Adapter_TakeOutFood.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required and typed: a missing id, or a view whose class does not match the
   * field, throws during binding, so the row layout must contain all seventeen ids with these view
   * types.
   */
  @UiThread
  public Adapter_TakeOutFood$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", RoundImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblState = Utils.findRequiredViewAsType(source, R.id.lbl_state, "field 'lblState'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    // The rows lin1 to lin3 and their name and quantity text pairs hold up to three commodity
    // lines, whose visibility fillView switches per order.
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin2'", LinearLayout.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin3'", LinearLayout.class);
    target.lin1_item1 = Utils.findRequiredViewAsType(source, R.id.lin1_item1, "field 'lin1_item1'", TextView.class);
    target.lin1_item2 = Utils.findRequiredViewAsType(source, R.id.lin1_item2, "field 'lin1_item2'", TextView.class);
    target.lin2_item1 = Utils.findRequiredViewAsType(source, R.id.lin2_item1, "field 'lin2_item1'", TextView.class);
    target.lin2_item2 = Utils.findRequiredViewAsType(source, R.id.lin2_item2, "field 'lin2_item2'", TextView.class);
    target.lin3_item1 = Utils.findRequiredViewAsType(source, R.id.lin3_item1, "field 'lin3_item1'", TextView.class);
    target.lin3_item2 = Utils.findRequiredViewAsType(source, R.id.lin3_item2, "field 'lin3_item2'", TextView.class);
    target.text_4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text_4'", TextView.class);
    target.text_qur = Utils.findRequiredViewAsType(source, R.id.text_qur, "field 'text_qur'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPic = null;
    target.lblName = null;
    target.lblState = null;
    target.btnRight = null;
    target.btnLeft = null;
    target.lin1 = null;
    target.lin2 = null;
    target.lin3 = null;
    target.lin1_item1 = null;
    target.lin1_item2 = null;
    target.lin2_item1 = null;
    target.lin2_item2 = null;
    target.lin3_item1 = null;
    target.lin3_item2 = null;
    target.text_4 = null;
    target.text_qur = null;
    target.text_price = null;

    // Clearing target last is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
