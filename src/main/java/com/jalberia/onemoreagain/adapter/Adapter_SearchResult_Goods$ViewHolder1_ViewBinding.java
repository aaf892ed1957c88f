/*
 * Binds the eleven view fields of a search-result goods row holder, among them an embedded
 * ListViewForScrollView and a group of views for a "more" control. The constructor resolves every
 * field before the holder can use any of them. unbind nulls all eleven so the holder stops
 * referencing the row's views, then forgets the holder itself.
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

import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;

public class Adapter_SearchResult_Goods$ViewHolder1_ViewBinding<T extends Adapter_SearchResult_Goods.ViewHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_SearchResult_Goods$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id in the row view and casts it to the field's type. The quoted field
    // name is used in the error raised when the view is missing or of another type.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblPraise = Utils.findRequiredViewAsType(source, R.id.lbl_praise, "field 'lblPraise'", TextView.class);
    target.lblMinamount = Utils.findRequiredViewAsType(source, R.id.lbl_minamount, "field 'lblMinamount'", TextView.class);
    target.lblDelivery = Utils.findRequiredViewAsType(source, R.id.lbl_delivery, "field 'lblDelivery'", TextView.class);
    target.lblDistance = Utils.findRequiredViewAsType(source, R.id.lbl_distance, "field 'lblDistance'", TextView.class);
    target.lblTagReduce = Utils.findRequiredViewAsType(source, R.id.lbl_tag_reduce, "field 'lblTagReduce'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListViewForScrollView.class);
    target.lblMore = Utils.findRequiredViewAsType(source, R.id.lbl_more, "field 'lblMore'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // This guards against a double release: once cleared, target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.lblName = null;
    target.lblPraise = null;
    target.lblMinamount = null;
    target.lblDelivery = null;
    target.lblDistance = null;
    target.lblTagReduce = null;
    target.list = null;
    target.lblMore = null;
    target.imgMore = null;
    target.layoutMore = null;

    // The reference is dropped last, after every field is nulled, so the null check above is what
    // marks this binding as spent.
    this.target = null;
  }
}
