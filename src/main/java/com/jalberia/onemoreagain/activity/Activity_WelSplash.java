/*
 * Shows the guide layout. When its start button is tapped, it writes the first-run flag and moves
 * on to Activity_Main, and the bound button wires that tap to onStartClick.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

/**
 * 首次安装的引导页。Activity_Welcome 在 isFirstIn 为 false 时打开它；点击“立即体验”后记下
 * isFirstIn=true，并像欢迎页的另一个分支一样带着收到的参数进入 Activity_Main。
 */
public class Activity_WelSplash extends BaseActivity {

    @BindView(R.id.btn_start)
    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_splash);
    }

    @OnClick(R.id.btn_start)
    public void onStartClick() {
        SharedPreferences preferences = getSharedPreferences("xiayidan_onemoreagin", MODE_PRIVATE);
        // commit writes synchronously, so the flag is on disk before the next screen starts.
        preferences.edit().putBoolean("isFirstIn", true).commit();
        Intent intent = new Intent(this, Activity_Main.class);
        // Extras are forwarded only when this Intent has any; with none, Activity_Main starts from
        // a bare Intent.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing removes the guide from the back stack, so Back from Activity_Main does not
        // return here.
        finish();
    }
}
