/*
 * ViewPager that keeps its normal paging but treats an IllegalArgumentException thrown during its
 * own touch interception as no interception.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放 PhotoView 的 ViewPager. 多指缩放时 ViewPager 拦截事件会抛 IllegalArgumentException(pointerIndex out of range),
 * 这里吞掉异常并不拦截
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the gesture with the child view; exceptions of any other type
            // still propagate.
            return false;
        }
    }
}
