// Stand-in for RefreshFooter (com.scwang.smartrefresh, not served): the view SmartRefreshLayout
// shows below its content while it is pulled up and while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** 加载结束；返回底部收回前停留的毫秒数 */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /** 没有更多数据时底部显示提示 */
    void setNoMoreData(boolean noMoreData);
}
