/*
 * Renders the category column of a shop's menu page, one row per CategoryModel. The selected row
 * (isSel) gets a white background and primary-colour text, and the others get the main background
 * and the normal text colour. The adapter only reads isSel; which category is selected is decided
 * outside it.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;

import java.util.ArrayList;

/**
 * 商家点菜页左侧分类列表。选中(isSel)的分类白底主题色字，其余灰底。选中状态由页面维护。
 */
public class Adapter_TraderInfo_Left extends BaseAdapter {
    /**
     * Used for its resources, to resolve the colour ids.
     */
    private Activity context;
    private LayoutInflater inflater;
    private ArrayList<CategoryModel> mModels;

    public Adapter_TraderInfo_Left(Activity context, ArrayList<CategoryModel> models) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mModels = models;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public CategoryModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_traderinfo_left, null);
        }
        CategoryModel model = getItem(position);
        TextView lblName = (TextView) convertView.findViewById(R.id.lbl_name);
        lblName.setText(model.getName());
        // Both branches set both colours, so a recycled row that was selected loses its highlight
        // when it is bound to an unselected category.
        if (model.isSel()) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            lblName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.mainBgColor));
            lblName.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        return convertView;
    }
}
