/*
 * Helpers for tab layout and screen-density conversion. setIndicator reaches into TabLayout's
 * private tab strip by reflection and lays each tab out with an equal weighted width and fixed
 * side margins. It uses getDisplayMetrics, which needs an Activity, to turn dip into pixels.
 * getPXfromDP does the same conversion through the resources' metrics and so works with any
 * Context.
 */
package com.jalberia.onemoreagain.v3.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabUtil {

    /**
     * Reads TabLayout's private "slidingTabIndicator" field (the tab strip) by reflection, then gives every tab an equal
     * width and side margins given in dip.
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = TabLayout.class;
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // When the field is not found, no tab is changed.
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip becomes pixels by multiplying by density, with the fraction truncated. For example,
        // density 2.75 and leftDip 5 give 13 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 splits the strip's width equally among all tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        Activity activity = ((Activity) context);
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static float getPXfromDP(float dp, Context context) {
        // Unlike the setIndicator path, this returns the unrounded float value.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
