// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): a plain layout of one
// content view (its XML child) with a header above it and a footer below it, both made by the
// default creators. Pulling down while the content is at its top moves everything down; released
// past the header's height it refreshes and calls OnRefreshListener. Pulling up at the content's
// end does the same with the footer and OnLoadMoreListener. The finish methods put it back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Moves the header, content and footer by a new layout on each state change, with no animation or
 * nested scrolling, and ignores srl attributes in XML, while the library animates these moves and
 * reads those attributes.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private int[] mPrimaryColors;
    private boolean mHeaderInitialized;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollDrag = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private int mDragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(context, this);
            if (mPrimaryColors != null) {
                mRefreshHeader.setPrimaryColors(mPrimaryColors);
            }
            addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(context, this);
            addView(mRefreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里写的子 View 排在头部和底部之后
        for (int i = 0; i < getChildCount() && mContent == null; i++) {
            View child = getChildAt(i);
            if ((mRefreshHeader == null || child != mRefreshHeader.getView()) && (mRefreshFooter == null || child != mRefreshFooter.getView())) {
                mContent = child;
            }
        }
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** 开启时内容到底后一上拉就加载，不必拉过底部高度 */
    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    /** 开启时不能刷新/加载的方向也可以拖动内容（松手后弹回） */
    public void setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
    }

    /** 这个替身没有惯性越界回弹，没有要改的 */
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    /** 关闭时内容不满一屏（不能滚动）就不加载更多 */
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
    }

    /** 空闲时显示头部并开始刷新，随后回调 OnRefreshListener */
    public void autoRefresh() {
        // Jumps straight to Refreshing, without the library's animation that brings the header
        // down first.
        if (mState == RefreshState.None) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        finishRefresh(0, true);
    }

    public void finishRefresh(boolean success) {
        finishRefresh(0, success);
    }

    public void finishRefresh(int delayed, final boolean success) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    setState(RefreshState.RefreshFinish);
                    int stay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(SmartRefreshLayout.this, success);
                    backToNone(RefreshState.RefreshFinish, stay);
                }
            }
        }, delayed);
    }

    public void finishLoadMore() {
        finishLoadMore(0, true, false);
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore(0, success, false);
    }

    /** 之后不再触发加载更多，直到 setNoMoreData(false) 或下一次刷新 */
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(0, true, true);
    }

    public void finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (noMoreData) {
                    setNoMoreData(true);
                }
                if (mState == RefreshState.Loading) {
                    setState(RefreshState.LoadFinish);
                    int stay = mRefreshFooter == null ? 0 : mRefreshFooter.onFinish(SmartRefreshLayout.this, success);
                    backToNone(RefreshState.LoadFinish, stay);
                }
            }
        }, delayed);
    }

    private void backToNone(final RefreshState from, int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == from) {
                    setState(RefreshState.None);
                }
            }
        }, delayed);
    }

    private void startRefresh() {
        setNoMoreData(false);
        setState(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            int height = headerHeight();
            mRefreshHeader.onReleased(this, height, height * 2);
            mRefreshHeader.onStartAnimator(this, height, height * 2);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        // When loading starts, the footer gets no onReleased or onStartAnimator call, unlike the
        // header at refresh and unlike the library.
        setState(RefreshState.Loading);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (old != state && mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (old != state && mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
        requestLayout();
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    /** 内容下移的距离：拖动时跟手，刷新时露出头部，加载时露出底部 */
    private int spinner() {
        if (mDragging) {
            return mDragOffset;
        }
        switch (mState) {
            case Refreshing:
            case RefreshFinish:
                return headerHeight();
            case Loading:
            case LoadFinish:
                return -footerHeight();
            default:
                return 0;
        }
    }

    private boolean canLoadMore() {
        return mRefreshFooter != null && mEnableLoadMore && !mNoMoreData
                && (mEnableLoadMoreWhenContentNotFull || mContent.canScrollVertically(-1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, child == mContent ? heightMeasureSpec : unspecified);
        }
        int width = mContent == null ? 0 : mContent.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mContent == null ? 0 : mContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (mRefreshHeader != null && !mHeaderInitialized) {
            mHeaderInitialized = true;
            mRefreshHeader.onInitialized(this, headerHeight(), headerHeight() * 2);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = spinner();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (mContent != null) {
            int top = getPaddingTop() + offset;
            mContent.layout(getPaddingLeft(), top, getPaddingLeft() + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().layout(0, offset - headerHeight(), width, offset);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().layout(0, height + offset, width, height + offset + footerHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - mDownY);
        }
        return false;
    }

    /** 空闲时，内容到顶后下拉或到底后上拉，开始拖动 */
    private boolean startDrag(float dy) {
        if (mDragging || mContent == null || mState != RefreshState.None) {
            return mDragging;
        }
        if (dy > mTouchSlop && !mContent.canScrollVertically(-1) && mRefreshHeader != null) {
            mDragging = true;
            setState(RefreshState.PullDownToRefresh);
        } else if (dy < -mTouchSlop && !mContent.canScrollVertically(1) && (canLoadMore() || mEnableOverScrollDrag)) {
            mDragging = true;
            setState(RefreshState.PullUpToLoad);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(event.getY() - mDownY)) {
                    drag((int) ((event.getY() - mDownY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (mState == RefreshState.ReleaseToLoad || (mState == RefreshState.PullUpToLoad && mEnableAutoLoadMore && canLoadMore())) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void drag(int offset) {
        if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            int height = headerHeight();
            mDragOffset = Math.max(0, Math.min(offset, height * 2));
            setState(mDragOffset >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            mRefreshHeader.onMoving(true, mDragOffset / (float) height, mDragOffset, height, height * 2);
        } else {
            // The footer gets no onMoving call while dragged, unlike the header above and unlike
            // the library, which reports footer moves too.
            int height = footerHeight();
            mDragOffset = Math.max(-height * 2, Math.min(offset, 0));
            setState(-mDragOffset >= height && canLoadMore() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }
}
