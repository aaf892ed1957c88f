/*
 * Binds and releases the five view fields of a goods sub-list row holder, an image and four
 * labels. The fields are looked up by id in the row view passed to the constructor and nulled
 * again in unbind.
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

public class Adapter_SearchResult_Goods_SubList$ViewHolder1_ViewBinding<T extends Adapter_SearchResult_Goods_SubList.ViewHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_SearchResult_Goods_SubList$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // All five ids must exist in the inflated row layout with matching view types. Otherwise
    // construction fails before the holder can be used.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblPraise = Utils.findRequiredViewAsType(source, R.id.lbl_praise, "field 'lblPraise'", TextView.class);
    target.lblSalenum = Utils.findRequiredViewAsType(source, R.id.lbl_salenum, "field 'lblSalenum'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lblPrice'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPic = null;
    target.lblName = null;
    target.lblPraise = null;
    target.lblSalenum = null;
    target.lblPrice = null;

    this.target = null;
  }
}
