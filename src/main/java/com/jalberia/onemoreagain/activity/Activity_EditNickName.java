/*
 * Lets the user edit their nickname and submit it through the presenter. onCreate fills the field
 * with the cached user's current name. Typing and focus changes toggle the clear button, and
 * either the OK button or the keyboard's done action runs doOK, which validates the text, checks
 * the network and hands a token-carrying parameter map to the presenter. The presenter reports
 * back through showProgress and hideProgress and then the success or fail callback. Success
 * updates the cached user and closes the screen, while a code MyApplication treats as offline
 * opens the login screen.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityEditNickNameContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityEditNickNamePresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

public class Activity_EditNickName extends MvpActivity<ActivityEditNickNamePresenter> implements ActivityEditNickNameContract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_nickname)
    EditText txtNickname;
    @BindView(R.id.btn_clear_nickname)
    ImageButton btnClearNickname;

    /**
     * Built once in onCreate and reused: hideProgress only hides it so that showProgress can show
     * it again, and onDestroy dismisses it.
     */
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editnickname);
        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));

        title.setText("昵称");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在提交").progress(true, 0).build();

        txtNickname.setText(MyApplication.getInstance().getUser_2().getUserName());
        // Comes after setText so the clear button starts hidden, whatever the text-change handler
        // did for that setText.
        btnClearNickname.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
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
    public void updateUserNameSuccess(UserModel userModel) {
        // Updates the user object held by MyApplication from the returned model before the screen
        // closes.
        MyApplication.getInstance().getUser_2().initWithUserModel(userModel);
        toastShow("昵称修改成功");
        finish();
    }

    @Override
    public void updateUserNameFail(int code, String message) {
        // isOutOfLine decides from the code alone; in that case the server message is not shown,
        // and the login screen is started without finishing this one.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(message);
        }
    }

    @Override
    protected ActivityEditNickNamePresenter createPresenter() {
        return new ActivityEditNickNamePresenter(this);
    }


    @OnTextChanged(R.id.txt_nickname)
    public void ontxtAccountTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s. Any non-empty text shows the clear button, even
        // when the field has no focus.
        if (txtNickname.getText().toString().equals("")) {
            btnClearNickname.setVisibility(View.GONE);
        } else {
            if (btnClearNickname.getVisibility() != View.VISIBLE) {
                btnClearNickname.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnFocusChange(R.id.txt_nickname)
    public void onFocusChange(View v, boolean hasFocus) {
        // Uses v.hasFocus() instead of the hasFocus argument. Gaining focus shows the clear button
        // only when there is text; losing focus always hides it.
        if (v.hasFocus()) {
            if (!((TextView) v).getText().toString().equals("")) {
                switch (v.getId()) {
                    case R.id.txt_nickname:
                        btnClearNickname.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_nickname:
                    btnClearNickname.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @OnEditorAction(R.id.txt_nickname)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.txt_nickname:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doOK();
                }
                break;
        }
        // Returning false leaves the action unconsumed, so the keyboard's own handling of done
        // still runs after doOK.
        return false;
    }


    @OnClick({R.id.btn_bar_left, R.id.btn_ok, R.id.btn_clear_nickname})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_ok:
                doOK();
                break;
            case R.id.btn_clear_nickname:
                // Clearing the text fires the text-changed handler, which hides this button.
                txtNickname.setText("");
                break;
        }
    }

    private void doOK() {
        // The keyboard is hidden first, so it closes even when a check below stops the submit.
        DeviceUtil.hideKeyboard(txtNickname);
        // The text is not trimmed, so a name made only of spaces passes this check and is sent.
        if (txtNickname.getText().toString().isEmpty()) {
            toastShow("请输入昵称");
            return;
        }
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        // The presenter receives the default token params plus userName; the progress dialog is
        // driven by the presenter's callbacks, not here.
        Map<String, String> mapParams = MyApplication.getInstance().getDefaultParamsUseToken();
        mapParams.put("userName", txtNickname.getText().toString());
        mvpPresenter.updateUserName(mapParams);
    }
}
