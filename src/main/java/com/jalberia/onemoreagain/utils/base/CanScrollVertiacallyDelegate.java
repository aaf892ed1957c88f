/*
 * Callback contract that lets a host ask whether content can scroll vertically and be told when a
 * fling ends.
 */
package com.jalberia.onemoreagain.utils.base;

public interface CanScrollVertiacallyDelegate {

    /*判断能否纵向滚动*/
    boolean canScrollVertically(int direction);

    /*监听惯性滑动*/
    void onFlingOver(int velocityY, long duration);
}
