/*
 * Binds each group-buy record to a card row that shows the cover image, title, end date,
 * head-count label, discount and order id. A status line also decides which of the invite and
 * detail buttons appear. Button taps are not handled here. They go to the adapter's item-child
 * click listener, so the owning screen must register one to react.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.dao.AssInfo;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

public class AssInfoAdapter extends BaseQuickAdapter<AssInfo,BaseViewHolder> {

    public AssInfoAdapter() {
        super(R.layout.item_ass_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssInfo item) {
        Glide.with(mContext).load(item.getAssembleResUrl()).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title,item.getAssembleName());
        helper.setText(R.id.lastTime,item.getEndDate());
        // A count of zero shows the group's total size ("N people form a group"). Any other count
        // shows how many more people are still needed.
        if (item.getCount()==0){
            helper.setText(R.id.peopleNumLabel, String.format("%s人成团",item.getTotalCount()));
        }else{
            helper.setText(R.id.peopleNumLabel,String.format("还差%s人成团",item.getCount()));
        }

        // The stored discount is divided by ten before formatting, so 85 becomes 8.5 and the label
        // reads as 8.5折.
        helper.setText(R.id.discount,String.format("%s折", StringUtil.formatPrice(item.getDisCount()/10.0)));
        helper.setText(R.id.orderId,String.valueOf(item.getOrderId()));
        // Status 0 is in progress, 1 succeeded and 2 failed. Any other value blanks the label and
        // hides both buttons. setGone hides with GONE, so hidden buttons free their space.
        switch (item.getStatus()){
            case 0:
                helper.setText(R.id.statusTv,"拼团中");
                helper.setTextColor(R.id.statusTv,ContextCompat.getColor(mContext,R.color.assRed));
                // The invite button shows only while the group is in progress and only when the
                // record's share flag is set.
                helper.setGone(R.id.inviteBtn,item.isShare());
                helper.setGone(R.id.seeDetailBtn,false);
                break;
            case 1:
                helper.setText(R.id.statusTv,"拼团成功");
                helper.setTextColor(R.id.statusTv,ContextCompat.getColor(mContext,R.color.assRed));
                helper.setGone(R.id.inviteBtn,false);
                helper.setGone(R.id.seeDetailBtn,true);
                break;
            case 2:
                helper.setText(R.id.statusTv,"拼团失败");
                helper.setTextColor(R.id.statusTv,ContextCompat.getColor(mContext,R.color.assGray));
                helper.setGone(R.id.inviteBtn,false);
                helper.setGone(R.id.seeDetailBtn,true);
                break;
            default:
                helper.setText(R.id.statusTv,"");
                helper.setTextColor(R.id.statusTv,ContextCompat.getColor(mContext,R.color.assGray));
                helper.setGone(R.id.inviteBtn,false);
                helper.setGone(R.id.seeDetailBtn,false);
        }
        // Both buttons are registered on every bind, even when hidden, so whichever is visible
        // reports through the child click listener.
        helper.addOnClickListener(R.id.inviteBtn);
        helper.addOnClickListener(R.id.seeDetailBtn);
    }
}
