/*
 * Lists payment methods as rows showing a name and a tick, with the tick on each row whose
 * showRight is true. The adapter holds the page's list by reference. To move the tick, the page
 * changes showRight on the models and calls notifyDataSetChanged, so keeping a single selection is
 * the page's job.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;

import java.util.ArrayList;

/**
 * 支付方式列表：每行显示名称，选中的一行(showRight)显示勾。第0行支付宝、第1行微信，由页面决定。
 */
public class Adapter_BillPay extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<KeyValueModel> mModels;

    public Adapter_BillPay(Context context, ArrayList<KeyValueModel> models) {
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
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is kept; the two views are looked up again on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_key, null);
        }
        KeyValueModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.lbl_title)).setText(model.getKey());
        ImageView imgRight = (ImageView) convertView.findViewById(R.id.img_right);
        // INVISIBLE rather than GONE keeps the tick's space, so the row text stays in the same
        // place whether the row is ticked or not.
        imgRight.setVisibility(model.getShowRight() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
