/*
 * Builds one ViewPager page per saved shop, inflating the shop item layout and filling it with
 * name, monthly orders, distance, score and rating bar, minimum order and delivery cost. Its start
 * button opens Activity_TraderInfo for that merchant with the shop's head image. Its delete area
 * reports the page position with type 0 through RemoveListener. Like the goods adapter, it reads
 * the caller's list by reference and returns POSITION_NONE, so notifyDataSetChanged rebuilds all
 * pages.
 */
package com.jalberia.onemoreagain.feature.collection.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.feature.collection.RemoveListener;
import com.jalberia.onemoreagain.feature.collection.contract.CollectMerModel;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.List;

public class CollectionMerAdapter extends PagerAdapter {

    private Context mContext;
    private List<CollectMerModel.DataBean> mData;

    private RemoveListener removeListener;

    public CollectionMerAdapter(Context context, List<CollectMerModel.DataBean> list, RemoveListener removeListener) {
        this.mContext = context;
        this.mData = list;
        this.removeListener = removeListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        view = View.inflate(mContext, R.layout.item_collection_mer, null);
        init(view, mData.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void init(final View view, final CollectMerModel.DataBean bean, final int position) {
        final TextView collectionName = view.findViewById(R.id.collection_name);
        TextView salesText = view.findViewById(R.id.sales_text);
        TextView storeText = view.findViewById(R.id.store_text);
        TextView deliveryText = view.findViewById(R.id.delivery_text);
        TextView distText = view.findViewById(R.id.dist_text);
        TextView canDeliveryText = view.findViewById(R.id.can_delivery_text);
        TextView startText = view.findViewById(R.id.start_text);
        ImageView collectImg = view.findViewById(R.id.collect_img);
        RelativeLayout deleteImg = view.findViewById(R.id.delete_img);
        RatingBar ratingbar = view.findViewById(R.id.ratingbar);

        // Same truncation as goods names: a name over six characters shows its first five plus
        // "..".
        if (bean.getShopName().length() > 6) {
            collectionName.setText(bean.getShopName().substring(0, 5) + "..");
        } else {
            collectionName.setText(bean.getShopName());
        }
        // Sales volume is a string here, so a null or empty value leaves the layout's text
        // unchanged.
        if (!TextUtils.isEmpty(bean.getSalesVolume())) {
            salesText.setText("月售 " + bean.getSalesVolume() + " 单");
        }
        if (!TextUtils.isEmpty("" + bean.getDist())) {
            // Distances under 1000 are shown in m, e.g. 350 gives " 350m"; from 1000 up the value
            // is divided by 1000 and shown with km.
            if (bean.getDist() < 1000) {
                distText.setText(" " + bean.getDist() + "m");
            } else {
                distText.setText(" " + bean.getDist() / 1000 + "km");
            }
        }

        // The score fills both the text and the rating bar, going through its string form so
        // Float.parseFloat can read it.
        if (!TextUtils.isEmpty("" + bean.getOverallScore())) {
            storeText.setText("" + bean.getOverallScore());
            ratingbar.setRating(Float.parseFloat("" + bean.getOverallScore()));
        }
        if (!TextUtils.isEmpty("" + bean.getStartPrice())) {
            canDeliveryText.setText("¥ " + bean.getStartPrice() + "起送");
        }
        if (!TextUtils.isEmpty("" + bean.getDeliveryCost())) {
            deliveryText.setText("¥ " + bean.getDeliveryCost() + "配送");
        }

        // Unlike the goods page, this button is always wired; only the merchant id and head image
        // URL are passed on.
        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Activity_TraderInfo.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopPhotoUrl", bean.getHeadImageUrl());
                bundle.putLong("merchantId", bean.getMerchantId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        GlideUtils.loadImgFromUrl(mContext, bean.getHeadImageUrl(), collectImg);
        // Type 0 tells the listener to look the position up in the shop list.
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removeListener != null) {
                    removeListener.removeListener(position, 0);
                }
            }
        });
    }
}
