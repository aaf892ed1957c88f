/*
 * getItemOffsets sets only outRect.bottom, so left, top and right keep whatever the RecyclerView
 * passed in, and the last item also gets the space.
 */
package com.jalberia.onemoreagain.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目之间的间距（像素），加在每个条目下方
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
