/*
 * Shows the pictures from the extra "picList" one page at a time. A row of dot images marks the
 * current page. One dot is added per picture, and the first dot starts selected. The pager adapter
 * builds an ImageView for each page, loads its image and closes the activity on tap. A page-change
 * listener re-marks the dots whenever the selected page changes, so the dot count and page count
 * both come from the same picList.
 */
package com.jalberia.onemoreagain.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 评价图片浏览：extra "picList" 里的图片逐页显示，下方圆点标出当前页，点图片返回。
 */
public class Activity_PicList extends BaseActivity {

    @BindView(R.id.layout_index)
    LinearLayout layoutIndex;
    @BindView(R.id.pic_pager)
    ViewPager picPager;

    /**
     * Read once in onCreate and never changed afterwards, so the dot count and getCount stay
     * equal.
     */
    private ArrayList<String> picList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piclist);
        picList = getIntent().getStringArrayListExtra("picList");
        // A missing extra becomes an empty list, which gives no dots and zero pages instead of a
        // null dereference.
        if (picList == null) {
            picList = new ArrayList<>();
        }
        // Dot i represents page i. With 3 pictures, three dots are added and only dot 0 uses the
        // selected drawable.
        for (int i = 0; i < picList.size(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(i == 0 ? R.drawable.svg_pageindex_sel : R.drawable.svg_pageindex_unsel);
            layoutIndex.addView(dot);
        }
        picPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(Activity_PicList.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The image is loaded by URL string into the view. Each time ViewPager recreates a
                // page, it starts a new load.
                ImageLoader.getInstance().displayImage(picList.get(position), imageView, MyApplication.getInstance().getOptionsPic());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any page closes the whole browser, not only that page.
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key passed back is the ImageView created in instantiateItem, so casting it
                // to View and removing it detaches that page.
                container.removeView((View) object);
            }
        });
        picPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is reset on each change. For example, moving to position 1 of 3
                // pictures selects dot 1 and unselects dots 0 and 2.
                for (int i = 0; i < layoutIndex.getChildCount(); i++) {
                    ((ImageView) layoutIndex.getChildAt(i)).setImageResource(i == position ? R.drawable.svg_pageindex_sel : R.drawable.svg_pageindex_unsel);
                }
            }
        });
    }
}
