/*
 * Lets the normal measure pass run, then forces the measured height to equal the measured width,
 * so the image view is always square.
 */
package com.jalberia.onemoreagain.control;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 正方形图片：高度等于宽度。
 */
public class RectImageView extends AppCompatImageView {

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // heightMeasureSpec is ignored after super; e.g. 320px wide measures 320x320.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
