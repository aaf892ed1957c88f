/*
 * Shows the home page's list of shops, one row per TraderModel, with picture, name, rating,
 * monthly sales, minimum order, delivery fee and distance. Rows are recycled through a ViewHolder
 * kept in the view's tag, so each bind skips the findViewById lookups and only rewrites the
 * fields. Clicks are not handled here.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.ArrayList;

/**
 * 首页附近商家列表：头像、店名、评分、月售、起送价/配送费和距离。点击由页面处理。
 */
public class Adapter_Tab0 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<TraderModel> mModels;

    public Adapter_Tab0(Context context, ArrayList<TraderModel> models) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mModels = models;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public TraderModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row creates and tags its own holder; a recycled row must have been made by this
        // adapter, since the cast assumes its tag is this ViewHolder.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_tab0_style1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TraderModel item = getItem(position);
        // Every field is rewritten on each bind, so nothing from the row's previous shop can
        // remain.
        GlideUtils.loadImgFromUrl(context, item.getHeadImageUrl(), holder.imgPic);
        holder.lblName.setText(item.getShopName());
        holder.ratingbar.setRating(item.getOverallScore());
        // For a sales volume of 12 this reads 月售12单.
        holder.lblSalenum.setText("月售" + item.getSalesVolume() + "单");
        // Both amounts pass through MyApplication.numberFormattter and are joined with a bar,
        // giving ¥<start>起送 | 配送费¥<fee>.
        holder.lblTips1.setText("¥" + MyApplication.numberFormattter(item.getStartPrice()) + "起送 | 配送费¥"
                + MyApplication.numberFormattter(item.getDeliveryCost()));
        holder.lblDistance.setText(item.getDistString());
        return convertView;
    }

    /**
     * Caches a row's child views once for each inflated layout.
     */
    class ViewHolder {
        ImageView imgPic;
        TextView lblName, lblSalenum, lblTips1, lblDistance;
        RatingBar ratingbar;

        ViewHolder(View view) {
            imgPic = (ImageView) view.findViewById(R.id.img_pic);
            lblName = (TextView) view.findViewById(R.id.lbl_name);
            ratingbar = (RatingBar) view.findViewById(R.id.ratingbar);
            lblSalenum = (TextView) view.findViewById(R.id.lbl_salenum);
            lblTips1 = (TextView) view.findViewById(R.id.lbl_tips1);
            lblDistance = (TextView) view.findViewById(R.id.lbl_distance);
        }
    }
}
