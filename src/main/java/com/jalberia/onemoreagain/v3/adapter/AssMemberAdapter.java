/*
 * Draws one avatar slot per group member in a circular image. A null entry stands for an empty
 * seat and gets a plain gray circle. A real entry gets a blue border, a leader badge when it
 * leads, and its loaded avatar.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.dao.AssInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class AssMemberAdapter extends BaseQuickAdapter<AssInfo.AssembleUserListBean,BaseViewHolder> {
    public AssMemberAdapter() {
        super(R.layout.item_ass_icon);

    }

    @Override
    protected void convert(BaseViewHolder helper, AssInfo.AssembleUserListBean item) {
        CircleImageView image = (CircleImageView) helper.getView(R.id.image);
        // For an empty seat, any pending Glide load is cleared first, so a recycled view's earlier
        // request cannot later overwrite the gray placeholder.
        if (item==null){
            image.setBorderWidth(0);
            helper.setGone(R.id.leader,false);
            Glide.with(mContext).clear(image);
            helper.setImageResource( R.id.image,R.drawable.gray_circle);
        }else{
            image.setBorderColor(ContextCompat.getColor(mContext,R.color.blueColor));
            image.setBorderWidth(DeviceUtil.dp2px(1));
            // setVisible hides with INVISIBLE, so the badge keeps its space for real members,
            // while empty seats drop it entirely with GONE.
            if (item.isIsLeader()){
                helper.setVisible(R.id.leader,true);
            }else{
                helper.setVisible(R.id.leader,false);
            }
            // A failed avatar load falls back to the default head image.
            Glide.with(mContext).load(item.getUserCoverResUrl()).apply(new RequestOptions().error(R.drawable.headdefault)).into((ImageView) helper.getView(R.id.image));
        }
    }
}
