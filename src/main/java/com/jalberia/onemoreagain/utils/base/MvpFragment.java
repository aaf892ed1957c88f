/*
 * Fragment base that keeps a presenter, the host activity and one reusable loading dialog. The
 * presenter is made in onCreate before super runs, and views are bound with ButterKnife once they
 * exist. onDestroy dismisses the dialog and detaches the presenter.
 */
package com.jalberia.onemoreagain.utils.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.DialogHelper;

/**
 * 带 Presenter 的 Fragment：创建时生成 Presenter，视图创建后绑定 ButterKnife。
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment {
    protected P mvpPresenter;
    /**
     * Null until onAttach. toastShow and showProgressDialog pass it as their context.
     */
    public Activity mActivity;
    private Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views that subclasses bind through ButterKnife are set only from here on, so code in
        // onCreateView cannot use them.
        ButterKnife.bind(this, view);
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still on screen when the fragment goes away.
        if (dialog != null) {
            dialog.dismiss();
        }
        // 有的页面没有 Presenter（createPresenter 返回 null）
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    public void toastShow(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载框在第一次显示时创建，之后重复使用。
     */
    public void showProgressDialog() {
        if (dialog == null) {
            LinearLayout loadLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.loading_dialog_layout, null);
            dialog = DialogHelper.createDialog(mActivity, loadLayout, false);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing if the dialog was never created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
