/*
 * Pages through a list of image URLs, one zoomable photo view per page, loading each image through
 * GlideUtils.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {
    private List<String> images;
    private Context mContext;

    public PhotoViewPagerAdapter(Context mContext, List<String> images) {
        this.mContext = mContext;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages and instantiateItem is never
        // called.
        return images ==null? 0: images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without a parent, so the root's layout attributes from the item
        // layout are ignored. The container supplies its own layout params when adding it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.photoview_item, null);
        PhotoView imageView = view.findViewById(R.id.pv);
        GlideUtils.loadImgFromUrl(mContext,images.get(position),imageView);
        container.addView(view);
        // The inflated view is the page key, matched by identity in isViewFromObject and removed
        // in destroyItem.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
