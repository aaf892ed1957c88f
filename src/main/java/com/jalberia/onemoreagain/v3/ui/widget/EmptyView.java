/*
 * Placeholder that centres one grey tip TextView inside a vertical LinearLayout and forwards a
 * click anywhere on itself to an optional EmptyClickListener. setType only swaps the tip text, so
 * the same instance can change its message without being rebuilt.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表无内容时的占位视图, 点击时回调 EmptyClickListener(用于重新加载).
 * type: 0 暂无数据, 1 网络异常, 2 暂无订单
 */
public class EmptyView extends LinearLayout implements View.OnClickListener {
    private TextView tipTv;
    private EmptyClickListener emptyClickListener;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tipTv = new TextView(context);
        tipTv.setGravity(Gravity.CENTER);
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipTv.setTextColor(Color.parseColor("#999999"));
        // Converts 40dp to pixels for the current screen; for example, density 2.0 gives 80 px,
        // and the cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        tipTv.setPadding(0, padding, 0, padding);
        addView(tipTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Sets the default text right away, so the view never shows an empty TextView before the
        // caller picks a type.
        setType(0);
        setOnClickListener(this);
    }

    /**
     * 切换显示内容
     *
     * @param type 0 暂无数据, 1 网络异常, 2 暂无订单
     */
    public void setType(int type) {
        // Any value other than 1 or 2, including negative ones, falls through to the no-data text.
        switch (type) {
            case 1:
                tipTv.setText("网络飞走啦，点击刷新");
                break;
            case 2:
                tipTv.setText("还没有订单噢，快去下单吧");
                break;
            default:
                tipTv.setText("暂无数据");
                break;
        }
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set, or after it is set to null, are ignored.
        if (emptyClickListener != null) {
            emptyClickListener.click();
        }
    }

    public interface EmptyClickListener {
        void click();
    }
}
