/*
 * Shows a three-step progress bar of circles, connecting lines and tip labels, inflated from a
 * layout into this LinearLayout. Every constructor calls init, which looks up the child views,
 * marks the view ready and draws step 1. setStepNum then recolours the parts: steps up to the
 * given number use the blue circle and the selected colour, later ones the gray circle and the
 * unselected colour.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;

public class MerchantEntryStepView extends LinearLayout {
    private TextView step_btn1;
    private TextView step_btn2;
    private TextView step_btn3;
    private View step_line1;
    private View step_line2;
    private TextView step_tip1;
    private TextView step_tip2;
    private TextView step_tip3;

    /**
     * Field initialisers run after the super constructor and before init, so init draws step 1.
     */
    private int stepNum = 1;
    /**
     * Makes setStepNum a no-op until init has found the child views.
     */
    private boolean isInit = false;
    public MerchantEntryStepView(Context context) {
        super(context);
        init(context);
    }

    public MerchantEntryStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MerchantEntryStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only 1 to 3 are drawn; any other value is stored but matches no case and leaves the colours
     * as they were.
     */
    public void setStepNum(@IntRange(from = 1,to = 3) int stepNum) {
        if(!isInit){
            return;
        }
        this.stepNum = stepNum;
        switch (stepNum){
            // Step 1: only the first circle and tip are highlighted, and both lines are
            // unselected.
            case 1:
                step_btn1.setBackground(getResources().getDrawable(R.drawable.circle_blue_bg));
                step_btn2.setBackground(getResources().getDrawable(R.drawable.circle_gray_bg));
                step_btn3.setBackground(getResources().getDrawable(R.drawable.circle_gray_bg));
                step_line1.setBackgroundColor(getResources().getColor(R.color.entry_step_not_select_color));
                step_line2.setBackgroundColor(getResources().getColor(R.color.entry_step_not_select_color));
                step_tip1.setTextColor(getResources().getColor(R.color.entry_step_select_color));
                step_tip2.setTextColor(getResources().getColor(R.color.entry_step_not_select_color));
                step_tip3.setTextColor(getResources().getColor(R.color.entry_step_not_select_color));
                break;
            // Step 2: line1 joins the two highlighted circles, while line2 stays unselected.
            case 2:
                step_btn1.setBackground(getResources().getDrawable(R.drawable.circle_blue_bg));
                step_btn2.setBackground(getResources().getDrawable(R.drawable.circle_blue_bg));
                step_btn3.setBackground(getResources().getDrawable(R.drawable.circle_gray_bg));
                step_line1.setBackgroundColor(getResources().getColor(R.color.entry_step_select_color));
                step_line2.setBackgroundColor(getResources().getColor(R.color.entry_step_not_select_color));
                step_tip1.setTextColor(getResources().getColor(R.color.entry_step_select_color));
                step_tip2.setTextColor(getResources().getColor(R.color.entry_step_select_color));
                step_tip3.setTextColor(getResources().getColor(R.color.entry_step_not_select_color));
                break;
            // Step 3: every circle, line and tip is highlighted.
            case 3:
                step_btn1.setBackground(getResources().getDrawable(R.drawable.circle_blue_bg));
                step_btn2.setBackground(getResources().getDrawable(R.drawable.circle_blue_bg));
                step_btn3.setBackground(getResources().getDrawable(R.drawable.circle_blue_bg));
                step_line1.setBackgroundColor(getResources().getColor(R.color.entry_step_select_color));
                step_line2.setBackgroundColor(getResources().getColor(R.color.entry_step_select_color));
                step_tip1.setTextColor(getResources().getColor(R.color.entry_step_select_color));
                step_tip2.setTextColor(getResources().getColor(R.color.entry_step_select_color));
                step_tip3.setTextColor(getResources().getColor(R.color.entry_step_select_color));
                break;
        }

    }

    private void init(Context context) {
        // attachToRoot true adds the layout's views as children of this view, so the lookups below
        // search this view's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.merchant_entry_step_view, this, true);
        step_btn1 = view.findViewById(R.id.step_btn1);
        step_btn2 = view.findViewById(R.id.step_btn2);
        step_btn3 = view.findViewById(R.id.step_btn3);
        step_line1 = view.findViewById(R.id.step_line1);
        step_line2 = view.findViewById(R.id.step_line2);
        step_tip1 = view.findViewById(R.id.step_tip1);
        step_tip2 = view.findViewById(R.id.step_tip2);
        step_tip3 = view.findViewById(R.id.step_tip3);
        // Must be set before the call below, or setStepNum would return without drawing.
        isInit = true;
        setStepNum(stepNum);
    }
}
