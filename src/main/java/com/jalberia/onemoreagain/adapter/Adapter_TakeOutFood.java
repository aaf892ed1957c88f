/*
 * Groups order lists for an expandable list: each inner list is one group, headers are untitled
 * spacers, and every row is drawn by the per-list Adapter_TakeOutFood in
 * feature.orderlist.adapter. Each row bind builds a new inner adapter over that group's list. It
 * gives that adapter a Handler that copies each message it receives, adds the group index under
 * groupPosition and forwards the copy to the handler passed in here. The receiver therefore sees
 * the inner adapter's own message fields plus the group they came from.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;

import java.util.ArrayList;

/**
 * 旧订单页（fragment/Fragment_Tab2）的分组列表：每组是一个订单列表，行的显示和按钮沿用
 * feature/orderlist/adapter/Adapter_TakeOutFood，发出的消息再补上所在组 groupPosition。
 */
public class Adapter_TakeOutFood extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<ArrayList<BillDetailTakeOutModel>> mModels;
    private Handler mHandler;

    public Adapter_TakeOutFood(Context context, ArrayList<ArrayList<BillDetailTakeOutModel>> mModels, Handler mHandler) {
        this.context = context;
        this.mModels = mModels;
        this.mHandler = mHandler;
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).get(childPosition);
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflating with the parent and attachToRoot false gives the header the parent's layout
        // params without adding it to the parent.
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_group_notitle, parent, false);
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A Handler is created on each bind so its callback can capture this row's groupPosition;
        // with no Looper argument it uses the looper of the thread calling getChildView.
        Handler groupHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The incoming message is recycled after handleMessage returns, so a copy is
                // forwarded instead; getData on the copy returns its bundle, creating one if there
                // is none.
                Message message = Message.obtain(msg);
                message.getData().putInt("groupPosition", groupPosition);
                mHandler.sendMessage(message);
                // Returning true marks the message as handled by this callback.
                return true;
            }
        });
        // The inner adapter lives only for this call: its getView draws the row at childPosition
        // in the group's list, given the recycled convertView.
        return new com.jalberia.onemoreagain.feature.orderlist.adapter.Adapter_TakeOutFood(context, mModels.get(groupPosition), groupHandler)
                .getView(childPosition, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
