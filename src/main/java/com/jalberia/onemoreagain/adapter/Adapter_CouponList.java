/*
 * Shows coupons in an expandable list built from a list of lists, where each inner list is one
 * group. Group headers use a fixed layout with no data. Each child uses one of two layouts, chosen
 * by the coupon's getType(). A ViewHolder kept in the child view's tag fills five text fields from
 * the CouponModel at that group and child position.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.CouponModel;

import java.util.ArrayList;

public class Adapter_CouponList extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private ArrayList<ArrayList<CouponModel>> mModels;
    private Context context;

    public Adapter_CouponList(Context context, ArrayList<ArrayList<CouponModel>> models){
        inflater = LayoutInflater.from(context);
        this.context = context;
        mModels = models;
    }

    @Override
    public int getChildTypeCount() {
        // The framework requires getChildType to return 0 or 1 here, so every
        // CouponModel.getType() must be in that range.
        return 2;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return 0;
    }

    @Override
    public CouponModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, which fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).size();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The same type picks the layout in getChildView, so a recycled view passed in for this
        // type already has the matching layout.
        return getChild(groupPosition, childPosition).getType();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        int type = getChildType(groupPosition, childPosition);
        if(convertView == null){
            // Type 0 uses style1 and every other type uses style2.
            if(type == 0){
                convertView = inflater.inflate(R.layout.item_couponlist_style1, null);
            }else{
                convertView = inflater.inflate(R.layout.item_couponlist_style2, null);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public ArrayList<CouponModel> getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition,  boolean isExpanded, View convertView, ViewGroup parent) {
        // The header binds no data, so a recycled header view is returned unchanged.
        return (convertView == null) ? inflater.inflate(R.layout.item_group_notitle, null) : convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ViewHolder {

        @BindView(R.id.lbl_minConsum)
        TextView lblMinConsum;

        @BindView(R.id.lbl_amount)
        TextView lblAmount;

        @BindView(R.id.lbl_title)
        TextView lblTitle;

        @BindView(R.id.lbl_endtime)
        TextView lblEndtime;

        @BindView(R.id.lbl_tips)
        TextView lblTips;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int groupPosition, int childPosition)
        {
            CouponModel model = getChild(groupPosition, childPosition);
            // The minimum spend sits between two fixed strings, e.g. 50 gives the prefix, then 50,
            // then the suffix.
            lblMinConsum.setText("最低消费" + model.getMinConsum() + "元");
            // Appending "" turns the amount into text, since setText with an int would be read as
            // a resource id.
            lblAmount.setText(model.getAmount() + "");
            lblTitle.setText(model.getTitle());
            lblTips.setText(model.getTips());
            lblEndtime.setText(model.getEndTimeString());
        }


    }
}
