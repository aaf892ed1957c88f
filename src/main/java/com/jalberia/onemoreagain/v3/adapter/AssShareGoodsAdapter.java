/*
 * Lists the goods of a shared group order. Each row shows the cover, name, a spec description,
 * quantity and unit price.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.dao.AssInfo;

public class AssShareGoodsAdapter extends BaseQuickAdapter<AssInfo.ComListBean,BaseViewHolder> {
    public AssShareGoodsAdapter() {
        super(R.layout.item_near_ass_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssInfo.ComListBean item) {
        Glide.with(mContext).load(item.getCoverUrl()).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title,item.getCommodityName());
        // The description is the spec name followed by each property name and each add-on material
        // name, each name trailed by a space, and a null spec or list is skipped. For spec "L",
        // property "Hot" and material "Pearl" it reads "LHot Pearl ".
        StringBuilder sb=new StringBuilder();
        sb.append(item.getSpecName()==null?"":item.getSpecName());
        if (item.getPropertyList()!=null)
        for (AssInfo.ComListBean.PropertyListBean prop:item.getPropertyList()){
            sb.append(prop.getPropertyName());
            sb.append(" ");
        }
        if (item.getAddMeteriaList()!=null)
            for (AssInfo.ComListBean.AddMeteriaListBean mat:item.getAddMeteriaList()){
                sb.append(mat.getAddMeteriaName());
                sb.append(" ");
            }
        helper.setText(R.id.specDes,sb.toString());
        helper.setText(R.id.goodsNum,"×"+item.getQuantity());
        // The unit price is shown exactly as returned, after a yuan sign, without going through
        // StringUtil.formatPrice.
        helper.setText(R.id.goodsPrice,"¥"+item.getUnitPrice());
    }
}
