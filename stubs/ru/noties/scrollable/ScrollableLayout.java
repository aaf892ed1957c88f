// Stand-in for ScrollableLayout (ru.noties.scrollable, not served): a vertical LinearLayout whose
// first child is a header that scrolls away. It is measured as tall as itself plus the header, so
// a last child with layout_weight="1" fills the screen once the header is gone. Dragging up
// first scrolls the header away, then leaves the gesture to the content; dragging down scrolls
// the header back once the content (asked through CanScrollVerticallyDelegate) is at its top.
// A drag that starts on the draggable view always moves the layout. A fling past the end hands
// its remaining distance to OnFlingOverListener.
package ru.noties.scrollable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class ScrollableLayout extends LinearLayout {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final List<OnScrollChangedListener> mScrollChangedListeners = new ArrayList<>();
    private View mDraggableView;
    private CanScrollVerticallyDelegate mCanScrollVerticallyDelegate;
    private OnFlingOverListener mOnFlingOverListener;
    private VelocityTracker mVelocityTracker;
    private int mMaxScrollY;
    private float mDownY;
    private float mLastY;
    private boolean mOnDraggableView;
    private boolean mDragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setDraggableView(View view) {
        mDraggableView = view;
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        mCanScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        mOnFlingOverListener = listener;
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        mScrollChangedListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0 || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            mMaxScrollY = 0;
            return;
        }
        mMaxScrollY = getChildAt(0).getMeasuredHeight();
        int height = getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxScrollY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, mMaxScrollY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : mScrollChangedListeners) {
            listener.onScrollChanged(t, oldt, mMaxScrollY);
        }
    }

    private boolean contentCanScroll(int direction) {
        return mCanScrollVerticallyDelegate != null && mCanScrollVerticallyDelegate.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownY = mLastY = ev.getY();
                mDragging = false;
                Rect rect = new Rect();
                mOnDraggableView = mDraggableView != null && mDraggableView.getGlobalVisibleRect(rect)
                        && rect.contains((int) ev.getRawX(), (int) ev.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    // 手指上移：头部没收完时由本布局滚动；手指下移：内容到顶后由本布局滚动
                    boolean up = dy < 0;
                    mDragging = mOnDraggableView
                            || (up ? getScrollY() < mMaxScrollY : getScrollY() > 0 && !contentCanScroll(-1));
                    mLastY = ev.getY();
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (mLastY - event.getY()));
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    fling(velocity);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** velocity > 0 向下滚（收起头部）；滚到头部收完后剩下的距离交给 OnFlingOverListener */
    private void fling(int velocity) {
        mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
        int end = mScroller.getFinalY();
        if (end > mMaxScrollY && mOnFlingOverListener != null) {
            mOnFlingOverListener.onFlingOver(end - mMaxScrollY, mScroller.getDuration());
        }
        mScroller.setFinalY(Math.max(0, Math.min(end, mMaxScrollY)));
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            if (getScrollY() != mScroller.getFinalY()) {
                postInvalidateOnAnimation();
            } else {
                mScroller.forceFinished(true);
            }
        }
    }
}
