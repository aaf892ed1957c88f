/*
 * Links each view field of an order-row holder to its view inside the inflated row, and clears
 * those links again. The constructor looks up each id under the row view and casts it to the
 * field's type, failing if a view is missing or has a different type. unbind nulls every field and
 * the stored holder, so a second call throws.
 */
package com.jalberia.onemoreagain.feature.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class OrderListAdapter$OrderViewHolder_ViewBinding<T extends OrderListAdapter.OrderViewHolder>
  implements Unbinder
{
  /**
   * The holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public OrderListAdapter$OrderViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // The quoted field name appears in the error raised when the id is absent or the view is not
    // an ImageView.
    target.imgPic = Utils.findRequiredViewAsType(view, R.id.round_image, "field 'imgPic'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(view, R.id.mer_name, "field 'lblName'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(view, R.id.order_info, "field 'orderInfo'", TextView.class);
    target.lblState = Utils.findRequiredViewAsType(view, R.id.order_state, "field 'lblState'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(view, R.id.order_money, "field 'text_price'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(view, R.id.order_time, "field 'text_time'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.imgPic = null;
    target.lblName = null;
    target.orderInfo = null;
    target.lblState = null;
    target.btnRight = null;
    target.btnLeft = null;
    target.text_price = null;
    target.text_time = null;
    target.cardView = null;
    this.target = null;
  }
}
