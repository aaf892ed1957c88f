/*
 * Binds KeyValueModel rows for picking a province, city or district, each showing the key on the
 * left, the value on the right and an arrow when showRight is true. The list is held by reference,
 * so the page changes its contents and calls notifyDataSetChanged to refresh the rows.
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
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;

import java.util.ArrayList;

/**
 * 键值列表（省市区选择）：左边key，右边value，showRight时显示右箭头。
 */
public class Adapter_KeyValue extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<KeyValueModel> mModels;

    public Adapter_KeyValue(Context context, ArrayList<KeyValueModel> models) {
        inflater = LayoutInflater.from(context);
        mModels = models;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public KeyValueModel getItem(int position) {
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
            // Only a row with nothing to recycle is inflated; all three views are rebound on every
            // call.
            convertView = inflater.inflate(R.layout.item_keyvalue, null);
        }
        KeyValueModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.lbl_key)).setText(model.getKey());
        ((TextView) convertView.findViewById(R.id.lbl_value)).setText(model.getValue());
        // GONE, unlike the tick lists, gives the arrow's space back to the row when it is hidden.
        convertView.findViewById(R.id.img_right).setVisibility(model.getShowRight() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
