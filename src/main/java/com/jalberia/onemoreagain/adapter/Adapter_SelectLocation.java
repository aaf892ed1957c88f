/*
 * Binds location choices grouped under titled headers, each row showing a title and an address.
 * Rows whose LocationModel type is 0 get a visible relocate button that posts an empty message
 * with what 0x1111 to the handler passed in. What happens next is left to the code that owns that
 * handler, and all other rows hide the button. One row layout serves every row, so recycled views
 * need no type check.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LocationModel;

import java.util.ArrayList;

/**
 * 选择位置：组标题为"当前地址/获取地址失败"、"常用地址"、"附近地址/搜索结果"，每行显示标题和地址。
 * 当前定位那一行(type 0)带"重新定位"按钮，点击向Handler发0x1111重新定位。
 */
public class Adapter_SelectLocation extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * Each GroupModel supplies a header title, and its data list supplies the rows; the reference
     * is kept, not copied.
     */
    private ArrayList<GroupModel<LocationModel>> mModels;
    /**
     * Receives the relocate request, so it must be non-null by the time a type-0 row's button is
     * clicked.
     */
    private Handler mHandler;

    public Adapter_SelectLocation(Context context, ArrayList<GroupModel<LocationModel>> models, Handler handler) {
        inflater = LayoutInflater.from(context);
        mModels = models;
        mHandler = handler;
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).getData().size();
    }

    @Override
    public GroupModel<LocationModel> getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public LocationModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        ((TextView) convertView.findViewById(R.id.lbl_title)).setText(getGroup(groupPosition).getTitle());
        return convertView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selectlocation, null);
        }
        LocationModel model = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.lbl_title)).setText(model.getTitle());
        ((TextView) convertView.findViewById(R.id.lbl_address)).setText(model.getAddress());
        View btnRelocate = convertView.findViewById(R.id.btn_relocate);
        // Visibility is reset on every bind because a recycled row may have been a type-0 row; a
        // hidden button keeps its old listener, but a GONE view receives no clicks.
        if (model.getType() == 0) {
            btnRelocate.setVisibility(View.VISIBLE);
            btnRelocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the what code is sent, with no row position or location attached.
                    mHandler.sendEmptyMessage(0x1111);
                }
            });
        } else {
            btnRelocate.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
