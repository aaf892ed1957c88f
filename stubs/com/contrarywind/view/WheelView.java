// Stand-in for com.contrarywind.view.WheelView (Android-PickerView wheelview, not served): a vertical wheel showing
// five items of its adapter; dragging or flinging scrolls it, a tap moves the tapped item to the centre, and when it
// settles it snaps to the centre item and reports that index to its OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float textSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 当前滚动位置，以条目为单位；整数时该条目正好在中间 */
    private float position;
    private final OverScroller scroller;
    private boolean flinging;
    private VelocityTracker velocityTracker;
    private float downY, lastY;
    private boolean dragged;
    private final int touchSlop;
    private final int minFlingVelocity;

    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                position = clamp(scroller.getCurrY() / itemHeight());
                invalidate();
                postOnAnimation(this);
            } else if (flinging) {
                flinging = false;
                smoothScrollTo(Math.round(position));
            } else {
                position = clamp(Math.round(position));
                invalidate();
                if (onItemSelectedListener != null && count() > 0) {
                    onItemSelectedListener.onItemSelected(selectedIndex());
                }
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    /** 只移动位置，不回调监听 */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        flinging = false;
        removeCallbacks(animation);
        position = currentItem;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    /** 单位 sp */
    public void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * 2;
    }

    private float clamp(float pos) {
        if (cyclic) {
            return pos;
        }
        return Math.max(0, Math.min(count() - 1, pos));
    }

    /**
     * The selected index is private and is reported only through the listener. The library's
     * WheelView also has a public getCurrentItem().
     */
    private int selectedIndex() {
        int index = Math.round(position);
        return cyclic ? wrap(index, count()) : Math.max(0, Math.min(count() - 1, index));
    }

    private static int wrap(int index, int count) {
        return ((index % count) + count) % count;
    }

    private String textAt(int index) {
        return String.valueOf(adapter.getItem(index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float maxWidth = 0;
        for (int i = 0; i < count(); i++) {
            maxWidth = Math.max(maxWidth, paint.measureText(textAt(i)));
        }
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Items are drawn flat at even spacing, only colour-switched at the centre. The library's
     * WheelView draws them curved as on a cylinder, scaling each item by its angle from the
     * centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();

        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (count == 0) {
            return;
        }
        float pos = clamp(position);
        int base = (int) Math.floor(pos);
        int half = VISIBLE_ITEMS / 2 + 1;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int k = -half; k <= half + 1; k++) {
            int itemPos = base + k;
            int index = cyclic ? wrap(itemPos, count) : itemPos;
            if (index < 0 || index >= count) {
                continue;
            }
            float offset = itemPos - pos;
            float y = centerY + offset * itemHeight;
            String text = textAt(index);
            paint.setTextSize(textSize);
            float width = paint.measureText(text);
            if (width > available && available > 0) {
                paint.setTextSize(textSize * available / width);
            }
            paint.setColor(Math.abs(offset) < 0.5f ? textColorCenter : textColorOut);
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                removeCallbacks(animation);
                downY = lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                position = clamp(position + (lastY - event.getY()) / itemHeight());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                if (!dragged) {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    smoothScrollTo(Math.round(position) + Math.round((event.getY() - centerY) / itemHeight()));
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    fling(velocity);
                } else {
                    smoothScrollTo(Math.round(position));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                smoothScrollTo(Math.round(position));
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void fling(float velocity) {
        int startY = Math.round(position * itemHeight());
        int minY = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int maxY = cyclic ? Integer.MAX_VALUE / 2 : Math.round((count() - 1) * itemHeight());
        scroller.fling(0, startY, 0, Math.round(-velocity), 0, 0, minY, maxY);
        flinging = true;
        removeCallbacks(animation);
        postOnAnimation(animation);
    }

    private void smoothScrollTo(int item) {
        int target = Math.round(clamp(item) * itemHeight());
        int startY = Math.round(position * itemHeight());
        scroller.startScroll(0, startY, 0, target - startY, 200);
        removeCallbacks(animation);
        postOnAnimation(animation);
    }
}
