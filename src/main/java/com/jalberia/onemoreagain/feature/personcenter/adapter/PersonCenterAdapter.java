/*
 * Builds the person center list from a fixed title array plus one leading row. View type, layout
 * and click callback are all chosen by position: row 0 uses the discount layout, and every later
 * row maps to titles[position - 1].
 */
package com.jalberia.onemoreagain.feature.personcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.personcenter.listener.PerCenterCallListener;
import com.jalberia.onemoreagain.v3.data.sp.SPUtil;

/**
 * 个人中心列表。第一行是"我的优惠"入口(onDiscountClick)，有新优惠劵时(SPUtil REDPOINT_TAG)显示小红点；
 * 后面各行依次回调onItemListClick(0..7)，顺序与PersonCenterFragment里的跳转一致。
 */
public class PersonCenterAdapter extends RecyclerView.Adapter<PersonCenterAdapter.ItemViewHolder> {
    /**
     * Only two view types, so a recycled row-0 holder is never rebound as a plain item.
     */
    private static final int TYPE_DISCOUNT = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Order matters: the index reported for each row is its place in this array, e.g. "设置" is
     * index 7.
     */
    private String[] titles = {"我的拼团", "收货地址", "我的收藏", "商务合作", "邀请有奖", "用户反馈", "我的客服", "设置"};
    private Context context;
    private PerCenterCallListener clickCall;

    public PersonCenterAdapter(Context context) {
        this.context = context;
    }

    public void setClickCall(PerCenterCallListener clickCall) {
        this.clickCall = clickCall;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets its own type, so its holder carries the layout that has the red point.
        return position == 0 ? TYPE_DISCOUNT : TYPE_ITEM;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_DISCOUNT ? R.layout.item_person_center_discount : R.layout.item_person_center;
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (position == 0) {
            holder.lblTitle.setText("我的优惠");
            // Read from SPUtil on each bind, so refreshing row 0 is enough to show or hide the red
            // point after the flag changes.
            holder.imgRedpoint.setVisibility(SPUtil.getBoolean(context, SPUtil.REDPOINT_TAG) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener has been set.
                    if (clickCall != null) {
                        clickCall.onDiscountClick();
                    }
                }
            });
        } else {
            // Shifts past the leading row: position 3 gives index 2, title "我的收藏", and reports 2.
            final int index = position - 1;
            holder.lblTitle.setText(titles[index]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCall != null) {
                        clickCall.onItemListClick(index);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Eight titles plus the leading row gives 9 rows.
        return titles.length + 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView lblTitle;
        /**
         * Used only at row 0, so the plain item layout need not contain img_redpoint; findViewById
         * then just leaves it null.
         */
        View imgRedpoint;

        ItemViewHolder(View view) {
            super(view);
            lblTitle = (TextView) view.findViewById(R.id.lbl_title);
            imgRedpoint = view.findViewById(R.id.img_redpoint);
        }
    }
}
