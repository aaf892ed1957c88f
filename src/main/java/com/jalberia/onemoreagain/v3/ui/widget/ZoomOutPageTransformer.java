/*
 * Scales and fades each ViewPager page according to how far it sits from the centre.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊效果: 当前页原大小, 两侧的页按离中心的距离缩小并变淡, 离开一页以上的保持最小
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    //两侧页最小缩放
    private static final float MIN_SCALE = 0.85f;
    //两侧页最小透明度
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // position: 0 为当前页, -1/1 为左右相邻一页
        float offset = Math.min(Math.abs(position), 1f);
        // Example: position 0.5 gives scale 1 - 0.15 * 0.5 = 0.925 and alpha 1 - 0.4 * 0.5 = 0.8.
        // Position -2 is capped at offset 1, which gives 0.85 and 0.6.
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
