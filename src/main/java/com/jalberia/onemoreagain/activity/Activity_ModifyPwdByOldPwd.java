/*
 * Runs a screen where the user changes their password by typing the old and the new one. Text and
 * focus events on the two fields decide when each field's clear button is visible. The OK button
 * and the keyboard's Done action on the new-password field both lead to doOK. doOK checks the
 * network and that both fields are filled, then passes a parameter map to mvpPresenter.updatePwd.
 * The contract's View callbacks then show or hide the progress dialog and handle success or
 * failure. mDialog is built in onCreate, so it must exist before any of those callbacks run.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdByOldPwdContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityModifyPwdByOldPwdPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

public class Activity_ModifyPwdByOldPwd extends MvpActivity<ActivityModifyPwdByOldPwdPresenter> implements
        ActivityModifyPwdByOldPwdContract.View {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_oldpwd)
    EditText txtOldpwd;
    @BindView(R.id.btn_clear_oldpwd)
    ImageButton btnClearOldpwd;
    @BindView(R.id.txt_newpwd)
    EditText txtNewpwd;
    @BindView(R.id.btn_clear_newpwd)
    ImageButton btnClearNewpwd;
    @BindView(R.id.btn_showhide)
    ImageButton btnShowhide;

    /**
     * When false, the new-password field is masked; each btn_showhide tap flips it. Only txtNewpwd
     * changes, and the old-password field keeps the input type from its layout.
     */
    private boolean isShowPwd = false;
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd_oldpwd);
        // 设置标题栏颜色
        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));

        // Bound fields are used right after the layout is set; the binding requires every one of
        // these ids to be in that layout.
        btnBarLeft.setImageResource(R.drawable.svg_back);
        title.setText("修改密码");

        // Built once and reused by showProgress and hideProgress. progress(true, 0) makes it an
        // indeterminate spinner with no numeric range.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hideProgress only hides the dialog so it can be shown again; dismiss here releases it
        // when the activity goes away.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    @Override
    public void updatePwdSuccess(UserModel response) {
        toastShow("密码保存成功");

        FileUtil.writeShared("xiayidan_client_system", "", "value0");
        FileUtil.writeShared("xiayidan_client_system", "", "value1");

        // A caller that started this screen for a result receives RESULT_OK only on this path;
        // failures leave the screen open.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updatePwdFail(int code, String errorMsg) {
        // On the offline code the login screen is opened on top, but this activity is not
        // finished.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(errorMsg);
        }
    }

    @Override protected ActivityModifyPwdByOldPwdPresenter createPresenter() {
        return new ActivityModifyPwdByOldPwdPresenter(this);
    }

    @OnTextChanged(R.id.txt_oldpwd)
    public void ontxtOldpwdTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing the first character shows the clear button, and deleting the last one
        // hides it. The visibility check skips a redundant setVisibility on every keystroke.
        if (txtOldpwd.getText().toString().equals("")) {
            btnClearOldpwd.setVisibility(View.GONE);
        } else if (btnClearOldpwd.getVisibility() != View.VISIBLE) {
            btnClearOldpwd.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(R.id.txt_newpwd)
    public void ontxtNewpwdTextChanged(CharSequence s, int start, int before, int count) {
        if (txtNewpwd.getText().toString().equals("")) {
            btnClearNewpwd.setVisibility(View.GONE);
        } else if (btnClearNewpwd.getVisibility() != View.VISIBLE) {
            btnClearNewpwd.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange({R.id.txt_oldpwd, R.id.txt_newpwd})
    public void onFocusChange(View view, boolean hasFocus) {
        // Reads view.hasFocus() rather than the hasFocus argument. Only the focused, non-empty
        // field shows its clear button, and losing focus always hides it.
        if (view.hasFocus()) {
            if (!((TextView) view).getText().toString().equals("")){
                switch (view.getId()) {
                    case R.id.txt_oldpwd:
                        btnClearOldpwd.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_newpwd:
                        btnClearNewpwd.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (view.getId()) {
                case R.id.txt_oldpwd:
                    btnClearOldpwd.setVisibility(View.GONE);
                    break;
                case R.id.txt_newpwd:
                    btnClearNewpwd.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction(R.id.txt_newpwd)
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The id check always passes because only txt_newpwd is bound here. Returning false leaves
        // the event unconsumed, so the system's default Done handling still runs after doOK.
        if (textView.getId() == R.id.txt_newpwd) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doOK();
            }
        }
        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_oldpwd, R.id.btn_showhide, R.id.btn_clear_newpwd, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_oldpwd:
                // Setting empty text fires the text watcher, which then hides this clear button.
                txtOldpwd.setText("");
                break;
            case R.id.btn_clear_newpwd:
                txtNewpwd.setText("");
                break;
            case R.id.btn_showhide:
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    // Changing the input type is what unmasks or masks the text. Example: the
                    // first tap sets isShowPwd to true, shows the text, and switches the icon to
                    // svg_pwdhide.
                    txtNewpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    btnShowhide.setBackgroundResource(R.drawable.svg_pwdhide);
                } else {
                    txtNewpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btnShowhide.setBackgroundResource(R.drawable.svg_pwdshow);
                }
                break;
            case R.id.btn_ok:
                doOK();
                break;
        }
    }

    private void doOK() {
        // The keyboard is hidden before any check, so it closes even when a check stops the
        // submit.
        DeviceUtil.hideKeyboard(txtNewpwd);

        // Checks run in order: network, then old password, then new password. The first failure
        // shows a message and returns without sending anything.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        // Only emptiness is tested; text made only of spaces passes and is sent as typed.
        if (txtOldpwd.getText().toString().isEmpty()) {
            MsgToastUtil.MsgBox(this, "请输入原密码");
            return;
        }

        if (txtNewpwd.getText().toString().isEmpty()) {
            MsgToastUtil.MsgBox(this, "请输入新密码");
            return;
        }

        // Starts from the application's default parameters that carry the token, then adds oldPwd
        // and pwd.
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("oldPwd", txtOldpwd.getText().toString());
        params.put("pwd", txtNewpwd.getText().toString());

        // Returns right after handing off the map; doOK does not wait for a result.
        mvpPresenter.updatePwd(params);
    }
}
