/*
 * Dialog that shows a coupon's reduction amount and minimum spend and forwards button taps to a
 * listener. setData and setListener must be called before the dialog is first shown. onCreate
 * reads the model at once, and the click handlers call the listener without a null check.
 * animation moves dialog_layout, so it needs onCreate to have run first.
 */
package com.jalberia.onemoreagain.utils.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.main.listener.RedPackDialogListener;
import com.jalberia.onemoreagain.mvp.model.GroupDiscountModel;
import com.jalberia.onemoreagain.utils.MyApplication;

public class RedPackDialog extends Dialog  {
    RelativeLayout dialog_layout;
    private Context context;
    RedPackDialogListener listener;
    GroupDiscountModel model;
    public RedPackDialog(@NonNull Context context) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
    }


    public void setListener(RedPackDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局并显示红包数据
        setContentView(R.layout.dialog_red_pack);
        dialog_layout  = (RelativeLayout) findViewById(R.id.dialog_layout);
        ImageView imageView = (ImageView) findViewById(R.id.dialog_button);
        TextView red_money = (TextView)findViewById(R.id.red_money);
        MyApplication.getInstance();
        red_money.setText(MyApplication.numberFormattterZero(model.getData().getReduceCost()));
        TextView red_manjian = (TextView)findViewById(R.id.red_manjian);
        MyApplication.getInstance();
        // The label reads 满{least cost}元可用, the minimum spend at which the coupon applies.
        red_manjian.setText("满"+ MyApplication.numberFormattterZero(model.getData().getLeastCost())+"元可用");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The save callback receives the coupon id converted to text.
                    listener.onDialogSaveClick(String.valueOf(model.getData().getCouponId()));
            }
        });

        ImageView red_delete = (ImageView) findViewById(R.id.red_delete);
        red_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is left to the listener; the dialog does not dismiss itself here.
                listener.onDialogCloseClick();
            }
        });
    }

    /**
     * delayMills is the duration in ms of both translations, which run together. For example, 500
     * slides the layout 300 px right and 300 px down, a diagonal move over half a second.
     */
    public void animation(int delayMills) {
        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator maTranslationX = ObjectAnimator.ofFloat(dialog_layout,"translationX",0f,300f).setDuration(delayMills);
        ObjectAnimator maTranslationY = ObjectAnimator.ofFloat(dialog_layout,"translationY",0f,300f).setDuration(delayMills);
        animatorSet.playTogether(maTranslationX,maTranslationY);
        animatorSet.start();

    }

    /**
     * onCreate reads the model only once, so setting a new one after the dialog is created does
     * not refresh the text.
     */
    public void setData(GroupDiscountModel model) {
        this.model = model;
    }


}
