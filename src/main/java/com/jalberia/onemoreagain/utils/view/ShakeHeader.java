/*
 * Pull-to-refresh header for SmartRefreshLayout that shows three icons in a centered row, each
 * rocking back and forth while a refresh runs. initView builds each icon's rotation animator once,
 * and they are reused. onStartAnimator starts all three animators. onFinish ends them and asks the
 * layout to wait 500 ms before springing back. The header moves down with the content and ignores
 * drag progress, color changes, state changes and horizontal drags.
 */
package com.jalberia.onemoreagain.utils.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ShakeHeader extends LinearLayout implements RefreshHeader {

    private ImageView acivieView,acivieView1,acivieView2;
    private TextView mHeaderText;
    private ObjectAnimator objectAnimator,objectAnimator1,objectAnimator2;

    public ShakeHeader(Context context) {
        super(context);
        initView(context);
    }

    public ShakeHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShakeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the animators already exist by the time onStartAnimator or
     * onFinish runs.
     */
    public void initView(Context context) {
        setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mHeaderText.setText("每日生鲜 一小时达");
        mHeaderText.setTextSize(12);
        acivieView = new ImageView(context);
        acivieView1 = new ImageView(context);
        acivieView2 = new ImageView(context);
        acivieView.setImageResource(R.drawable.shake1);
        acivieView1.setImageResource(R.drawable.shake2);
        acivieView2.setImageResource(R.drawable.shake3);
        // Each icon swings ±30 degrees within a 2000 ms cycle.
        objectAnimator = prepareShakeByPropertyAnim(acivieView, 30, 2000);
        objectAnimator1 = prepareShakeByPropertyAnim(acivieView1, 30, 2000);
        objectAnimator2 = prepareShakeByPropertyAnim(acivieView2, 30, 2000);
        addView(acivieView);
        addView(acivieView1);
        addView(acivieView2);
        // All three icons share one LayoutParams instance: 20dp square with 10 px margins on every
        // side. Changing it therefore affects all of them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        lp.setMargins(10,10,10,10);
        acivieView.setLayoutParams(lp);
        acivieView1.setLayoutParams(lp);
        acivieView2.setLayoutParams(lp);
        // A minimum height of 60dp leaves room for the 20dp icons plus their margins.
        this.setMinimumHeight(DensityUtil.dp2px(60));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header down together with the content while pulling.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        //开始初始化
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        //手指拖动下拉
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        //释放动作
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // The animators repeat without end, so they keep running until onFinish ends them.
        this.objectAnimator.start();
        this.objectAnimator1.start();
        this.objectAnimator2.start();//头部动画，开启动画
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // end() sets each animator to its final keyframe, 0 degrees, so the icons stop upright.
        this.objectAnimator.end();
        this.objectAnimator1.end();
        this.objectAnimator2.end();
        return 500;// 延迟500毫秒之后再弹回
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drags are not supported, which matches the empty onHorizontalDrag.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        //横向拖动百分比
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Returns null for a null view. The keyframes alternate between -d and +d at each tenth of the
     * cycle from 0.1 to 0.9, starting and ending at 0. With d = 30 and 2000 ms, the icon reaches
     * -30° at 200 ms, +30° at 400 ms, and 0 again at 2000 ms.
     */
    private ObjectAnimator prepareShakeByPropertyAnim(View targetView, float shakeDegrees, long shakeDuration) {
        if (targetView == null) return null;
        Property<View, Float> rotation = View.ROTATION;
        PropertyValuesHolder holderRotate = PropertyValuesHolder.ofKeyframe(rotation,
                Keyframe.ofFloat(0.0F, 0.0F),
                Keyframe.ofFloat(0.1F, -shakeDegrees),
                Keyframe.ofFloat(0.2F, shakeDegrees),
                Keyframe.ofFloat(0.3F, -shakeDegrees),
                Keyframe.ofFloat(0.4F, shakeDegrees),
                Keyframe.ofFloat(0.5F, -shakeDegrees),
                Keyframe.ofFloat(0.6F, shakeDegrees),
                Keyframe.ofFloat(0.7F, -shakeDegrees),
                Keyframe.ofFloat(0.8F, shakeDegrees),
                Keyframe.ofFloat(0.9F, -shakeDegrees),
                Keyframe.ofFloat(1.0F, 0.0F)
        );
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView, holderRotate);
        objectAnimator.setDuration(shakeDuration);
        // Linear timing makes each keyframe land exactly at its listed fraction of the duration.
        objectAnimator.setInterpolator(new LinearInterpolator());
        // Repeats forever; only an end() call, as in onFinish, stops it.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        return objectAnimator;
    }
}
