/*
 * Binds the seventeen view fields of a trader search-result row holder and releases them. This
 * constructor runs inside ViewHolder1's own ButterKnife.bind call, so every field is set before
 * the holder attaches its click listener or fills a row. unbind reverses this by nulling each
 * field and dropping the holder.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_SearchResult_Trader$ViewHolder1_ViewBinding<T extends Adapter_SearchResult_Trader.ViewHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_SearchResult_Trader$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order against the single row view passed in. A missing id stops binding
    // at that field with an exception.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.lblPraise = Utils.findRequiredViewAsType(source, R.id.lbl_praise, "field 'lblPraise'", TextView.class);
    target.lblSalenum = Utils.findRequiredViewAsType(source, R.id.lbl_salenum, "field 'lblSalenum'", TextView.class);
    target.lblTips1 = Utils.findRequiredViewAsType(source, R.id.lbl_tips1, "field 'lblTips1'", TextView.class);
    target.lblTips2 = Utils.findRequiredViewAsType(source, R.id.lbl_tips2, "field 'lblTips2'", TextView.class);
    target.lblDistance = Utils.findRequiredViewAsType(source, R.id.lbl_distance, "field 'lblDistance'", TextView.class);
    // Here the field shop_Status is bound to the lbl_shopsStatus id, so the field and id names
    // differ. Renaming either side must keep this pairing.
    target.shop_Status = Utils.findRequiredViewAsType(source, R.id.lbl_shopsStatus, "field 'shop_Status'", TextView.class);
    target.lblTips5 = Utils.findRequiredViewAsType(source, R.id.lbl_tips5, "field 'lblTips5'", TextView.class);
    target.layoutActive = Utils.findRequiredViewAsType(source, R.id.layout_active, "field 'layoutActive'", LinearLayout.class);
    target.lblListcount = Utils.findRequiredViewAsType(source, R.id.lbl_listcount, "field 'lblListcount'", TextView.class);
    target.imgListcount = Utils.findRequiredViewAsType(source, R.id.img_listcount, "field 'imgListcount'", ImageView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutList'", LinearLayout.class);
    // Although named like a layout, layoutshowActive is looked up as a TextView, and the cast
    // fails if the view with that id is not one.
    target.layoutshowActive = Utils.findRequiredViewAsType(source, R.id.layout_showActive, "field 'layoutshowActive'", TextView.class);
    target.layout_showActivelinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_showActive_linearLayout, "field 'layout_showActivelinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A cleared binding has no target, so a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPic = null;
    target.lblName = null;
    target.ratingbar = null;
    target.lblPraise = null;
    target.lblSalenum = null;
    target.lblTips1 = null;
    target.lblTips2 = null;
    target.lblDistance = null;
    target.shop_Status = null;
    target.lblTips5 = null;
    target.layoutActive = null;
    target.lblListcount = null;
    target.imgListcount = null;
    target.layoutMore = null;
    target.layoutList = null;
    target.layoutshowActive = null;
    target.layout_showActivelinearLayout = null;

    this.target = null;
  }
}
