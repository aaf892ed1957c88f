/*
 * Fills the home page category grid with an icon and a name for each TraderTypeModel and makes
 * each cell open Activity_SearchResult_Trader for its category. The click passes the category's
 * name and code along with the province, city and coordinates stored on that same model.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_SearchResult_Trader;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.ArrayList;

/**
 * 首页分类宫格：图标和名称。点击打开该分类的商家列表，带上分类里存的省市和坐标。
 */
public class Adapter_Tab0Grid2 extends BaseAdapter {
    /**
     * This must be an Activity rather than any Context, because the click calls startActivity
     * without adding FLAG_ACTIVITY_NEW_TASK.
     */
    private Activity context;
    private LayoutInflater inflater;
    private ArrayList<TraderTypeModel> mModels;

    public Adapter_Tab0Grid2(Activity context, ArrayList<TraderTypeModel> models) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mModels = models;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public TraderTypeModel getItem(int position) {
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
            convertView = inflater.inflate(R.layout.item_main_grid, null);
        }
        final TraderTypeModel model = getItem(position);
        ImageView imgTools = (ImageView) convertView.findViewById(R.id.img_tools);
        GlideUtils.loadNormalImgFromUrl(context, model.getIconUrl(), imgTools);
        ((TextView) convertView.findViewById(R.id.lbl_title)).setText(model.getName());
        // The listener is replaced on each bind and captures the final model, so a recycled cell
        // opens the category it shows now, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Activity_SearchResult_Trader.class);
                Bundle bundle = new Bundle();
                // The receiving screen can only find these values under these exact key strings.
                bundle.putString("categoryName", model.getName());
                bundle.putString("categoryCode", model.getCategoryCode());
                bundle.putString("province", model.getProvince());
                bundle.putString("city", model.getCity());
                // The coordinates are stored as doubles, so they must be read back with getDouble.
                bundle.putDouble("lat", model.getLat());
                bundle.putDouble("lng", model.getLng());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
