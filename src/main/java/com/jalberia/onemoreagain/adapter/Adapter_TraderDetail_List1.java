/*
 * Lists key and value pairs for a detail page in one of two layouts, chosen by the type given at
 * construction: 1 uses the two-column item1 layout and any other value uses the stacked item2
 * layout. Both layouts are bound the same way, through lbl_key and lbl_value.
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
import com.jalberia.onemoreagain.mvp.model.TraderDetailTwoString;

import java.util.List;

/**
 * 商品详情里的菜谱。type 1是用料表（用料 | 用量，一行两列），type 2是做法步骤（步骤名在上，内容在下）。
 */
public class Adapter_TraderDetail_List1 extends BaseAdapter {
    private Context context;
    private List<TraderDetailTwoString> list;
    private int type;

    public Adapter_TraderDetail_List1(List<TraderDetailTwoString> list, int type, Context context) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is chosen only when a view is inflated; since type never changes for an
            // adapter, every recycled view already has the right layout.
            int layout = type == 1 ? R.layout.activity_trader_detail_item1 : R.layout.activity_trader_detail_item2;
            convertView = LayoutInflater.from(context).inflate(layout, null);
        }
        ((TextView) convertView.findViewById(R.id.lbl_key)).setText(list.get(position).getKey());
        ((TextView) convertView.findViewById(R.id.lbl_value)).setText(list.get(position).getValue());
        return convertView;
    }
}
