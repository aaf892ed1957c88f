/*
 * Keeps one loading dialog per activity, created on the first showProgress and reused by later
 * show and dismiss calls; onDestroy dismisses it before the activity leaves MyApplication's list,
 * so it does not outlive the window.
 */
package com.jalberia.onemoreagain.utils.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.v3.ui.widget.DialogHelper;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;

/**
 * Activity 基类：设置布局后绑定 ButterKnife，并在 MyApplication 的 Activity 列表中登记自己。
 */
public class BaseActivity extends AppCompatActivity {

    public Activity mActivity;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is set before registration and gives subclasses this instance as a plain
        // Activity.
        mActivity = this;
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView means the views exist when ButterKnife looks them up;
        // only the layout-id overload is overridden, so the other setContentView forms skip
        // binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        MyApplication.getInstance().removeActivity(this);
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(String text) {
        ToastUtil.toast(this, text);
    }

    /**
     * 加载框在第一次显示时创建，之后重复使用。
     */
    public void showProgress() {
        if (dialog == null) {
            LinearLayout loadLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.loading_dialog_layout, null);
            dialog = DialogHelper.createDialog(this, loadLayout, false);
        }
        // Repeated calls reuse the same dialog, so a single dismissProgress hides it however many
        // shows came before.
        dialog.show();
    }

    public void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
