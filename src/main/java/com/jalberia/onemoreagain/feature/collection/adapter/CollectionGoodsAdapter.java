/*
 * Builds one ViewPager page per saved goods item, inflating the item layout on demand and filling
 * it from the GoodsModel at that position. Each page shows name, sales, likes, price, a discount
 * badge and an order button whose state depends on the item's number value. The button opens
 * Activity_TraderInfo with the item, and the delete area reports the page position with type 1
 * through RemoveListener. The list is held by reference, so the activity refills it and then calls
 * notifyDataSetChanged.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.feature.collection.RemoveListener;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.List;

public class CollectionGoodsAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Same list object the activity refills on reload; getCount and instantiateItem read it
     * directly.
     */
    private List<GoodsModel> mData;

    RemoveListener removeListener;

    public CollectionGoodsAdapter(Context context, List<GoodsModel> list, RemoveListener removeListener) {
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
        view = View.inflate(mContext, R.layout.item_collection_goods, null);
        init(view, mData.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager drop and re-create every page on
        // notifyDataSetChanged, so refilled data replaces the old pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void init(View view, final GoodsModel bean, final int position) {
        final TextView collectionName = view.findViewById(R.id.collection_name);
        TextView salesText = view.findViewById(R.id.sales_text);
        TextView praiseText = view.findViewById(R.id.praise_text);
        TextView priceText = view.findViewById(R.id.price_text);
        TextView startText = view.findViewById(R.id.start_text);
        ImageView collectImg = view.findViewById(R.id.collect_img);
        RelativeLayout deleteImg = view.findViewById(R.id.delete_img);
        ImageView showType = view.findViewById(R.id.show_type);

        // Names longer than six characters keep only their first five plus "..": a 9-character
        // name shows 5 characters and two dots, while a 6-character name is shown whole.
        if (bean.getName().length() > 6) {
            collectionName.setText(bean.getName().substring(0, 5) + "..");
        } else {
            collectionName.setText(bean.getName());
        }

        if (!TextUtils.isEmpty("" + bean.getSalesVolume())) {
            salesText.setText("月售 " + bean.getSalesVolume() + " 份");
        }
        if (!TextUtils.isEmpty("" + bean.getGoodQuantity())) {
            praiseText.setText("赞 " + bean.getGoodQuantity());
        }
        if (!TextUtils.isEmpty("" + bean.getPrice())) {
            priceText.setText("¥ " + bean.getPrice());
        }

        // A getNumber() of 1 marks the item as orderable; any other value disables the button,
        // turns it grey and shows the out-of-delivery-range text.
        if (!TextUtils.isEmpty("" + bean.getNumber())) {
            if (bean.getNumber() == 1) {
                startText.setEnabled(true);
                startText.setBackgroundResource(R.drawable.bg_corner_blue_collect);
                // A remaining stock count is shown only when inventory is between 1 and 30, e.g.
                // 12 gives "(剩余12份) 去下单"; null, 0, or 31 and above show the plain order text.
                if (bean.getInventory() != null && bean.getInventory() <= 30) {
                    if (bean.getInventory() > 0) {
                        startText.setText("(剩余" + bean.getInventory() + "份) 去下单");
                    } else {
                        startText.setText("去下单");
                    }
                } else {
                    startText.setText("去下单");
                }
            } else {
                startText.setEnabled(false);
                startText.setText("不在配送范围内");
                startText.setBackgroundResource(R.drawable.bg_corner_gray_collect);
            }
        }

        // The rate is parsed as a float and the badge shows only below 5, e.g. "4.5" shows it and
        // "8" hides it; an empty rate leaves the layout's default visibility, and a non-numeric
        // one throws NumberFormatException.
        if (!TextUtils.isEmpty(bean.getZheKouRate())) {
            Float zhekou = Float.parseFloat(bean.getZheKouRate());
            if (zhekou < 5) {
                showType.setVisibility(View.VISIBLE);
            } else {
                showType.setVisibility(View.GONE);
            }
        }

        // The order click is wired only for orderable items; it passes the item itself, its
        // merchant id and its cover URL to the detail screen.
        if (bean.getNumber() == 1) {
            startText.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    Intent intent = new Intent(mContext, Activity_TraderInfo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodsModel", bean);
                    bundle.putLong("merchantId", bean.getMerchantId());
                    bundle.putString("shopPhotoUrl", bean.getCoverUrl());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
        GlideUtils.loadImgFromUrl(mContext, bean.getCoverUrl(), collectImg);
        // position is the page index fixed when this page was built; type 1 tells the listener to
        // look it up in the goods list.
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removeListener != null) {
                    removeListener.removeListener(position, 1);
                }
            }
        });
    }
}
