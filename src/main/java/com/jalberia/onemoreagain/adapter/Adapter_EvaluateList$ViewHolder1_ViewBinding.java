/*
 * Fills the view fields of an Adapter_EvaluateList.ViewHolder1 from an inflated item layout, and
 * clears them again later. The constructor looks up sixteen views under source by id and casts
 * each one to its field type, so it must run after the row layout is inflated. unbind nulls the
 * same sixteen fields and then drops the holder reference, so it can succeed only once per
 * instance.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Adapter_EvaluateList$ViewHolder1_ViewBinding<T extends Adapter_EvaluateList.ViewHolder1> implements Unbinder {
  /**
   * Holder whose fields are written. It becomes null after unbind, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  @UiThread
  public Adapter_EvaluateList$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws an IllegalStateException naming the
    // quoted field when the id is absent under source or the view is of another type.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    target.lblStarts1 = Utils.findRequiredViewAsType(source, R.id.lbl_starts1, "field 'lblStarts1'", TextView.class);
    target.lblStarts2 = Utils.findRequiredViewAsType(source, R.id.lbl_starts2, "field 'lblStarts2'", TextView.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lbl_time, "field 'lblTime'", TextView.class);
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lbl_comment, "field 'lblComment'", TextView.class);
    target.lblTraderreback = Utils.findRequiredViewAsType(source, R.id.lbl_traderreback, "field 'lblTraderreback'", TextView.class);
    target.layoutPhotolist = Utils.findRequiredViewAsType(source, R.id.layout_photolist, "field 'layoutPhotolist'", LinearLayout.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", HorizontalScrollView.class);
    target.lbl_goshopdetail = Utils.findRequiredViewAsType(source, R.id.lbl_goshop_detail, "field 'lbl_goshopdetail'", LinearLayout.class);
    target.list_goodviewgroup = Utils.findRequiredViewAsType(source, R.id.list_good_viewgroup, "field 'list_goodviewgroup'", LinearLayout.class);
    // The id list_goodsaaaa feeds listgoods, the tag row the adapter fills with entries whose
    // isIsGood is true; list_goodsbbbb below feeds the row for the remaining entries.
    target.listgoods = Utils.findRequiredViewAsType(source, R.id.list_goodsaaaa, "field 'listgoods'", TagFlowLayout.class);
    target.list_bedviewgroup = Utils.findRequiredViewAsType(source, R.id.list_bed_viewgroup, "field 'list_bedviewgroup'", LinearLayout.class);
    target.listgoodsbbbb = Utils.findRequiredViewAsType(source, R.id.list_goodsbbbb, "field 'listgoodsbbbb'", TagFlowLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call reaches this throw because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the same order they were bound, so the holder keeps no view
    // references after unbinding.
    target.imgPic = null;
    target.lblTitle = null;
    target.ratingbar1 = null;
    target.ratingbar2 = null;
    target.lblStarts1 = null;
    target.lblStarts2 = null;
    target.lblTime = null;
    target.lblComment = null;
    target.lblTraderreback = null;
    target.layoutPhotolist = null;
    target.layoutPhoto = null;
    target.lbl_goshopdetail = null;
    target.list_goodviewgroup = null;
    target.listgoods = null;
    target.list_bedviewgroup = null;
    target.listgoodsbbbb = null;

    // This marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
