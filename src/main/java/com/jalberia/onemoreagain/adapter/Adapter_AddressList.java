/*
 * Feeds an expandable list of address groups, where each group has an optional title and a list of
 * AddressModel rows with edit and delete buttons. Row buttons do not act on their own: they post a
 * Message carrying the group and child positions, and the page's Handler decides what to do.
 * Overriding notifyDataSetChanged also reports whether the list is empty, so the page can switch
 * its empty view whenever the data changes. Both paths send to mHandler, so it must not be null.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.ArrayList;

/**
 * 收货地址列表（可编辑）。组标题为空时不显示；超出配送范围(!canSelect)的地址半透明显示。
 * 行内按钮通过Handler通知页面：0x1111编辑、0x1112删除，data里带groupPosition和childPosition；
 * 每次notifyDataSetChanged后发0x1113(列表为空)或0x1114(列表不为空)。
 */
public class Adapter_AddressList extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private ArrayList<GroupModel<AddressModel>> mModels;
    private Handler mHandler;

    public Adapter_AddressList(Context context, ArrayList<GroupModel<AddressModel>> models, Handler handler) {
        inflater = LayoutInflater.from(context);
        mModels = models;
        mHandler = handler;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Counts groups, not addresses, so a group with no children still produces 0x1114.
        mHandler.sendEmptyMessage(mModels.size() == 0 ? 0x1113 : 0x1114);
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes that each group's data list is non-null.
        return mModels.get(groupPosition).getData().size();
    }

    @Override
    public GroupModel<AddressModel> getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public AddressModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, matching hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_title, null);
        }
        TextView lblTitle = (TextView) convertView.findViewById(R.id.lbl_title);
        String title = getGroup(groupPosition).getTitle();
        // A null or empty title hides the label; the else branch restores visibility on a recycled
        // group row that was hidden before.
        if (title == null || title.length() == 0) {
            lblTitle.setVisibility(View.GONE);
        } else {
            lblTitle.setVisibility(View.VISIBLE);
            lblTitle.setText(title);
        }
        return convertView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_addresslist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(convertView, groupPosition, childPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Positions refer to the list as it was when the row was bound, so the page should look them
     * up before the list is changed.
     */
    private void sendMessage(int what, int groupPosition, int childPosition) {
        Message msg = new Message();
        msg.what = what;
        Bundle bundle = new Bundle();
        bundle.putInt("groupPosition", groupPosition);
        bundle.putInt("childPosition", childPosition);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    class ViewHolder {
        TextView lblName, lblPhone, lblAddress, lblDefault;
        View btnEdit, btnDelete;

        ViewHolder(View view) {
            lblName = (TextView) view.findViewById(R.id.lbl_name);
            lblPhone = (TextView) view.findViewById(R.id.lbl_phone);
            lblAddress = (TextView) view.findViewById(R.id.lbl_address);
            lblDefault = (TextView) view.findViewById(R.id.lbl_default);
            btnEdit = view.findViewById(R.id.btn_edit);
            btnDelete = view.findViewById(R.id.btn_delete);
        }

        void fillView(View view, final int groupPosition, final int childPosition) {
            AddressModel model = getChild(groupPosition, childPosition);
            // linkSex：1先生，2女士
            String sex = model.getLinkSex() == 1 ? " 先生" : (model.getLinkSex() == 2 ? " 女士" : "");
            lblName.setText(model.getLinkName() + sex);
            lblPhone.setText(model.getLinkPhone());
            lblAddress.setText(model.getAreaAddress() + " " + model.getAddress());
            // The default marker appears only for the address flagged as default; GONE removes its
            // space on other rows.
            lblDefault.setVisibility(model.isIsDefault() ? View.VISIBLE : View.GONE);
            // Dimming is only visual; isChildSelectable still returns true, so child clicks on
            // these rows still reach the list.
            view.setAlpha(model.getCanSelect() ? 1f : 0.5f);
            // Listeners are replaced on every bind, so a recycled row's buttons send its current
            // positions rather than the ones it was first bound with.
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage(0x1111, groupPosition, childPosition);
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage(0x1112, groupPosition, childPosition);
                }
            });
        }
    }
}
