/*
 * ImageView that clips its drawing to a rounded rectangle.
 */
package com.jalberia.onemoreagain.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片：绘制时按圆角矩形裁剪（圆角半径 5dp）。
 */
public class CanSetRoundImageView extends AppCompatImageView {
    private float radius;
    private Path path = new Path();
    private RectF rect = new RectF();

    public CanSetRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5dp in pixels, e.g. 15 on a screen with density 3.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on each draw, so size changes need no extra
        // handling. save and restore keep the clip from reaching anything drawn afterwards.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
