/*
 * Lets the user step a count up and down with two buttons beside a number label, holding the count
 * in total. Each click changes total, updates the label and then passes the new value to an
 * optional listener. setTotal sets the count from code without calling any listener. changeStatus
 * hides the minus button and the label while the count is zero and shows them once it rises.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;

/**
 * 选择商品数量的自定义view
 */
public class SelNumView extends LinearLayout implements View.OnClickListener {
    Button reduceBtn;
    TextView selNumTv;
    Button addBtn;
    private AddClickListener addClickListener;
    private ReduceClickListener reduceClickListener;
    /**
     * Starts at zero; onClick never takes it below zero and setTotal refuses negative values.
     */
    private int total = 0;
    private Context mContext;

    public SelNumView(Context context) {
        super(context);
        init(context);
    }

    public SelNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).
                inflate(R.layout.sel_num_layout, this, true);
        reduceBtn = view.findViewById(R.id.reduce_btn);
        selNumTv = view.findViewById(R.id.sel_num_tv);
        addBtn = view.findViewById(R.id.add_btn);
        reduceBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        // With total at zero this hides the minus button and the label from the start.
        changeStatus(total);
    }

    /**
     * 改变视图状态
     *
     * @param total 加减后的总量
     */
    private void changeStatus(int total) {
        // INVISIBLE keeps the hidden views' space, so the plus button does not shift; a negative
        // total changes nothing here.
        if (total == 0) {
            reduceBtn.setVisibility(View.INVISIBLE);
            selNumTv.setVisibility(View.INVISIBLE);
        } else if (total > 0) {
            reduceBtn.setVisibility(View.VISIBLE);
            selNumTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取数据
     *
     * @return 数据
     */
    public int getTotal() {
        return total;
    }

    /**
     * 设置Total
     *
     * @param total total
     */
    public void setTotal(@IntRange(from = 0) int total) {
        // A negative value is only logged; total and the label stay as they were.
        if (total < 0) {
            Log.e("SelNumView", "total should be > 0");
        } else {
            this.total = total;
            selNumTv.setText(String.valueOf(total));
            changeStatus(total);
        }
    }

    public void setTextColor(@ColorInt int color) {
        if (selNumTv != null) {
            selNumTv.setTextColor(color);
        }
    }

    /**
     * 设置addBtn事件
     */
    public void setAddClickListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * 设置reduceBtn事件
     */
    public void setReduceClickListener(ReduceClickListener reduceClickListener) {
        this.reduceClickListener = reduceClickListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                total++;
                // Only the step up from zero needs the views shown again; at higher counts they
                // are already visible.
                if (reduceBtn.getVisibility() != View.VISIBLE) {
                    changeStatus(total);
                }
                selNumTv.setText(String.valueOf(total));

                // The listener gets the count after the increment, for example 3 after a click at
                // 2.
                if (addClickListener != null) {
                    addClickListener.addClick(total);
                }

                break;
            case R.id.reduce_btn:
                // At zero a click does nothing and no listener is called. Example: from 1 the
                // label becomes 0, the minus button and label are hidden, and reduceClick receives
                // 0.
                if (total > 0) {
                    total--;
                    selNumTv.setText(String.valueOf(total));
                    if (total == 0) {
                        changeStatus(total);
                    }
                    if (reduceClickListener != null) {
                        reduceClickListener.reduceClick(total);
                    }
                }
                break;
        }
    }


    public interface AddClickListener {
        void addClick(int count);
    }

    public interface ReduceClickListener {
        void reduceClick(int count);
    }
}
