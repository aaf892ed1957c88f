/*
 * Shows notification rows made of a title, creation time and content from MessageModel, inflating
 * item_messagelist only when there is no row to recycle. The time is shown exactly as the model's
 * string, so any formatting happens in the model. Clicks are handled by the page's item listener.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.MessageModel;

import java.util.ArrayList;

/**
 * 通知列表：每行显示标题、时间和内容。点击由页面处理（有订单号时打开订单详情）。
 */
public class Adapter_MessageList extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<MessageModel> mModels;

    public Adapter_MessageList(Context context, ArrayList<MessageModel> models) {
        inflater = LayoutInflater.from(context);
        mModels = models;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public MessageModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids and shift whenever the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_messagelist, null);
        }
        // All three fields are set on every bind, so a recycled row keeps nothing from the
        // previous message.
        MessageModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.lbl_title)).setText(model.getTitle());
        ((TextView) convertView.findViewById(R.id.lbl_time)).setText(model.getCreateDate());
        ((TextView) convertView.findViewById(R.id.lbl_content)).setText(model.getContent());
        return convertView;
    }
}
