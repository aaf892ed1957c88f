/*
 * Lets a logged-in user set a payment password. One button asks the presenter to send a
 * verification code, and another sends that code plus the grid entry to the presenter. The
 * presenter answers through the View callbacks below. After a code is sent, a Handler countdown
 * keeps the code button disabled for 60 seconds. Failures whose status MyApplication.isOutOfLine
 * accepts open Activity_Login, while other failures only show the message.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdPayContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityModifyPwdPayPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

import org.json.JSONObject;

public class Activity_ModifyPwdPay extends MvpActivity<ActivityModifyPwdPayPresenter> implements ActivityModifyPwdPayContract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_varcode)
    EditText txtVarcode;
    @BindView(R.id.btn_clear_varcode)
    ImageButton btnClearVarcode;
    @BindView(R.id.gridpasswordview)
    GridPasswordView gridpasswordview;
    @BindView(R.id.btn_getvarcode)
    Button btnGetvarcode;


    /**
     * Seconds left before the code button is re-enabled. It is set to 60 on each successful send
     * and lowered only by runnable.
     */
    private int secIndex;
    private Handler handler = new Handler();
    private MaterialDialog mDialog;

    // Counts down the resend delay once per second, then re-enables the button
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The decrement comes before the check. Starting at 60, the first tick shows 59, and
            // the 60th tick reaches 0 and re-enables the button, about 60 seconds after the send.
            secIndex--;

            if (secIndex <= 0) {
                btnGetvarcode.setText("获取验证码");
                btnGetvarcode.setEnabled(true);
                return;
            } else {
                btnGetvarcode.setText(secIndex + "");
                // Reposting itself is what keeps the loop going; the return branch above ends it
                // simply by not posting again.
                handler.postDelayed(this, 1000);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd_pay);

        btnBarLeft.setImageResource(R.drawable.svg_back);
        title.setText("支付密码");

        // Builds an indeterminate dialog once, without showing it. showProgress and hideProgress
        // reuse it around presenter requests.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks stops the countdown from touching the button after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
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
    public void sendMsgCodeAtSetPayPwdSuccess(JSONObject responseBody) {
        secIndex = 60;
        btnGetvarcode.setEnabled(false);
        // Removing first means a second success during a countdown restarts it at 60, instead of
        // running two loops that would each subtract a second per tick.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);

        toastShow("验证码已经发送至你绑定的手机");
    }

    @Override
    public void sendMsgCodeAtSetPayPwdFail(int statusCode, String errormsg) {
        // The offline case starts the login screen on top of this one without finishing it. Any
        // other status only toasts errormsg.
        if (MyApplication.isOutOfLine(statusCode)) {
            toastShow(getString(R.string.offline));

            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(errormsg);
        }
    }

    @Override
    public void updatePayPwdSuccess(UserModel newUser) {
        toastShow("支付密码设置成功！");
        // Finishing only on success leaves the typed code and password in place after a failure,
        // so the user can retry.
        finish();
    }

    @Override
    public void updatePayPwdFail(int statusCode, String errormsg) {
        // Same offline handling as sendMsgCodeAtSetPayPwdFail.
        if (MyApplication.isOutOfLine(statusCode)) {
            toastShow(getString(R.string.offline));

            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(errormsg);
        }

    }


    @Override
    protected ActivityModifyPwdPayPresenter createPresenter() {
        return new ActivityModifyPwdPayPresenter(this);
    }

    /**
     * One handler serves four ids by switching on the clicked view's id. btn_ok has no field and
     * reaches this code only through the click binding.
     */
    @OnClick({R.id.btn_bar_left, R.id.btn_ok, R.id.btn_clear_varcode, R.id.btn_getvarcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_varcode:
                txtVarcode.setText("");
                break;
            case R.id.btn_getvarcode:
                DeviceUtil.hideKeyboard(txtVarcode);
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    return;
                }

                // The code request carries only the default token parameters and no field from
                // this screen.
                Map<String, String> params2 = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.sendMsgCodeAtSetPayPwd(params2);
                break;
            case R.id.btn_ok:
                doOK();
                break;
        }
    }

    /**
     * Runs its checks in order: network, code, empty password, short password. The first failure
     * toasts and returns, so updatePayPwd runs only when all pass. For example, code "1234" with
     * password "123" stops at the length check.
     */
    private void doOK() {
        DeviceUtil.hideKeyboard(txtVarcode);
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }


        if (txtVarcode.getText().toString().isEmpty()) {
            toastShow("请输入验证码");
            return;
        }

        if (gridpasswordview.getPassWord().isEmpty()) {
            toastShow("请输入密码");
            return;
        }

        if (gridpasswordview.getPassWord().length() < 6) {
            toastShow("请输入6位支付密码");
            return;
        }


        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        // The password and code travel under the keys payPwd and msgCode, added to the same map as
        // the token parameters.
        params.put("payPwd", gridpasswordview.getPassWord());
        params.put("msgCode", txtVarcode.getText().toString());
        mvpPresenter.updatePayPwd(params);
    }

    @OnTextChanged(R.id.txt_varcode)
    public void ontxtVarcodeTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the field has text. The visibility test skips
        // re-setting VISIBLE on every keystroke.
        if (txtVarcode.getText().toString().equals("")) {
            btnClearVarcode.setVisibility(View.GONE);
        } else if (btnClearVarcode.getVisibility() != View.VISIBLE) {
            btnClearVarcode.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange(R.id.txt_varcode)
    public void onFocusChange(View view, boolean hasFocus) {
        // On gaining focus, an empty field leaves the button untouched. On losing focus the button
        // is always hidden, so it shows only in a focused, non-empty field.
        if (view.hasFocus()) {
            if (((TextView) view).getText().toString().equals(""))
                return;

            switch (view.getId()) {
                case R.id.txt_varcode:
                    btnClearVarcode.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.txt_varcode:
                    btnClearVarcode.setVisibility(View.GONE);
                    break;
            }
        }
    }


}
