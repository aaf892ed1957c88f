/*
 * Converts dp to pixels using the display density, adding 0.5 so the truncating cast rounds: 3dp
 * at density 1.5 gives 4.5 + 0.5, so 5px.
 */
package com.jalberia.onemoreagain.autoupdate;

import android.content.Context;

/**
 * dp 转 px
 */
public class Dip2Px {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
