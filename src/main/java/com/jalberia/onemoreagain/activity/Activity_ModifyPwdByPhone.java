/*
 * Resets the account password using a phone number, an SMS code and a new password, as the View
 * half of an MVP pair with ActivityModifyPwdByPhonePresenter. The get-code button validates the
 * phone and calls the presenter's sendMsgCode; a success callback then starts a 60-second
 * countdown on the button, driven by a Handler reposting one Runnable. The OK button or the
 * keyboard's Done key runs doOK, which validates all three fields and calls resetPwd; the
 * presenter reports back through showProgress/hideProgress and the success/fail callbacks. Each
 * field's clear button is shown or hidden by the text-change and focus handlers, which share the
 * rule that it appears only for a non-empty field.
 */
package com.jalberia.onemoreagain.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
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
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdByPhoneContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityModifyPwdByPhonePresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

public class Activity_ModifyPwdByPhone extends MvpActivity<ActivityModifyPwdByPhonePresenter> implements ActivityModifyPwdByPhoneContract.View {
  @BindView(R.id.btn_bar_left)
  ImageButton btnBarLeft;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.txt_phone)
  EditText txtPhone;
  @BindView(R.id.btn_clear_phone)
  ImageButton btnClearPhone;
  @BindView(R.id.txt_varcode)
  EditText txtVarcode;
  @BindView(R.id.btn_clear_varcode)
  ImageButton btnClearVarcode;
  @BindView(R.id.txt_pwd)
  EditText txtPwd;
  @BindView(R.id.btn_clear_pwd)
  ImageButton btnClearPwd;
  @BindView(R.id.btn_showhide)
  ImageButton btnShowhide;

  @BindView(R.id.btn_getvarcode)
  Button btnGetvarcode;
  /**
   * Built once in onCreate and reused. showProgress and hideProgress only show and hide it, and
   * onDestroy dismisses it.
   */
  private MaterialDialog mDialog;
  private boolean isShowPwd = false;

  /**
   * Seconds left in the resend countdown. sendMsgCodeSuccess sets it to 60 and each run of
   * runnable decrements it by one.
   */
  private int secIndex;
  private Handler handler = new Handler();
  /**
   * Each run decrements first, then either restores the button or shows the remaining count and
   * reposts itself one second later. Starting from 60, the first run (after 1s) shows 59 and the
   * 60th run (at about 60s) reaches 0 and re-enables the button.
   */
  private Runnable runnable = new Runnable() {
    @Override public void run() {
      secIndex--;

      // Reaching zero is the only way the chain stops reposting itself.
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modifypwd_phone);
    UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));
    btnBarLeft.setImageResource(R.drawable.svg_back);
    title.setText("登录密码");
    // progress(true, 0) makes the dialog an indeterminate spinner with no max value.
    mDialog = new MaterialDialog.Builder(this).title("提示").content("正在提交").progress(true, 0).build();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops a pending countdown tick from running against this activity's button after it is
    // destroyed.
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
  public void sendMsgCodeSuccess(String data) {
    secIndex = 60;
    btnGetvarcode.setEnabled(false);
    // Clearing first keeps a single countdown chain alive. If a second success arrived without
    // this, two chains would each decrement secIndex, and the count would drop twice per second.
    handler.removeCallbacks(runnable);
    handler.postDelayed(runnable, 1000);
    toastShow("验证码已经发送至手机" + CommonUtil.HidePhone(txtPhone.getText().toString()));
  }

  @Override
  public void sendMsgCodeFail(int code, String msg) {
    toastShow(msg);
  }

  @Override
  public void resetPwdSuccess(UserModel model) {
    toastShow("密码设置成功！");
    //清空用户登录信息
    FileUtil.writeShared("xiayidan_client_system", "", "value0");
    FileUtil.writeShared("xiayidan_client_system", "", "value1");
    // Tells a caller that started this activity for a result that the reset went through.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void resetPwdFail(int code, String msg) {
    toastShow(msg);
  }

  @Override protected ActivityModifyPwdByPhonePresenter createPresenter() {
    return new ActivityModifyPwdByPhonePresenter(this);
  }

  /**
   * Hides the clear button when the field becomes empty. Otherwise it shows the button, and the
   * visibility check skips redundant setVisibility calls. The varcode and pwd handlers below
   * follow the same rule.
   */
  @OnTextChanged(R.id.txt_phone) public void ontxtPhoneTextChanged(CharSequence s, int start, int before, int count) {
    if (txtPhone.getText().toString().equals("")) {
      btnClearPhone.setVisibility(View.GONE);
    } else {
      if (btnClearPhone.getVisibility() != View.VISIBLE) {
        btnClearPhone.setVisibility(View.VISIBLE);
      }
    }
  }

  @OnTextChanged(R.id.txt_varcode) public void ontxtVarcodeTextChanged(CharSequence s, int start, int before, int count) {
    if (txtVarcode.getText().toString().equals("")) {
      btnClearVarcode.setVisibility(View.GONE);
    } else {
      if (btnClearVarcode.getVisibility() != View.VISIBLE) {
        btnClearVarcode.setVisibility(View.VISIBLE);
      }
    }
  }

  @OnTextChanged(R.id.txt_pwd) public void ontxtPwdTextChanged(CharSequence s, int start, int before, int count) {
    if (txtPwd.getText().toString().equals("")) {
      btnClearPwd.setVisibility(View.GONE);
    } else {
      if (btnClearPwd.getVisibility() != View.VISIBLE) {
        btnClearPwd.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Reads v.hasFocus() and ignores the hasFocus argument. A focused field shows its clear button
   * only when it has text; losing focus always hides it, so at most the focused field's button is
   * visible.
   */
  @OnFocusChange({ R.id.txt_phone, R.id.txt_pwd, R.id.txt_varcode }) public void onFocusChange(View v, boolean hasFocus) {
    if (v.hasFocus()) {
      if (((TextView) v).getText().toString().equals("")) {
        return;
      }
      switch (v.getId()) {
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
    } else {
      switch (v.getId()) {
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

  /**
   * Returning false lets TextView still apply its default handling for the action after doOK runs.
   */
  @OnEditorAction(R.id.txt_pwd)
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (v.getId() == R.id.txt_pwd && actionId == EditorInfo.IME_ACTION_DONE) {
      doOK();
    }
    return false;
  }

  /**
   * One dispatcher for every button, switched on view id. The binding class forwards each click
   * here through a debouncing listener.
   */
  @OnClick({ R.id.btn_bar_left, R.id.btn_ok, R.id.btn_clear_pwd, R.id.btn_clear_varcode, R.id.btn_clear_phone, R.id.btn_showhide,
      R.id.btn_getvarcode }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_showhide:
        // Flips between the visible-password and masked-password input types and swaps the eye
        // icon to match.
        isShowPwd = !isShowPwd;
        if (isShowPwd) {
          txtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
          btnShowhide.setBackgroundResource(R.drawable.svg_pwdhide);
        } else {
          txtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          btnShowhide.setBackgroundResource(R.drawable.svg_pwdshow);
        }
        break;
      case R.id.btn_bar_left:
        finish();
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
      case R.id.btn_getvarcode:
        // Checks run in this order: network, then non-empty, then the CommonUtil.isHandset format
        // check. The first failure toasts and returns, so the presenter is called only when all
        // three pass.
        DeviceUtil.hideKeyboard(txtPhone);
        if (!NetworkHelper.checkNetWorkStatus()) {
          toastShow("没有网络，不可操作");
          return;
        }
        if (txtPhone.getText().toString().equals("")) {
          toastShow("请输入手机号码");
          return;
        }
        if (!CommonUtil.isHandset(txtPhone.getText().toString())) {
          toastShow("请输入正确的手机号码");
          return;
        }
        // Starts from the app's default request parameters and adds the phone number. The outcome
        // arrives later through sendMsgCodeSuccess or sendMsgCodeFail.
        Map<String, String> comm_MapPhone = MyApplication.getDefaultParams();
        comm_MapPhone.put("mobilePhone", txtPhone.getText().toString());
        mvpPresenter.sendMsgCode(comm_MapPhone);

        break;
      case R.id.btn_ok:
        doOK();
        break;
    }
  }

  /**
   * Shared by the OK button and the Done key. After the network check, it tests emptiness in the
   * order phone, code, password, and reports the first empty one in a MsgBox rather than a toast.
   * The phone number's format is not rechecked here.
   */
  private void doOK() {
    DeviceUtil.hideKeyboard(txtPwd);
    if (!NetworkHelper.checkNetWorkStatus()) {
      toastShow("没有网络，不可操作");
      return;
    }
    if (txtPhone.getText().toString().isEmpty()) {
      MsgToastUtil.MsgBox(Activity_ModifyPwdByPhone.this, "请输入手机号码");
      return;
    }
    if (txtVarcode.getText().toString().isEmpty()) {
      MsgToastUtil.MsgBox(Activity_ModifyPwdByPhone.this, "请输入验证码");
      return;
    }
    if (txtPwd.getText().toString().isEmpty()) {
      MsgToastUtil.MsgBox(Activity_ModifyPwdByPhone.this, "请输入密码");
      return;
    }

    // The request carries the keys mobilePhone, passWord and msgCode on top of the defaults.
    // resetPwdSuccess or resetPwdFail handles the reply.
    Map<String, String> comm_Map = MyApplication.getDefaultParams();
    comm_Map.put("mobilePhone", txtPhone.getText().toString());
    comm_Map.put("passWord", txtPwd.getText().toString());
    comm_Map.put("msgCode", txtVarcode.getText().toString());
    mvpPresenter.resetPwd(comm_Map);
  }
}
