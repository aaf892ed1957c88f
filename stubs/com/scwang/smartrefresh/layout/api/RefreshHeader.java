// Stand-in for RefreshHeader (com.scwang.smartrefresh, not served): the view SmartRefreshLayout
// shows above its content while it is pulled down and while it refreshes, and the calls it
// gets from the layout.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** 加入布局并量出高度后调用一次 */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** 拖动或回弹中；percent = offset / height */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** 拉过头部高度后松手 */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** 开始刷新 */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** 刷新结束；返回头部收回前停留的毫秒数 */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
