/*
 * Settings screen offering app-store rating, password change, a version check, system messages and
 * logout. A password change goes through ChangePwdDialog, whose choice comes back through
 * click(type) and opens one of two password screens for a result. A successful result in
 * onActivityResult clears the stored user and sends the user to login. Logout asks for
 * confirmation, then sends a token-bearing request through addSubscription, which runs it off the
 * main thread and delivers the mapped result on the main thread. ButterKnife.bind in onCreate
 * wires the click handlers through SettingActivity_ViewBinding.
 */
package com.jalberia.onemoreagain.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_MessageList;
import com.jalberia.onemoreagain.activity.Activity_ModifyPwdByOldPwd;
import com.jalberia.onemoreagain.activity.Activity_ModifyPwdByPhone;
import com.jalberia.onemoreagain.autoupdate.UpdateChecker;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.api.AppClient;
import com.jalberia.onemoreagain.utils.base.BaseActivity;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.HttpResultFunc;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;
import com.jalberia.onemoreagain.v3.ui.widget.ChangePwdDialog;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SettingActivity extends BaseActivity implements ChangePwdDialog.ChangePwdDialogClickListener {


    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.put_good)
    RelativeLayout putGood;
    @BindView(R.id.login_pwd)
    RelativeLayout loginPwd;
    @BindView(R.id.exit_btn)
    Button exitBtn;
    private ChangePwdDialog changePwdDialog;

    /**
     * Each activity instance creates its own API proxy from the shared Retrofit client when it is
     * constructed.
     */
    public ApiStores apiStores = AppClient.retrofit().create(ApiStores.class);
    /**
     * Created lazily on the first request in addSubscription; it stays null if the user never logs
     * out from this screen.
     */
    private CompositeSubscription mCompositeSubscription;

    public void backBtnOnClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting);
        // Must follow setContentView, since binding looks up views in the inflated layout and
        // fails for any required id it cannot find.
        ButterKnife.bind(this);
        title.setText("设置");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        // The version text is fixed here rather than read from the package.
        versionName.setText("version 2.2.6");
    }


    @OnClick(R.id.system_item)
    public void onSystemClick() {
        startActivity(new Intent(this, Activity_MessageList.class));
    }

    @OnClick(R.id.version_item)
    public void onVersionClick() {
        UpdateChecker.checkForDialog(this);
    }


    /**
     * Launches this screen from any context with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_bar_left)
    public void OnClick() {
        finish();
    }

    @OnClick({R.id.exit_btn, R.id.login_pwd, R.id.put_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_good:     //去应用市场赞一下
                try {
                    // Opens the store page for this app's own package. If no app handles the
                    // market scheme, startActivity throws and the catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    toast("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;

            case R.id.login_pwd:        //修改密码
                // The dialog and its listener are created once and reused on later taps, so
                // click() receives choices from the same dialog instance.
                if (changePwdDialog == null) {
                    changePwdDialog = new ChangePwdDialog(this);
                    changePwdDialog.setCustomDialogClickListener(this);
                    changePwdDialog.show();
                } else {
                    changePwdDialog.show();
                }
                break;


            case R.id.exit_btn:     //退出登录
                loginOut();
                break;

            default:
                break;

        }
    }


    // 退出登录
    private void loginOut() {

        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要退出登录吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Sent with the token-bearing parameter set rather than the plain default
                        // parameters.
                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        addSubscription(apiStores.loginout(params),
                                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                                    @Override
                                    public void onSuccess(JSONObject object) {
                                        // Local user data and cookies are cleared only after the
                                        // server confirms; on failure they stay in place.
                                        MyApplication.getInstance().getUser_2().clear();
                                        MyApplication.getInstance().clearWithCookie();
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        // An offline code opens login without finishing this
                                        // screen; any other failure only shows the server message.
                                        if (MyApplication.isOutOfLine(code)) {
                                            toastShow(getString(R.string.offline));
                                            Intent intent = new Intent(SettingActivity.this, Activity_Login.class);
                                            startActivity(intent);
                                        } else {
                                            toastShow(msg);
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }
                                })
                        );
                    }
                })
                .show();

    }


    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        // The map step runs after observeOn, so HttpResultFunc unwraps the response on the main
        // thread just before the subscriber sees it. The request itself runs on a new thread for
        // each call.
        this.mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(subscriber));
    }

    @Override
    public void click(int type) {
        // Type 1 opens the change-by-old-password screen with request code 100, and type 2 opens
        // the change-by-phone screen with 101; other types do nothing.
        switch (type) {
            case 1:
                startActivityForResult(new Intent(this, Activity_ModifyPwdByOldPwd.class), 100);
                break;
            case 2:
                startActivityForResult(new Intent(this, Activity_ModifyPwdByPhone.class), 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so a cancelled password change leaves the user logged in here.
        if (resultCode == RESULT_OK) {
            // Both codes do the same thing: clear the stored user, open login, then finish so that
            // back does not return to settings.
            switch (requestCode) {
                case 100:
                    //修改密码成功返回
                    Intent intent = new Intent(SettingActivity.this, Activity_Login.class);
                    MyApplication.getInstance().getUser_2().clear();
                    startActivity(intent);
                    finish();
                    break;
                case 101:
                    //忘记密码修改成功返回
                    Intent intent2 = new Intent(SettingActivity.this, Activity_Login.class);
                    MyApplication.getInstance().getUser_2().clear();
                    startActivity(intent2);
                    finish();
                    break;
            }
        }
    }

}
