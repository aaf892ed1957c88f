/*
 * Shows nearby group-buy activities as an expandable list, where each activity row can expand to
 * insert its goods as child rows beneath it. The view type decides how an entry is bound, and each
 * type is cast to one entity class. So data must pair NearAssLevel0Item with TYPE_ASSINFO and
 * NearAssMulti with TYPE_CHILD. Expansion state lives on the activity entity and is toggled
 * through the base adapter's expand and collapse.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.dao.NearAss;
import com.jalberia.onemoreagain.v3.entity.NearAssLevel0Item;
import com.jalberia.onemoreagain.v3.entity.NearAssMulti;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.List;

public class NearAssInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    /**
     * These values must match what the entities return as their item type, since convert switches
     * on that type and casts accordingly.
     */
    public static final int TYPE_ASSINFO =1;
    public static final int TYPE_CHILD =2;

    public NearAssInfoAdapter(List<MultiItemEntity> data) {
        super(data);
        // Both types are registered in the constructor, before any binding, so each entry type has
        // a layout to inflate.
        addItemType(TYPE_CHILD, R.layout.item_near_ass_goods);
        addItemType(TYPE_ASSINFO, R.layout.item_near_ass_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_ASSINFO:
                final NearAssLevel0Item assLevel0Item=(NearAssLevel0Item) item;
                final NearAss.DataBean data = assLevel0Item.data;
                Glide.with(mContext).load(data.getAssembleResUrl()).into((ImageView) helper.getView(R.id.image));
                Glide.with(mContext).load(data.getLeaderCoverUrl())
                        .apply(new RequestOptions().error(R.drawable.headdefault)).into((ImageView) helper.getView(R.id.leaderIcon));
                helper.setText(R.id.title,data.getAssembleName());
                helper.setText(R.id.lastTime,data.getEndDate());
                // With no rule, the discount and head-count labels are cleared.
                if (data.getRule()!=null){
                    // As with the group list, the discount is divided by ten, so 75 yields 7.5
                    // before formatting.
                    helper.setText(R.id.discount,
                            String.format("%s折", StringUtil.formatPrice(data.getRule().getDiscount()/10.0)));
                    // The number still needed is the rule count minus the joined count. With a
                    // count of 5 and 3 joined, the label asks for 2 more. When the two are equal
                    // it shows the full size, 5, instead.
                    if (data.getRule().getCount()-data.getInCount()==0){
                        helper.setText(R.id.peopleNumLabel, String.format("%s人成团",data.getRule().getCount()));
                    }else{
                        helper.setText(R.id.peopleNumLabel,String.format("还差%s人成团",data.getRule().getCount()-data.getInCount()));
                    }
                }else{
                    helper.setText(R.id.discount,"");
                    helper.setText(R.id.peopleNumLabel,"");
                }

                // A missing leader name leaves only the "started a group buy" suffix.
                helper.setText(R.id.leaderName,
                        String.format("%s发起拼团", data.getLeaderName() == null?"":data.getLeaderName()));
                // The arrow points up while the activity is expanded and down while it is
                // collapsed.
                if (assLevel0Item.isExpanded()){
                    helper.setImageResource(R.id.expandIcon,R.drawable.up);
                }else{
                    helper.setImageResource(R.id.expandIcon,R.drawable.down);
                }
                // A plain click listener is set on each bind instead of the child click listener,
                // so expansion is handled inside the adapter.
                helper.getView(R.id.expandBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast only informs the user; the toggle below still runs for an
                        // activity with no goods.
                        if (data.getComList()==null||data.getComList().isEmpty()){
                            Toast.makeText(mContext,"此活动暂无商品",Toast.LENGTH_SHORT).show();
                        }
                        // The adapter position is read at click time because expanding or
                        // collapsing rows above can shift this row after it was bound.
                        int pos = helper.getAdapterPosition();
                        if (assLevel0Item.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                helper.addOnClickListener(R.id.inviteBtn);
                break;
            case TYPE_CHILD:
                // Each child row carries one goods entry from the activity's list.
                final NearAss.DataBean.ComListBean comList = ((NearAssMulti) item).data;
                Glide.with(mContext).load(comList.getCoverUrl()).into((ImageView) helper.getView(R.id.image));
                helper.setText(R.id.title,comList.getCommodityName());
                helper.setText(R.id.goodsNum,"x"+comList.getQuantity());
                // The price goes through StringUtil.formatPrice after a yuan sign, and the
                // quantity uses a plain "x".
                helper.setText(R.id.goodsPrice,String.format("¥%s",StringUtil.formatPrice(comList.getUnitPrice())));
                // The description is the spec name, then each property and material name followed
                // by a space, with null lists skipped.
                StringBuilder sb=new StringBuilder();
                sb.append(comList.getSpecName()==null?"":comList.getSpecName());
                if (comList.getPropertyList()!=null)
                for (NearAss.DataBean.ComListBean.PropertyListBean prop:comList.getPropertyList()){
                    sb.append(prop.getPropertyName());
                    sb.append(" ");
                }
                if (comList.getAddMeteriaList()!=null)
                    for (NearAss.DataBean.ComListBean.AddMeteriaListBean mat:comList.getAddMeteriaList()){
                        sb.append(mat.getAddMeteriaName());
                        sb.append(" ");
                    }
                helper.setText(R.id.specDes,sb.toString());
                break;
        }
    }
}
