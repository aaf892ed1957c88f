/*
 * Binding for the hot-merchant row holder. The constructor finds each annotated view by id, checks
 * its type and stores it on the holder. unbind sets every field back to null and drops the target,
 * so a holder can be unbound only once.
 */
package com.jalberia.onemoreagain.feature.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.view.CanSetRoundImageView;

public class MainMerAdapter$MainListViewHolder_ViewBinding<T extends MainMerAdapter.MainListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainMerAdapter$MainListViewHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind can clear the same holder's fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or if the view has another
    // type; the quoted field name goes into that error message.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.rect_image, "field 'imgPic'", ImageView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.hot_goods_img, "field 'topImg'", CanSetRoundImageView.class);
    target.rootCard = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootCard'", CardView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.hotmer_name, "field 'lblName'", TextView.class);
    target.lblPraise = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'lblPraise'", TextView.class);
    target.lblSalenum = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'lblSalenum'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.lblTips1 = Utils.findRequiredViewAsType(source, R.id.hotmer_info, "field 'lblTips1'", TextView.class);
    target.lblDistance = Utils.findRequiredViewAsType(source, R.id.lbl_distance, "field 'lblDistance'", TextView.class);
    target.layoutActive = Utils.findRequiredViewAsType(source, R.id.layout_active, "field 'layoutActive'", LinearLayout.class);
    target.lblListcount = Utils.findRequiredViewAsType(source, R.id.lbl_listcount, "field 'lblListcount'", TextView.class);
    target.imgListcount = Utils.findRequiredViewAsType(source, R.id.img_listcount, "field 'imgListcount'", ImageView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutList'", LinearLayout.class);
    // layoutshowActive is bound as a TextView, so the view with the id layout_showActive must be a
    // TextView in the layout.
    target.layoutshowActive = Utils.findRequiredViewAsType(source, R.id.layout_showActive, "field 'layoutshowActive'", TextView.class);
    target.layout_showActivelinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_showActive_linearLayout, "field 'layout_showActivelinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a repeat call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field makes the holder drop its references to the row's views.
    target.imgPic = null;
    target.topImg = null;
    target.rootCard = null;
    target.lblName = null;
    target.lblPraise = null;
    target.lblSalenum = null;
    target.ratingbar = null;
    target.lblTips1 = null;
    target.lblDistance = null;
    target.layoutActive = null;
    target.lblListcount = null;
    target.imgListcount = null;
    target.layoutMore = null;
    target.layoutList = null;
    target.layoutshowActive = null;
    target.layout_showActivelinearLayout = null;

    // Clearing the target marks the binding as finished for the check above.
    this.target = null;
  }
}
