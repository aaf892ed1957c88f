/*
 * Binds each view field of an Adapter_Evaluate_Fragment.ViewHolder1 to the matching child of a row
 * view, and later releases them. The constructor looks up every id inside source with
 * Utils.findRequiredViewAsType and stores the result on the holder. unbind sets those same fields
 * back to null. The binding keeps the holder in target between the two calls, so unbind must
 * follow construction and can succeed only once.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class Adapter_Evaluate_Fragment$ViewHolder1_ViewBinding<T extends Adapter_Evaluate_Fragment.ViewHolder1>
        implements Unbinder {
    /**
     * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public Adapter_Evaluate_Fragment$ViewHolder1_ViewBinding(T target, View source) {
        // The holder is kept before the lookups so that unbind can later clear every field filled
        // below.
        this.target = target;

        // The quoted text names the holder field in the exception raised when R.id.img_pic is
        // absent from source or is not an ImageView; every lookup below follows the same pattern.
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
        target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'",
                RatingBar.class);
        target.lblStarts1 = Utils.findRequiredViewAsType(source, R.id.lbl_starts1, "field 'lblStarts1'",
                TextView.class);
        target.lblTime = Utils.findRequiredViewAsType(source, R.id.lbl_time, "field 'lblTime'", TextView.class);
        target.lblComment = Utils.findRequiredViewAsType(source, R.id.lbl_comment, "field 'lblComment'",
                TextView.class);
        target.lblTraderreback = Utils.findRequiredViewAsType(source, R.id.lbl_traderreback, "field 'lblTraderreback'",
                TextView.class);
        target.layoutPhotolist = Utils.findRequiredViewAsType(source, R.id.layout_photolist, "field 'layoutPhotolist'",
                LinearLayout.class);
        target.lbl_goshopdetail = Utils.findRequiredViewAsType(source, R.id.lbl_goshop_detail,
                "field 'lbl_goshopdetail'", LinearLayout.class);
        target.list_goodviewgroup = Utils.findRequiredViewAsType(source, R.id.list_good_viewgroup,
                "field 'list_goodviewgroup'", LinearLayout.class);
        // This flow layout and the one bound to R.id.list_goodsbbbb hold the two tag groups that
        // fillView builds by splitting the EvaluateGoodsModel entries on isIsGood.
        target.listgoods = Utils.findRequiredViewAsType(source, R.id.list_goodsaaaa, "field 'listgoods'",
                TagFlowLayout.class);
        target.img_goshopdetail = Utils.findRequiredViewAsType(source, R.id.img_goshop_detail,
                "field 'img_goshopdetail'", ImageView.class);
        target.text_evalustedetail = Utils.findRequiredViewAsType(source, R.id.text_evaluste_detail,
                "field 'text_evalustedetail'", TextView.class);
        target.item_imageview1 = Utils.findRequiredViewAsType(source, R.id.item_imageview_1, "field 'item_imageview1'",
                ImageView.class);
        target.item_imageview2 = Utils.findRequiredViewAsType(source, R.id.item_imageview_2, "field 'item_imageview2'",
                ImageView.class);
        target.item_imageview3 = Utils.findRequiredViewAsType(source, R.id.item_imageview_3, "field 'item_imageview3'",
                ImageView.class);
        target.list_bedviewgroup = Utils.findRequiredViewAsType(source, R.id.list_bed_viewgroup,
                "field 'list_bedviewgroup'", LinearLayout.class);
        target.listgoodsbbbb = Utils.findRequiredViewAsType(source, R.id.list_goodsbbbb, "field 'listgoodsbbbb'",
                TagFlowLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field filled in the constructor is cleared here, so a field added there must also
        // be added to this list.
        target.imgPic = null;
        target.lblTitle = null;
        target.ratingbar1 = null;
        target.lblStarts1 = null;
        target.lblTime = null;
        target.lblComment = null;
        target.lblTraderreback = null;
        target.layoutPhotolist = null;
        target.lbl_goshopdetail = null;
        target.list_goodviewgroup = null;
        target.listgoods = null;
        target.img_goshopdetail = null;
        target.text_evalustedetail = null;
        target.item_imageview1 = null;
        target.item_imageview2 = null;
        target.item_imageview3 = null;
        target.list_bedviewgroup = null;
        target.listgoodsbbbb = null;

        // Dropping the reference releases the holder and marks this binding as used.
        this.target = null;
    }
}
