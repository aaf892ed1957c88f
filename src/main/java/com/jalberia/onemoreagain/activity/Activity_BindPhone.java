/*
 * Lets the user attach a mobile number: it requests an SMS code for the typed number, locks the
 * code button behind a one-second countdown, then submits number and code to the presenter. Which
 * server calls run depends on bindToken from the launching intent: when it is missing or empty,
 * token-carrying default params go to sendMsgCodeAtChangeMobilePhone and updateMobilePhone;
 * otherwise plain default params go to sendMsgCode and mobileLogin, with bindToken added on
 * submit. The presenter answers through the success and fail callbacks here, which either update
 * the app-wide user and finish or show the error. One Handler and Runnable share secIndex to drive
 * the countdown label.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityBindPhoneContract;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBindPhonePresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

import org.json.JSONObject;

public class Activity_BindPhone extends MvpActivity<ActivityBindPhonePresenter> implements ActivityBindPhoneContract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.btn_clear_phone)
    ImageButton btnClearPhone;
    @BindView(R.id.btn_getvarcode)
    Button btnGetvarcode;
    @BindView(R.id.txt_varcode)
    EditText txtVarcode;
    @BindView(R.id.btn_clear_varcode)
    ImageButton btnClearVarcode;


    /**
     * Indeterminate progress dialog built once in onCreate and reused by showProgress and
     * hideProgress; hide keeps the instance for the next show, and onDestroy dismisses it.
     */
    private MaterialDialog mDialog;

    /**
     * Null or empty selects the token-carrying change-phone calls in both onClick and doOK; any
     * other value selects the send-code and login calls.
     */
    private String bindToken;
    private Handler handler = new Handler();
    /**
     * Seconds left before the code button is enabled again; set to 60 when a code is sent and
     * lowered by one per tick.
     */
    private int secIndex;
    /**
     * Each run first decrements secIndex, then either restores the button label and enables it at
     * zero or below, or shows the count and reposts itself one second later. Starting from 60, the
     * label reads 59 after the first second and the button comes back after 60 runs.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            secIndex--;
            if (secIndex <= 0) {
                btnGetvarcode.setText("获取验证码");
                btnGetvarcode.setEnabled(true);
            } else {
                btnGetvarcode.setText("" + secIndex);
                handler.postDelayed(this, 1000);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindingphone);

        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));
        title.setText("绑定手机");

        btnBarLeft.setImageResource(R.drawable.svg_back);

        // progress(true, 0) makes the dialog an indeterminate spinner, so no max or progress value
        // is ever set.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0).build();

        // Without extras bindToken stays null, which leads to the change-phone path.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bindToken = bundle.getString("bindToken");
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick stops the runnable from touching the button after the activity
        // is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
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
    public void updateMobilePhoneSuccess(UserModel userModel) {
        // Copies the returned user into the app-wide user object before closing this screen.
        MyApplication.getInstance().getUser_2().initWithUserModel(userModel);
        toastShow("绑定手机成功");
        finish();
    }

    @Override
    public void updateMobilePhoneFail(int errorCode, String errorMsg) {
        // When MyApplication.isOutOfLine accepts the code, the offline message is shown and the
        // login screen is started on top of this one, which stays open; any other code only shows
        // the server message.
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(errorMsg);
        }
    }

    @Override
    public void sendMsgCodeAtChangeMobilePhoneSuccess(JSONObject jsonObject) {
        // Removing callbacks before posting keeps a second success during a running countdown from
        // starting a second tick chain, which would make the count drop twice per second.
        secIndex = 60;
        btnGetvarcode.setEnabled(false);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        // The number is read from the field again and passed through CommonUtil.HidePhone for the
        // confirmation text.
        toastShow("验证码已经发送至手机" + CommonUtil.HidePhone(txtPhone.getText().toString()));
    }

    @Override
    public void sendMsgCodeAtChangeMobilePhoneFail(int errorCode, String errorMsg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(errorMsg);
        }
    }

    @Override
    public void sendMsgCodeSuccess(JSONObject jsonObject) {
        // Same countdown start as the change-phone success, used on the bindToken path.
        secIndex = 60;
        btnGetvarcode.setEnabled(false);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        toastShow("验证码已经发送至手机" + CommonUtil.HidePhone(txtPhone.getText().toString()));
    }

    /**
     * No isOutOfLine check on this path; every failure just shows the message.
     */
    @Override
    public void sendMsgCodeFail(int errorCode, String errorMsg) {
        toastShow(errorMsg);
    }

    @Override
    public void mobileLoginSuccess(LoginModel loginModel) {
        // Stores the login result through initWithToken and hands RESULT_OK back to the activity
        // that started this one for a result.
        MyApplication.getInstance().getUser_2().initWithToken(loginModel);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void mobileLoginFail(int errorCode, String errorMsg) {
        hideProgress();
        toastShow(errorMsg);
    }

    @Override
    protected ActivityBindPhonePresenter createPresenter() {
        return new ActivityBindPhonePresenter(this);
    }

    /**
     * The clear button follows the field: gone when empty, made visible once text appears, with
     * the visibility check skipping a redundant set.
     */
    @OnTextChanged(R.id.txt_phone)
    public void ontxtPhoneTextChanged(CharSequence text, int start, int before, int count) {
        if (txtPhone.getText().toString().equals("")) {
            btnClearPhone.setVisibility(View.GONE);
        } else if (btnClearPhone.getVisibility() != View.VISIBLE) {
            btnClearPhone.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(R.id.txt_varcode)
    public void ontxtVarcodeTextChanged(CharSequence text, int start, int before, int count) {
        if (txtVarcode.getText().toString().equals("")) {
            btnClearVarcode.setVisibility(View.GONE);
        } else if (btnClearVarcode.getVisibility() != View.VISIBLE) {
            btnClearVarcode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by both fields and reads view.hasFocus() rather than the argument. Gaining focus
     * shows that field's clear button only if it already has text; losing focus always hides it,
     * so at most the focused field shows one.
     */
    @OnFocusChange({R.id.txt_phone, R.id.txt_varcode})
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.hasFocus()) {
            String fieldText = ((TextView) view).getText().toString();
            if (fieldText.equals(""))
                return;

            switch (view.getId()) {
                case R.id.txt_phone:
                    btnClearPhone.setVisibility(View.VISIBLE);
                    break;
                case R.id.txt_varcode:
                    btnClearVarcode.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.txt_phone:
                    btnClearPhone.setVisibility(View.GONE);
                    break;
                case R.id.txt_varcode:
                    btnClearVarcode.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Done on the code field submits; returning false leaves the event unconsumed so the
     * keyboard's default handling still runs.
     */
    @OnEditorAction(R.id.txt_varcode)
    public boolean onEditorAction(TextView textView, int pos, KeyEvent event) {
        if (textView.getId() == R.id.txt_varcode && pos == EditorInfo.IME_ACTION_DONE) {
            doOK();
        }

        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_phone, R.id.btn_clear_varcode, R.id.btn_ok
            , R.id.btn_getvarcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_phone:
                txtPhone.setText("");
                break;
            case R.id.btn_clear_varcode:
                txtVarcode.setText("");
                break;
            // Checks run in order, empty number, format through CommonUtil.isHandset, then
            // network, and stop at the first failure with a toast, so a code is requested only
            // when all pass.
            case R.id.btn_getvarcode: {
                DeviceUtil.hideKeyboard(txtPhone);
                if (txtPhone.getText().toString().isEmpty()) {
                    toastShow("请输入手机号码");
                    return;
                }

                if (!CommonUtil.isHandset(txtPhone.getText().toString())) {
                    toastShow("请输入正确的手机号码");
                    return;
                }

                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    return;
                }

                // Both branches put the typed number under mobilePhone; only the params source and
                // the presenter call differ.
                if (bindToken == null || bindToken.length() <= 0) {
                    //传递token
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("mobilePhone", txtPhone.getText().toString());
                    mvpPresenter.sendMsgCodeAtChangeMobilePhone(params);
                } else {
                    //不传递token
                    Map<String, String> params = MyApplication.getDefaultParams();
                    params.put("mobilePhone", txtPhone.getText().toString());
                    mvpPresenter.sendMsgCode(params);
                }
            }
            break;
            case R.id.btn_ok:
                doOK();
                break;
        }
    }

    /**
     * Submit step shared by the OK button and the keyboard Done action: network first, then
     * non-empty number and code, stopping with a toast at the first miss. The number format is not
     * checked on this path.
     */
    private void doOK() {
        DeviceUtil.hideKeyboard(txtVarcode);

        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("当前手机没有可用的网络连接");
            return;
        }

        if (txtPhone.getText().toString().isEmpty()) {
            toastShow("请输入手机号码");
            return;
        }
        if (txtVarcode.getText().toString().isEmpty()) {
            toastShow("请输入验证码");
            return;
        }

        if (txtVarcode.getText().toString().isEmpty()) {
            toastShow("请输入验证码");
            return;
        }


        // Without bindToken the number and code update the signed-in user's phone; with it they go
        // to mobileLogin together with bindToken, whose result arrives in mobileLoginSuccess or
        // mobileLoginFail.
        if (bindToken == null || bindToken.length() <= 0) {
            //传递token
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            params.put("mobilePhone", txtPhone.getText().toString());
            params.put("msgCode", txtVarcode.getText().toString());
            mvpPresenter.updateMobilePhone(params);
        } else {
            //不传递token
            Map<String, String> params = MyApplication.getDefaultParams();
            params.put("mobilePhone", txtPhone.getText().toString());
            params.put("msgCode", txtVarcode.getText().toString());
            params.put("bindToken", bindToken);
            mvpPresenter.mobileLogin(params);
        }
    }
}
