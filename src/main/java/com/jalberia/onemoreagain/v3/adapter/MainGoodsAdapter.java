/*
 * Shows goods in a list with cover, name and a price formatted by StringUtil.formatPrice. Taps on
 * the whole item are reported through the child click listener.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.base.GlideUtils;
import com.jalberia.onemoreagain.v3.dao.Goods;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

public class MainGoodsAdapter extends BaseQuickAdapter<Goods.DataBeanX.DataBean,BaseViewHolder> {
    public MainGoodsAdapter() {
        super(R.layout.main_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods.DataBeanX.DataBean item) {
        GlideUtils.loadImgFromUrl(mContext,item.getCoverUrl(),(ImageView) helper.getView(R.id.goods_img));
        helper.setText(R.id.goods_name,item.getName());
        helper.setText(R.id.goods_price, StringUtil.formatPrice(item.getPrice()));
        // The listener is registered on goods_parent, so a tap anywhere on the card reaches the
        // owner as a child click with the row position.
        helper.addOnClickListener(R.id.goods_parent);
    }
}
