// Stand-in for PullToRefreshView (com.jalberia.pulltorefreshview, the maker's, not served): a
// vertical LinearLayout around one content view (a list) with a header line above it and a footer
// line below it. Pulling down while the content is at its top shows the header; released past
// the header's height it calls OnHeaderRefreshListener. Pulling up at the content's end does the
// same with the footer and OnFooterRefreshListener. The complete methods put the view back.
package com.jalberia.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private static final int IDLE = 0, PULL_HEADER = 1, PULL_FOOTER = 2, REFRESHING = 3;

    private TextView mHeaderView;
    private TextView mFooterView;
    private View mContentView;
    private int mBarHeight;
    private int mTouchSlop;
    private int mState = IDLE;
    private float mDownY;
    private CharSequence mLastUpdated = "";
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mBarHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mHeaderView = newBar();
        mFooterView = newBar();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight);
        lp.topMargin = -mBarHeight;
        addView(mHeaderView, 0, lp);
        showHeaderText("下拉刷新");
        mFooterView.setText("上拉加载更多");
    }

    private TextView newBar() {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里写的第一个子 View 是内容；底部条排在它后面
        mContentView = getChildAt(1);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight));
    }

    private void showHeaderText(CharSequence text) {
        mHeaderView.setText(mLastUpdated.length() == 0 ? text : text + "\n" + mLastUpdated);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContentView == null || mState == REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mState = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY() - mDownY);
        }
        return false;
    }

    /** 内容已到顶时下拉、已到底时上拉，才开始拉头部或底部 */
    private boolean startPull(float dy) {
        if (dy > mTouchSlop && !mContentView.canScrollVertically(-1)) {
            mState = PULL_HEADER;
        } else if (dy < -mTouchSlop && !mContentView.canScrollVertically(1)) {
            mState = PULL_FOOTER;
        }
        return mState != IDLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE && mContentView != null) {
                    startPull(event.getY() - mDownY);
                }
                int offset = (int) ((event.getY() - mDownY) / 2);
                if (mState == PULL_HEADER) {
                    scrollTo(0, -Math.max(0, Math.min(offset, mBarHeight * 2)));
                    showHeaderText(-getScrollY() >= mBarHeight ? "松开刷新" : "下拉刷新");
                } else if (mState == PULL_FOOTER) {
                    scrollTo(0, Math.max(0, Math.min(-offset, mBarHeight * 2)));
                    mFooterView.setText(getScrollY() >= mBarHeight ? "松开加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void release() {
        if (mState == REFRESHING) {
            return;
        }
        if (mState == PULL_HEADER && -getScrollY() >= mBarHeight) {
            mState = REFRESHING;
            scrollTo(0, -mBarHeight);
            showHeaderText("正在刷新...");
            if (mOnHeaderRefreshListener != null) {
                mOnHeaderRefreshListener.onHeaderRefresh(this);
            }
        } else if (mState == PULL_FOOTER && getScrollY() >= mBarHeight) {
            mState = REFRESHING;
            scrollTo(0, mBarHeight);
            mFooterView.setText("正在加载...");
            if (mOnFooterRefreshListener != null) {
                mOnFooterRefreshListener.onFooterRefresh(this);
            }
        } else {
            reset();
        }
    }

    private void reset() {
        mState = IDLE;
        scrollTo(0, 0);
        showHeaderText("下拉刷新");
        mFooterView.setText("上拉加载更多");
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public void onHeaderRefreshComplete() {
        reset();
    }

    /** lastUpdatedLabel 之后显示在头部文字下面 */
    public void onHeaderRefreshComplete(CharSequence lastUpdatedLabel) {
        mLastUpdated = lastUpdatedLabel;
        reset();
    }

    public void onFooterRefreshComplete() {
        reset();
    }

    /** 只改变底部条的可见性；上拉仍会回调 OnFooterRefreshListener */
    public void setVisibleFooter(int visibility) {
        mFooterView.setVisibility(visibility);
    }
}
