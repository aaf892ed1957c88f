/*
 * Lets the user pick a cancellation reason from four fixed choices, or type one when the last
 * choice is picked, and hands it back to the caller. listModels holds the choices with a checked
 * flag; tapping a row flags only that row, shows the memo box only for the last row and refreshes
 * the adapter. Submitting reads the first flagged row, its key or the memo text for the last row,
 * and returns it under "reason" with RESULT_OK; an empty reason shows a toast and keeps the screen
 * open. The back button returns RESULT_CANCELED.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_CancelBill;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

import java.util.ArrayList;

public class Activity_CancelBill extends BaseActivity {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.layout_otherreason)
    RelativeLayout layoutOtherreason;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.btn_clear_memo)
    ImageButton btnClearMemo;

    private Adapter_CancelBill listAdapter;
    /**
     * Passed to the adapter, which is notified after each flag change; the first entry starts
     * flagged.
     */
    private ArrayList<KeyValueModel> listModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtil.setBarColor(this, ActivityCompat.getColor(this, R.color.titlebarColor));
        this.setContentView(R.layout.activity_cancelbill);
        // Binding follows setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);

        title.setText("取消原因");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        // The last entry must stay the free-text choice, since onItemCLick and doSubmit both treat
        // index size-1 as the one that reads txtMemo.
        listModels = new ArrayList<>();
        listModels.add(new KeyValueModel("支付有问题", true));
        listModels.add(new KeyValueModel("我想重新点餐", false));
        listModels.add(new KeyValueModel("我不想要了", false));
        listModels.add(new KeyValueModel("其他原因", false));
        listAdapter = new Adapter_CancelBill(this, listModels);
        list.setAdapter(listAdapter);
    }

    /**
     * Single-select: the tapped row is flagged and every other row cleared. Tapping index 3 of the
     * four shows the memo box; tapping 0 to 2 hides it but keeps any typed text.
     */
    @OnItemClick(R.id.list)
    public void onItemCLick(int pos) {
        DeviceUtil.hideKeyboard(txtMemo);

        for (int i = 0; i < listModels.size(); i++) {
            if (i == pos) {
                listModels.get(i).setShowRight(true);
                if (i == listModels.size() - 1) {
                    layoutOtherreason.setVisibility(View.VISIBLE);
                } else {
                    layoutOtherreason.setVisibility(View.GONE);
                }
            } else {
                listModels.get(i).setShowRight(false);
            }
        }

        listAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_submit, R.id.btn_clear_memo})
    public void onClick(View view) {
        // The keyboard is closed for every button before the switch.
        DeviceUtil.hideKeyboard(txtMemo);

        switch (view.getId()) {
            case R.id.btn_bar_left:
                // Back returns RESULT_CANCELED with no intent data.
                setResult(RESULT_CANCELED);
                finish();

                break;
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.btn_clear_memo:
                txtMemo.setText("");
                break;
        }
    }


    /**
     * Clear button is gone while the memo is empty and made visible once it has text.
     */
    @OnTextChanged(R.id.txt_memo)
    public void ontxtPwdTextChanged(CharSequence text, int start, int before, int count) {
        if (txtMemo.getText().toString().equals("")) {
            btnClearMemo.setVisibility(View.GONE);
        } else if (btnClearMemo.getVisibility() != View.VISIBLE) {
            btnClearMemo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On gaining focus the clear button appears only if the memo has text; losing focus always
     * hides it.
     */
    @OnFocusChange(R.id.txt_memo)
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.hasFocus()) {
            String fieldText = ((TextView) view).getText().toString();
            if (fieldText.equals(""))
                return;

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

    @OnEditorAction(R.id.txt_memo)
    public boolean onEditorAction(TextView textView, int pos, KeyEvent event) {
        // Done on the memo submits; returning false leaves the event unconsumed for default
        // handling.
        if (textView.getId() == R.id.txt_memo && pos == EditorInfo.IME_ACTION_DONE) {
            doSubmit();
        }

        return false;
    }

    //region 自定义方法

    private void doSubmit() {
        DeviceUtil.hideKeyboard(txtMemo);

        //读出用户选择的取消原因
        String reason = "";
        // Stops at the first flagged row. Row 1 flagged gives its key; row 3 flagged gives the
        // memo text, which may be blank; no flagged row leaves reason empty.
        for (int i = 0; i < listModels.size(); i++) {
            if (listModels.get(i).getShowRight()) {
                if (i == listModels.size() - 1) {
                    reason = txtMemo.getText().toString();
                } else {
                    reason = listModels.get(i).getKey();
                }

                break;
            }
        }

        // An empty reason, from a blank memo on the last row or no flagged row, shows a toast and
        // keeps the screen open.
        if (reason.isEmpty()) {
            toastShow("请输入取消原因");
            return;
        }

        // The caller reads the chosen text from the returned intent's extras under the key reason.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    //endregion
}
