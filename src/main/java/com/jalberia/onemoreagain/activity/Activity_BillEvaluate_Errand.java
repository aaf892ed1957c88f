/*
 * Screen for rating a finished errand order: it reads the order id and courier name from the
 * launching intent's extras, shows the name and presets a five-star rating. The memo field's clear
 * button is shown or hidden from both text and focus events. Submit checks the network, then adds
 * the order id, star score and memo text to the application's token parameters and passes them to
 * the presenter. The presenter drives the progress dialog and reports back through the success and
 * fail callbacks.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillEvaluateErrandContract;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillEvaluateErrandPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

import org.json.JSONObject;

//跑腿订单评价
public class Activity_BillEvaluate_Errand extends MvpActivity<ActivityBillEvaluateErrandPresenter> implements ActivityBillEvaluateErrandContract.View {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_clear_memo)
    ImageButton btnClearMemo;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.lbl_sendername)
    TextView lblSendername;

    /**
     * Built once in onCreate; the presenter toggles it through showProgress and hideProgress.
     */
    private MaterialDialog mDialog;

    /**
     * Stays 0 when the intent has no extras, and would then be sent as "0" on submit.
     */
    private long orderId;

    private String deliveryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_evaluate_errand);

        title.setText("评价");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();

        // Without extras, showData is skipped, so the rating bar keeps its layout default and the
        // name label stays unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
            deliveryName = bundle.getString("deliveryName");
            showData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window does not outlive the destroyed activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide rather than dismiss keeps the dialog so a later showProgress can show it again.
        mDialog.hide();
    }

    @Override
    protected ActivityBillEvaluateErrandPresenter createPresenter() {
        return new ActivityBillEvaluateErrandPresenter(this);
    }

    @Override
    public void submitErrandEvaluateSuccess(JSONObject response) {
        toastShow("评价提交成功");
        finish();
    }

    @Override
    public void submitErrandEvaluateFail(int errCode, String error) {
        // On this error code the user is sent to the login screen, and this screen stays on the
        // back stack.
        if (MyApplication.isOutOfLine(errCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(error);
        }
    }

    @OnTextChanged(value = R.id.txt_memo, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtMemoTextChanged(CharSequence txt, int start, int before, int count) {
        // The clear button tracks the text while typing: hidden when empty, shown as soon as any
        // character exists.
        if (txtMemo.getText().toString().equals("")) {
            btnClearMemo.setVisibility(View.GONE);
        } else if (btnClearMemo.getVisibility() != View.VISIBLE) {
            btnClearMemo.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange({R.id.txt_memo})
    public void onFocusChange(View view, boolean hasFocus) {
        // Reads the view's own focus state instead of the hasFocus argument; gaining focus with
        // text shows the button, and losing focus always hides it.
        if (view.hasFocus()) {
            if (!((TextView) view).getText().toString().equals("")) {
                if (view.getId() == R.id.txt_memo) {
                    btnClearMemo.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (view.getId() == R.id.txt_memo) {
                btnClearMemo.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_memo, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_memo:
                // Clearing the text also fires the text listener, which hides the clear button.
                txtMemo.setText("");
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void showData() {
        ratingbar.setRating(5f);
        lblSendername.setText(deliveryName);
    }

    private void submit() {

        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        // Hidden before reading the fields so the keyboard does not cover the toast or the
        // progress dialog.
        DeviceUtil.hideKeyboard(txtMemo);

        float score = ratingbar.getRating();
        MyApplication instance = MyApplication.getInstance();

        Map<String, String> map = instance.getDefaultParamsUseToken();

        // Values are turned into strings by concatenation, e.g. orderId 42 gives "42" and a rating
        // of 3.5 gives "3.5", 5 stars giving "5.0".
        map.put("orderId", orderId + "");
        map.put("score", score + "");
        map.put("comment", txtMemo.getText().toString());

        mvpPresenter.submitErrandEvaluate(map);
    }
}
