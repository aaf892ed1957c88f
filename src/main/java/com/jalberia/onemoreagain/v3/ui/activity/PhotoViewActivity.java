/*
 * Shows image strings from the "picList" string list extra in a swipeable pager, with the title
 * showing the current position out of the total. The adapter and page listener are only set up
 * when extras exist and the list is non-empty; otherwise the pager has no adapter and the title is
 * left unchanged. The back button finishes the activity.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.v3.adapter.PhotoViewPagerAdapter;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;
import com.jalberia.onemoreagain.v3.ui.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends V3BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vp)
    PhotoViewPager vp;
    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    private PhotoViewPagerAdapter photoViewPagerAdapter;

    /**
     * Replaced by the extra in onCreate, which may set it to null; the check that follows guards
     * that case.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        UiUtil.setBarColor(this, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            images = bundle.getStringArrayList("picList");
            if (images != null && images.size() > 0) {
                // The pager opens on its first page, so five images start as "1/5".
                title.setText(String.format("%s/%s", 1, images.size()));
                photoViewPagerAdapter = new PhotoViewPagerAdapter(this, images);
                vp.setAdapter(photoViewPagerAdapter);
                vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is 0-based; the pre-increment makes it 1-based, so selecting
                        // position 2 of 5 shows "3/5".
                        title.setText(String.format("%s/%s", ++position, images.size()));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }


    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }
}
