/*
 * Supplies ViewPager pages, each a CENTER_CROP ImageView that loads its advert's picture URL
 * through GlideUtils. With infinite loop on, getCount reports Integer.MAX_VALUE and each page
 * index wraps onto the adverts by modulo.
 */
package com.jalberia.onemoreagain.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.ArrayList;

/**
 * 首页轮播图。每页一张广告图片。无限循环时页数很大，页码对广告数取模，
 * 调用方的指示点也按同样的取模计算。
 */
public class Adapter_AutoScrollPic extends PagerAdapter {
    private Activity context;
    private ArrayList<AdvertModel> mModels;
    private boolean isInfiniteLoop;

    public Adapter_AutoScrollPic(Activity context, ArrayList<AdvertModel> models) {
        this.context = context;
        this.mModels = models;
        // Off by default; setInfiniteLoop returns this so it can be chained after the constructor.
        this.isInfiniteLoop = false;
    }

    public Adapter_AutoScrollPic setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        // An empty list returns 0 even in loop mode, so instantiateItem never takes a modulo by
        // zero.
        if (mModels.size() == 0) {
            return 0;
        }
        return isInfiniteLoop ? Integer.MAX_VALUE : mModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With 3 adverts, page 7 shows advert 7 % 3 = 1.
        GlideUtils.loadImgFromUrl(context, mModels.get(position % mModels.size()).getPicUrl(), imageView);
        container.addView(imageView);
        // The ImageView itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem casts the key back to a View.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
