// Stand-in for AutoScrollViewPager (cn.trinea.android.view.autoscrollviewpager, not served): a
// support ViewPager that moves to the next page every interval on a Handler, back to the first
// after the last; a touch can pause it, and the scroll duration factor slows each page change.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {

    private static final int MSG_SCROLL = 0;

    private long mInterval = 1500;
    private boolean mStopScrollWhenTouch = true;
    private boolean mAutoScroll;
    private boolean mStoppedByTouch;
    private final FactorScroller mScroller;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Always wraps to the first page after the last, with animation; unlike the
                // library, this stub has no setters for cycling or border behaviour.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new FactorScroller(context);
        // ViewPager 自己的 Scroller 换成能放慢的那个
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, mScroller);
        } catch (ReflectiveOperationException e) {
            // If ViewPager has no mScroller field, this stub fails construction, where the library
            // only logs the reflection error and keeps the default scroller.
            throw new IllegalStateException(e);
        }
    }

    /** 翻页间隔（毫秒） */
    public void setInterval(long interval) {
        mInterval = interval;
    }

    /** 翻页动画时长的倍数 */
    public void setScrollDurationFactor(double factor) {
        mScroller.factor = factor;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        mStopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeMessages(MSG_SCROLL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mStopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && mAutoScroll) {
                mStoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mStoppedByTouch) {
                mStoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static class FactorScroller extends Scroller {

        double factor = 1;

        FactorScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
