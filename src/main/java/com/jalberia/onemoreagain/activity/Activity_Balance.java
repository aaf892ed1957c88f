/*
 * Shows the signed-in user's balance with a yen sign and closes when the back button is pressed.
 */
package com.jalberia.onemoreagain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

/**
 *
 * 功能 我的余额
 */
public class Activity_Balance extends BaseActivity {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lbl_balance)
    TextView lblBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybalance);

        title.setText("我的钱包");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        // The balance is read once from MyApplication's stored user when the screen is created, so
        // it shows the value as of opening.
        lblBalance.setText("¥" + MyApplication.numberFormattter(MyApplication.getInstance().getUser_2().getBalance()));
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_top_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_top_up:
                break;
        }
    }
}
