/*
 * Runs the login screen, which offers password login, SMS-code login and sign-in through the WX
 * and QQ SDKs, and hands each request to ActivityLoginPresenter as a parameter map. Results come
 * back through the contract callbacks here. Each success path that does not need binding stores
 * the returned token on MyApplication's user object, plus cookies when present, and then asks the
 * presenter for the member profile using the token-based default parameters. A WX or QQ status of
 * 2 goes through Activity_BindPhone first, and its OK result resumes at the member fetch. Only
 * getMemberSuccess sets RESULT_OK and finishes.
 */
package com.jalberia.onemoreagain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityLoginContract;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityLoginPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the contract's View. Input checks and SDK calls happen here, network work goes to
 * mvpPresenter, and the overridden callbacks receive what the presenter reports.
 */
public class Activity_Login extends MvpActivity<ActivityLoginPresenter> implements ActivityLoginContract.View {

    public static Activity_Login instance = null; // 声明一个静态变量保存类的实例


    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_right)
    Button btnBarRight;
    @BindView(R.id.txt_account)
    EditText txtAccount;
    @BindView(R.id.btn_clear_account)
    ImageButton btnClearAccount;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.btn_clear_phone)
    ImageButton btnClearPhone;
    @BindView(R.id.txt_pwd)
    EditText txtPwd;
    @BindView(R.id.btn_clear_pwd)
    ImageButton btnClearPwd;
    @BindView(R.id.layout_accountpwd)
    LinearLayout layoutAccountpwd;
    @BindView(R.id.txt_varcode)
    EditText txtVarcode;
    @BindView(R.id.btn_clear_varcode)
    ImageButton btnClearVarcode;
    @BindView(R.id.btn_getvarcode)
    Button btnGetvarcode;
    @BindView(R.id.layout_phonecode)
    LinearLayout layoutPhonecode;
    @BindView(R.id.lbl_tips)
    TextView lblTips;
    @BindView(R.id.layout_forgetpwd)
    LinearLayout layoutForgetpwd;


    /**
     * True shows the account/password form and false shows the phone/code form. It starts false,
     * so the code form is the default, and the title-bar right button flips it.
     */
    private boolean isLoginBypwd = false;

    /**
     * Built once in onCreate as an indeterminate progress dialog. hideProgress only hides it so it
     * can be shown again, and onDestroy dismisses it.
     */
    private MaterialDialog mDialog;

    /**
     * Guards the QQ and WX buttons against repeated taps while an SDK sign-in is under way. It is
     * set true on the first tap and cleared in onResume.
     */
    private boolean isLogin;

    /**
     * Optional location sent with code login. All three must be non-null or none of them is sent.
     */
    private String province;
    private String city;
    private String area;


    public void backBtnOnClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        UiUtil.setBarColor(this, getResources().getColor(R.color.white_normalColor));
        instance = this;
        title.setText("登录");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        // The right button names the mode that a tap switches to, so while code mode is active it
        // offers password login.
        btnBarRight.setText("密码登录");
        isLoginBypwd = false;
        // progress(true, 0) makes the dialog indeterminate. Building it here lets showProgress and
        // hideProgress reuse one instance.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0).build();

        lblTips.setText(getClickableSpan());
        // LinkMovementMethod is what lets the ClickableSpan in the tip text receive taps. Without
        // it the agreement link renders but does nothing.
        lblTips.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void toastShow(String msg) {
        // Null or empty messages are dropped, so callbacks can pass server messages through
        // unchecked. The static toast field keeps only the latest toast.
        if (msg != null && !msg.isEmpty()) {
            toast = Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the QQ and WX buttons each time the screen returns to the foreground, including
        // after an SDK screen closes.
        isLogin = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so the runnable cannot touch the code button after
        // the screen is gone.
        handler.removeCallbacks(runnable);
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // Hiding rather than dismissing keeps the dialog usable for the next request.
        mDialog.hide();
    }

    @Override
    public void loginSuccess(HttpResult<LoginModel> model) {
        // Stores the login token, and the cookies only when the response carries them, before the
        // member request is built from the default token parameters.
        MyApplication.getInstance().getUser_2().initWithToken(model.getData());
        if (model.getCookies() != null) {
            MyApplication.getInstance().initWithCookie(model.getCookies());
        }

        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(map);
    }

    @Override
    public void loginFail(int code, String msg) {
        hideProgress();
        toastShow(msg);
    }

    /**
     * Seconds left on the resend countdown. It is set to 60 when a code is sent and decremented by
     * the runnable.
     */
    private int secIndex;
    private Handler handler = new Handler();
    /**
     * Ticks once a second on the activity's handler. From 60, the first tick after one second
     * shows 59, the tick at 59 seconds shows 1, and the tick at 60 seconds reaches 0, which
     * restores the label and re-enables the button. Each tick before that posts itself again.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            secIndex--;
            if (secIndex <= 0) {
                btnGetvarcode.setText("获取验证码");
                btnGetvarcode.setEnabled(true);
            } else {
                btnGetvarcode.setText(secIndex + "");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void sendMsgCodeSuccess(JSONObject model) {
        secIndex = 60;
        // The button stays disabled during the countdown. Any earlier chain of ticks is removed
        // before posting, so only one countdown runs at a time.
        btnGetvarcode.setEnabled(false);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        // The number is masked by CommonUtil.HidePhone before it appears in the toast.
        toastShow("验证码已经发送至手机" + CommonUtil.HidePhone(txtPhone.getText().toString()));
    }

    @Override
    public void sendMsgCodeFail(int code, String msg) {

        toastShow(msg);
    }

    @Override
    public void mobileLoginSuccess(HttpResult<LoginModel> model) {
        // Unlike password login, code login also shows any message the server returned before it
        // continues to the member fetch.
        if (!TextUtils.isEmpty(model.getMessage())) {
            toastShow(model.getMessage());
        }
        MyApplication.getInstance().getUser_2().initWithToken(model.getData());
        if (model.getCookies() != null) {
            MyApplication.getInstance().initWithCookie(model.getCookies());
        }

        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(map);
    }

    @Override
    public void mobileLoginFail(int code, String msg) {
        hideProgress();
        toastShow(msg);
    }

    @Override
    public void doWXloginSuccess(HttpResult<LoginModel> model) {
        // Status 2 triggers the bind-phone toast. The result string goes to Activity_BindPhone as
        // bindToken under request code 1, and onActivityResult resumes from there. Any other
        // status is handled as a completed login.
        if (model.getData().getStatus() == 2) {
            toastShow("需要绑定手机号码");
            Bundle b = new Bundle();
            b.putString("bindToken", model.getData().getResult());
            Intent i = new Intent(Activity_Login.this, Activity_BindPhone.class);
            i.putExtras(b);
            startActivityForResult(i, 1);
        } else {
            MyApplication.getInstance().getUser_2().initWithToken(model.getData());
            if (model.getCookies() != null) {
                MyApplication.getInstance().initWithCookie(model.getCookies());
            }

            Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getMember(map);
        }
    }

    @Override
    public void doWXloginFail(int code, String msg) {
        hideProgress();
        toastShow(msg);
    }

    @Override
    public void doQQloginSuccess(HttpResult<LoginModel> model) {
        // Same branching as WX login: status 2 sends the result as bindToken to Activity_BindPhone
        // under request code 1, and otherwise the token is stored and the member fetch follows.
        if (model.getData().getStatus() == 2) {
            toastShow("需要绑定手机号码");
            Bundle b = new Bundle();
            b.putString("bindToken", model.getData().getResult());
            Intent i = new Intent(Activity_Login.this, Activity_BindPhone.class);
            i.putExtras(b);
            startActivityForResult(i, 1);
        } else {
            MyApplication.getInstance().getUser_2().initWithToken(model.getData());
            if (model.getCookies() != null) {
                MyApplication.getInstance().initWithCookie(model.getCookies());
            }

            Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getMember(map);
        }
    }

    @Override
    public void doQQloginFail(int code, String msg) {
        hideProgress();
        toastShow(msg);
    }

    @Override
    public void getMemberSuccess(HttpResult<UserModel> model) {
        // Stores the profile. If the main screen exists, its autoUpDeviceInfo runs through the
        // static Activity_Main.instance before RESULT_OK is returned to the caller.
        MyApplication.getInstance().getUser_2().initWithUserModel(model.getData());

        if (MyApplication.getInstance().isHaveMainActivity()) {
            Activity_Main.instance.autoUpDeviceInfo();
        }

        toastShow("登录成功");
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void getMemberFail(int code, String msg) {
        // Only a toast is shown and the screen stays open.
        toastShow(msg);

    }

    @Override
    protected ActivityLoginPresenter createPresenter() {
        // Hands this activity to the presenter as its ActivityLoginContract.View.
        return new ActivityLoginPresenter(this);
    }


    // Handles the QQ login result and the return from phone binding
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) { // == -1
            // Results for request code 11101 are passed to the Tencent object's handleLoginData
            // with a new BaseUiListener, whose onComplete leads to doQQlogin.
            if (requestCode == 11101) {
                MyApplication.getInstance().getmTencent().handleLoginData(data, new BaseUiListener());
            } else if (requestCode == 1) {
                // Request code 1 is the bind-phone screen started by the WX and QQ success
                // callbacks. On OK the member fetch runs directly, and no token is stored in this
                // branch.
                Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getMember(map);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @OnTextChanged(R.id.txt_account)
    public void ontxtAccountTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the clear button only while the field has text, and the visibility check skips
        // redundant updates. The handlers for phone, code and password follow the same pattern.
        if (txtAccount.getText().toString().equals("")) {
            btnClearAccount.setVisibility(View.GONE);
        } else {
            if (btnClearAccount.getVisibility() != View.VISIBLE) {
                btnClearAccount.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_phone)
    public void ontxtPhoneTextChanged(CharSequence s, int start, int before, int count) {
        if (txtPhone.getText().toString().equals("")) {
            btnClearPhone.setVisibility(View.GONE);
        } else {
            if (btnClearPhone.getVisibility() != View.VISIBLE) {
                btnClearPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_varcode)
    public void ontxtVarcodeTextChanged(CharSequence s, int start, int before, int count) {
        if (txtVarcode.getText().toString().equals("")) {
            btnClearVarcode.setVisibility(View.GONE);
        } else {
            if (btnClearVarcode.getVisibility() != View.VISIBLE) {
                btnClearVarcode.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_pwd)
    public void ontxtPwdTextChanged(CharSequence s, int start, int before, int count) {
        if (txtPwd.getText().toString().equals("")) {
            btnClearPwd.setVisibility(View.GONE);
        } else {
            if (btnClearPwd.getVisibility() != View.VISIBLE) {
                btnClearPwd.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnFocusChange({R.id.txt_account, R.id.txt_phone, R.id.txt_pwd, R.id.txt_varcode})
    public void onFocusChange(View v, boolean hasFocus) {
        // A field's clear button appears on gaining focus only if the field has text, and it is
        // hidden whenever the field loses focus.
        if (v.hasFocus()) {
            if (!((TextView) v).getText().toString().equals("")) {
                switch (v.getId()) {
                    case R.id.txt_account:
                        btnClearAccount.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_phone:
                        btnClearPhone.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_pwd:
                        btnClearPwd.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_varcode:
                        btnClearVarcode.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_account:
                    btnClearAccount.setVisibility(View.GONE);
                    break;
                case R.id.txt_phone:
                    btnClearPhone.setVisibility(View.GONE);
                    break;
                case R.id.txt_pwd:
                    btnClearPwd.setVisibility(View.GONE);
                    break;
                case R.id.txt_varcode:
                    btnClearVarcode.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction({R.id.txt_pwd, R.id.txt_varcode})
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The Done key submits whichever form the field belongs to. Returning false leaves the
        // action unconsumed, so the framework's default handling still runs.
        switch (view.getId()) {
            case R.id.txt_varcode:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doLoginByVarCode();
                }
                break;
            case R.id.txt_pwd:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doLoginByPwd();
                }
                break;
        }
        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_bar_right, R.id.btn_clear_account, R.id.btn_clear_phone,
            R.id.btn_clear_varcode, R.id.btn_clear_pwd, R.id.btn_getvarcode, R.id.btn_login, R.id.layout_wxlogin
            , R.id.layout_qqlogin, R.id.btn_forgetpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                this.finish();
                break;
            case R.id.btn_bar_right:
                // Flips the mode and swaps which form is visible. The forgot-password row shows
                // only in password mode.
                isLoginBypwd = !isLoginBypwd;
                if (isLoginBypwd) {
                    btnBarRight.setText("验证码登录");
                    layoutAccountpwd.setVisibility(View.VISIBLE);
                    layoutPhonecode.setVisibility(View.GONE);
                    layoutForgetpwd.setVisibility(View.VISIBLE);
                } else {
                    btnBarRight.setText("密码登录");
                    layoutAccountpwd.setVisibility(View.GONE);
                    layoutPhonecode.setVisibility(View.VISIBLE);
                    layoutForgetpwd.setVisibility(View.GONE);
                }

                break;
            case R.id.btn_clear_account:
                txtAccount.setText("");
                break;
            case R.id.btn_clear_phone:
                txtPhone.setText("");
                break;
            case R.id.btn_clear_pwd:
                txtPwd.setText("");
                break;
            case R.id.btn_clear_varcode:
                txtVarcode.setText("");
                break;
            case R.id.btn_forgetpwd:
                Intent i = new Intent(this, Activity_ModifyPwdByPhone.class);
                Bundle b = new Bundle();
                b.putInt("type", 1);
                i.putExtras(b);
                startActivity(i);
                break;
            case R.id.btn_getvarcode:
                // Checks run in order: network, empty number, then the CommonUtil.isHandset format
                // check. The first failure shows its toast and nothing is sent. The countdown
                // starts only when sendMsgCodeSuccess arrives, not here.
                DeviceUtil.hideKeyboard(txtPhone);
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    return;
                } else if (txtPhone.getText().toString().equals("")) {
                    toastShow("请输入手机号码");
                    return;
                } else if (!CommonUtil.isHandset(txtPhone.getText().toString())) {
                    toastShow("请输入正确的手机号码");
                    return;
                } else {
                    final Map<String, String> map = MyApplication.getDefaultParams();
                    map.put("mobilePhone", txtPhone.getText().toString());
                    mvpPresenter.sendMsgCode(map);
                }
                break;

            case R.id.btn_login:
                // Submits the form that matches the current mode.
                if (isLoginBypwd) {
                    doLoginByPwd();
                } else {
                    doLoginByVarCode();
                }
                break;

            case R.id.layout_qqlogin:
                // A second tap is ignored until onResume clears the flag.
                if (Activity_Login.this.isLogin) {
                    return;
                }
                Activity_Login.this.isLogin = true;

                Tencent mTencent = MyApplication.getInstance().getmTencent();
                // Login starts only when no valid session exists. This call gets one
                // BaseUiListener, and onActivityResult passes request 11101 to handleLoginData
                // with another.
                if (!mTencent.isSessionValid()) {
                    mTencent.login(Activity_Login.this, "get_user_info", new Activity_Login.BaseUiListener());
                }
                break;

            case R.id.layout_wxlogin:
                if (Activity_Login.this.isLogin) {
                    return;
                }
                Activity_Login.this.isLogin = true;

                IWXAPI api = MyApplication.getInstance().getIWXAPI();
                // The auth request is sent only when the app is installed, and otherwise a toast
                // asks the user to install it. No code is received in this method; doWXlogin is
                // the method that takes one.
                if (api.isWXAppInstalled()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "xiayidan_wx_login";
                    api.sendReq(req);
                } else {
                    toastShow("请安装最新版微信客户端！");
                }
                break;
        }
    }

    private void doLoginByPwd() {
        // Checks the account and then the password before the network, the reverse of code login's
        // order. Empty fields are rejected but input is not trimmed, so whitespace-only text
        // passes.
        DeviceUtil.hideKeyboard(txtPwd);
        if (txtAccount.getText().toString().isEmpty()) {
            toastShow("请输入你的账号");
            return;
        } else if (txtPwd.getText().toString().isEmpty()) {
            toastShow("请输入密码");
            return;
        } else {
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
                return;
            }

            Map<String, String> map = MyApplication.getDefaultParams();
            map.put("userName", txtAccount.getText().toString());
            map.put("passWord", txtPwd.getText().toString());
            mvpPresenter.login(map);
        }
    }

    private void doLoginByVarCode() {
        // Checks the network first, then whether the phone and code are empty. The phone format is
        // not checked here, unlike for the send-code button.
        DeviceUtil.hideKeyboard(txtVarcode);
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        } else if (txtPhone.getText().toString().isEmpty()) {
            toastShow("请输入手机号码");
            return;
        } else if (txtVarcode.getText().toString().isEmpty()) {
            toastShow("请输入验证码");
            return;
        } else {
            Map<String, String> map = MyApplication.getDefaultParams();
            map.put("mobilePhone", txtPhone.getText().toString());
            map.put("msgCode", txtVarcode.getText().toString());

            // Adds the location only when all three parts are set, so a partial location sends
            // none of them.
            if (province != null && city != null && area != null) {
                map.put("province", province);
                map.put("city", city);
                map.put("area", area);
            }
            mvpPresenter.mobileLogin(map);
        }

    }

    /**
     * Builds a map holding only the auth code, without the default parameters the other logins
     * start from, and sends it to the presenter.
     */
    public void doWXlogin(String code) {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);

        mvpPresenter.doWXlogin(map);
    }

    /**
     * Receives the QQ SDK callbacks. As an inner class it reaches the activity's toastShow and
     * presenter directly.
     */
    private class BaseUiListener implements IUiListener {


        @Override
        public void onComplete(Object response) {
            // Casts the response to JSONObject and copies access_token and openid, together with
            // the fixed oauth_consumer_key, into a fresh map for doQQlogin.
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
                return;
            }
            JSONObject json = (JSONObject) response;
            Map<String, String> map = new HashMap<String, String>();
            map.put("access_token", JSONUtil.getString(json, "access_token"));
            map.put("openid", JSONUtil.getString(json, "openid"));
            map.put("oauth_consumer_key", "YOUR_QQ_APP_ID");

            mvpPresenter.doQQlogin(map);
        }

        @Override
        public void onError(UiError e) {
            // Shows the SDK's error code, message and detail together.
            toastShow("QQ登录失败 code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            toastShow("你取消了QQ登录");
        }
    }

    /**
     * Static, so it outlives any single activity instance. toastShow replaces it on each call.
     */
    private static Toast toast;

    /**
     * Builds the tip text with the agreement title underlined, coloured and tappable.
     */
    private SpannableString getClickableSpan() {
        SpannableString spanStr = new SpannableString("温馨提示：未注册的手机号，登录时将自动注册，且代表您已同意《用户服务协议》");
        String str = "温馨提示：未注册的手机号，登录时将自动注册，且代表您已同意《用户服务协议》";
        // start is the index of the bracketed title, 29 in this 37-character string, and end is 29
        // + 8 = 37, so the spans run to the end of the text. Indices come from str but are applied
        // to spanStr, so both literals must stay identical. If the title were missing, indexOf
        // would return -1 and setSpan would reject the range.
        int start = str.indexOf("《用户服务协议》");
        int end = start + "《用户服务协议》".length();
        spanStr.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 下划线

        // Tapping the title opens Activity_WebView with url and title extras.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(Activity_Login.this, Activity_WebView.class);
                Bundle b = new Bundle();
                b.putString("url", "http://dashboard.example/protocol/用户外卖协议.htm");
                b.putString("title", "用户服务协议");
                i.putExtras(b);
                startActivity(i);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour comes from R.color.titlebarColor. SPAN_EXCLUSIVE_EXCLUSIVE on all three spans
        // keeps text inserted at either edge outside them.
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.titlebarColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

}
