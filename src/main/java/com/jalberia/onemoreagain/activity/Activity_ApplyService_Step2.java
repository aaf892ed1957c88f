/*
 * Lets the user pick one refund reason from a fixed list, or type a free-text reason, and submit a
 * refund request for an order. The order id and total amount come in as intent extras, and the
 * amount is shown with a yen sign. The current choice lives in the showRight flags of listModels:
 * onItemCLick sets them and the adapter draws them. After a confirmation dialog, doSubmit reads
 * the flagged entry and hands orderId and the reason to the presenter. The View contract callbacks
 * drive the shared progress dialog, and on success they close the screen; on failure they show a
 * message.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_CancelBill;
import com.jalberia.onemoreagain.mvp.contract.ActivityUserReturnMoneyContract;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityUserReturnMoneyPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 * 功能 售后订单
 */
public class Activity_ApplyService_Step2 extends MvpActivity<ActivityUserReturnMoneyPresenter> implements ActivityUserReturnMoneyContract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListViewForScrollView list;
    @BindView(R.id.lbl_amount)
    TextView lblAmount;
    @BindView(R.id.layout_otherreason)
    RelativeLayout layoutOtherreason;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.btn_clear_memo)
    ImageButton btnClearMemo;

    /**
     * Stays 0 when the intent has no extras, and is sent to the presenter as a decimal string.
     */
    private long orderId;
    /**
     * Used only for display in lblAmount; it is never sent with the request.
     */
    private double allAmount;//总金额
    private Adapter_CancelBill listAdapter;
    /**
     * Once onItemCLick has run, exactly one entry is flagged. The last index is always read as the
     * free-text "other" reason, so that entry must stay at the end.
     */
    private ArrayList<KeyValueModel> listModels;
    /**
     * Built once in onCreate and reused by showProgress and hideProgress, then dismissed in
     * onDestroy.
     */
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyservice_step2);

        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));

        title.setText("申请退款");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        // With no extras, the amount label keeps its layout text and orderId stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            allAmount = extras.getDouble("allAmount");
            orderId = extras.getLong("orderId");
            lblAmount.setText("¥" + MyApplication.numberFormattter(allAmount));
        }


        // progress(true, 0) makes an indeterminate spinner with no maximum.
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在提交").progress(true, 0).build();

        // The first reason starts out flagged, so pressing submit with no tap still sends that
        // reason.
        listModels = new ArrayList<>();
        listModels.add(new KeyValueModel("配送时间太长", true));
        listModels.add(new KeyValueModel("商品质量出现问题", false));
        listModels.add(new KeyValueModel("商品少送或错送", false));
        listModels.add(new KeyValueModel("商品与预期不符", false));
        listModels.add(new KeyValueModel("骑手提前点确认送达", false));
        listModels.add(new KeyValueModel("骑手送错订单", false));
        listModels.add(new KeyValueModel("其他原因", false));

        listAdapter = new Adapter_CancelBill(Activity_ApplyService_Step2.this, listModels);
        list.setAdapter(listAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here means the dialog does not outlive the activity's window if it is still
        // showing.
        mDialog.dismiss();
    }


    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide() keeps the dialog built so that showProgress can show it again.
        mDialog.hide();
    }

    @Override
    public void doUserReturnSuccess(JSONObject jsonObject) {
        toastShow("退款申请提交成功");
        finish();
    }

    @Override
    public void doUserReturnFail(int code, String message) {
        // For a code that MyApplication.isOutOfLine accepts, the offline string is shown and the
        // login screen opens on top without finishing this one; for any other code only the server
        // message is shown.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_ApplyService_Step2.this, Activity_Login.class);
            startActivity(intent);
        } else
            toastShow(message);
    }

    @Override
    protected ActivityUserReturnMoneyPresenter createPresenter() {
        return new ActivityUserReturnMoneyPresenter(this);
    }

    /**
     * Keeps the list single-choice: the tapped entry is flagged and all others are cleared. With 7
     * reasons, tapping position 6 shows the memo area and tapping position 2 hides it.
     * notifyDataSetChanged then redraws the check marks.
     */
    @OnItemClick(R.id.list)
    public void onItemCLick(int position) {
        DeviceUtil.hideKeyboard(txtMemo);

        for (int i = 0; i < listModels.size(); i++) {
            if (i == position) {
                listModels.get(i).setShowRight(true);
                if (i == listModels.size() - 1)
                    layoutOtherreason.setVisibility(View.VISIBLE);
                else
                    layoutOtherreason.setVisibility(View.GONE);
            } else
                listModels.get(i).setShowRight(false);
        }
        listAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_submit})
    public void onClick(View view) {
        DeviceUtil.hideKeyboard(txtMemo);

        switch (view.getId()) {
            case R.id.btn_bar_left:
                // A caller that used startActivityForResult receives RESULT_CANCELED on back.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
        }
    }

    @OnTextChanged({R.id.txt_memo})
    public void ontxtMemoTextChanged(CharSequence text, int start, int before, int count) {
        // The clear button shows only while the memo has text. The visibility check skips a
        // redundant set when it is already visible.
        if (txtMemo.getText().toString().equals(""))
            btnClearMemo.setVisibility(View.GONE);
        else if (btnClearMemo.getVisibility() != View.VISIBLE) {
            btnClearMemo.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange({R.id.txt_memo})
    public void onFocusChange(View view, boolean bl) {
        // The clear button is shown on focus gain only if the memo is non-empty, and it is always
        // hidden on focus loss. Together with the text watcher, this limits it to a focused,
        // non-empty memo.
        if (view.hasFocus()) {
            if (!((TextView) view).getText().toString().equals(""))
                switch (view.getId()) {
                    case R.id.txt_memo:
                        btnClearMemo.setVisibility(View.VISIBLE);
                        break;
                }
        } else {
            switch (view.getId()) {
                case R.id.txt_memo:
                    btnClearMemo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction({R.id.txt_memo})
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (view.getId()) {
            case R.id.txt_memo:
                // The keyboard Done action runs the same submit path as the submit button.
                // Returning false lets the default editor handling run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doSubmit();
                }
                break;
        }
        return false;
    }

    /**
     * The network check runs first, so the dialog never opens when offline. The reason is resolved
     * only when the user confirms, so it reflects the latest selection and memo.
     */
    private void doSubmit() {
        DeviceUtil.hideKeyboard(txtMemo);

        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要申请退款吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String returnReason = "";
                        //findreason position
                        for (int i = 0; i < listModels.size(); i++) {
                            if (listModels.get(i).getShowRight()) {
                                if (i == listModels.size() - 1) {
                                    returnReason = txtMemo.getText().toString();
                                } else {
                                    returnReason = listModels.get(i).getKey();
                                }
                                break;
                            }
                        }
                        if (returnReason.isEmpty()) {
                            toastShow("请输入退款原因");
                            return;
                        }

                        // Starts from the token-bearing default parameters and adds orderId as
                        // text; for example, 1024 becomes "1024".
                        Map<String, String> params = MyApplication.getInstance()
                                .getDefaultParamsUseToken();
                        params.put("orderId", orderId + "");
                        params.put("returnReason", returnReason);
                        mvpPresenter.doUserReturn(params);
                    }
                })
                .show();
    }
}
