/*
 * Base activity for v3 screens. onCreate styles the status bar, builds a loading dialog and
 * registers the activity with MyApplication, which onDestroy undoes. Between onResume and onPause
 * it listens for the "loginCheck" broadcast, and when one arrives it shows the offline message and
 * opens Activity_Login. showProgress and dismissProgress show and hide that single dialog, and
 * both do nothing if it is null.
 */
package com.jalberia.onemoreagain.v3.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.v3.ui.widget.DialogHelper;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;

public abstract class V3BaseActivity extends AppCompatActivity {

    public Activity mActivity;
    private Dialog dialog;
    private LoginCheckReceiver loginCheckReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UiUtil.transparencyBar(this);
        UiUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        mActivity = this;

        LinearLayout loadLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.loading_dialog_layout, null);
        // The dialog is built once per activity and reused by every showProgress and
        // dismissProgress call.
        dialog = DialogHelper.createDialog(this, loadLayout, false);

        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        JPushInterface.onResume(this);

        // A new receiver is registered on each resume and unregistered on each pause, so only the
        // resumed activity reacts to the broadcast. The two calls must stay paired, because
        // unregisterReceiver throws for a receiver that is not registered.
        loginCheckReceiver = new LoginCheckReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginCheck");
        registerReceiver(loginCheckReceiver,intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        unregisterReceiver(loginCheckReceiver);
    }

    public void toast(String text) {
        ToastUtil.toast(this, text);
    }

    public void showProgress() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 用广播接收下线通知
     */
    class LoginCheckReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The action is checked again even though the filter only admits "loginCheck". A null
            // action is rejected before equals is called.
            if (null != intent.getAction() && intent.getAction().equals("loginCheck"))
            {
                toast(getString(R.string.offline));
                // The login screen is started on top of this activity, and this activity is not
                // finished here.
                Intent refreshView = new Intent(mActivity, Activity_Login.class);
                startActivity(refreshView);
            }
        }
    }
}
