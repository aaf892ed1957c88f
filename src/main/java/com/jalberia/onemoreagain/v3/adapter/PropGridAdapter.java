/*
 * Renders each GoodsPropEntity as one option whose style follows its isSel flag. It registers
 * selTv as a child-click target so that the parent's OnItemChildClickListener receives the taps.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.entity.GoodsPropEntity;

public class PropGridAdapter extends BaseQuickAdapter<GoodsPropEntity, BaseViewHolder> {

    public PropGridAdapter() {
        super(R.layout.prop_grid_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPropEntity item) {
        helper.setText(R.id.selTv,item.getName());
        TextView tv = helper.getView(R.id.selTv);
        // Both branches set the background and the text colour because views are recycled. Without
        // the else, an unselected option could keep a selected look.
        if(item.isSel()){
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.prop_sel_bg));
            tv.setTextColor(0xFF4B9AF0);
        }else{
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.prop_not_sel_bg));
            tv.setTextColor(0xFF333333);
        }
        helper.addOnClickListener(R.id.selTv);
    }
}
