/*
 * Makes a ListView measure tall enough to show all its rows, for use inside a scrolling parent.
 */
package com.jalberia.onemoreagain.autoupdate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度随条目撑开的 ListView（放在滚动布局里时显示全部条目）。
 */
public class ListviewItemHeight extends ListView {

    public ListviewItemHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to be
        // the largest value that fits; AT_MOST with that size lets the list take the full height
        // of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
