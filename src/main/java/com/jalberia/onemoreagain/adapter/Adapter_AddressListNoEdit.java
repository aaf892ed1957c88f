/*
 * Shows a read-only list of AddressModel rows with name, phone, and area plus street address,
 * reusing rows through a ViewHolder kept in the view's tag. Clicks are left to the page's ListView
 * item listener, which can use getItem to get the model at the clicked position.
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
import com.jalberia.onemoreagain.mvp.model.AddressModel;

import java.util.ArrayList;

/**
 * 首页"选择收货地址"的列表，只显示不编辑；点击由页面的OnItemClick处理。
 */
public class Adapter_AddressListNoEdit extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<AddressModel> mModels;

    public Adapter_AddressListNoEdit(Context context, ArrayList<AddressModel> models) {
        inflater = LayoutInflater.from(context);
        mModels = models;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public AddressModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in its tag, so findViewById runs only once for each
        // inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_addresslist_noedit, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressModel model = getItem(position);
        holder.lblName.setText(model.getLinkName());
        holder.lblPhone.setText(model.getLinkPhone());
        // Area and street are joined by a single space into one line.
        holder.lblAddress.setText(model.getAreaAddress() + " " + model.getAddress());
        return convertView;
    }

    class ViewHolder {
        TextView lblName, lblPhone, lblAddress;

        ViewHolder(View view) {
            lblName = (TextView) view.findViewById(R.id.lbl_name);
            lblPhone = (TextView) view.findViewById(R.id.lbl_phone);
            lblAddress = (TextView) view.findViewById(R.id.lbl_address);
        }
    }
}
