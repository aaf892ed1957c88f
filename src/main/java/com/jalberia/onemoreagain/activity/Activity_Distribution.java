/*
 * Form for an errand order. Sender and receiver come from Activity_AddressList through
 * startActivityForResult. Three delivery options and three payment rows are picked by swapping
 * images or visibility. A time popup writes the chosen time back through handler, and the pay
 * button calls doOK. The presenter drives the progress dialog, and its failure callback either
 * shows the message or sends offline codes to Activity_Login.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityDistributionContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityDistributionPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import okhttp3.ResponseBody;

public class Activity_Distribution extends MvpActivity<ActivityDistributionPresenter> implements ActivityDistributionContract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_send)
    LinearLayout layoutSend;
    @BindView(R.id.layout_get)
    LinearLayout layoutGet;
    @BindView(R.id.lbl_amount)
    TextView lblAmount;
    @BindView(R.id.lbl_sendname)
    TextView lblSendname;
    @BindView(R.id.lbl_sendphone)
    TextView lblSendphone;
    @BindView(R.id.lbl_sendaddress)
    TextView lblSendaddress;
    @BindView(R.id.lbl_getname)
    TextView lblGetname;
    @BindView(R.id.lbl_getphone)
    TextView lblGetphone;
    @BindView(R.id.lbl_getaddress)
    TextView lblGetaddress;
    @BindView(R.id.img_distribut1)
    ImageView imgDistribut1;
    @BindView(R.id.layout_distribut1)
    LinearLayout layoutDistribut1;
    @BindView(R.id.img_distribut2)
    ImageView imgDistribut2;
    @BindView(R.id.layout_distribut2)
    LinearLayout layoutDistribut2;
    @BindView(R.id.img_distribut3)
    ImageView imgDistribut3;
    @BindView(R.id.layout_distribut3)
    LinearLayout layoutDistribut3;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.btn_clear_memo)
    ImageButton btnClearMemo;
    @BindView(R.id.lbl_datetime)
    TextView lblDatetime;
    @BindView(R.id.lbl_distance)
    TextView lblDistance;
    @BindView(R.id.btn_chargedescription)
    Button btnChargedescription;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.img_wxpay)
    ImageView imgWxpay;
    @BindView(R.id.img_balancepay)
    ImageView imgBalancepay;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Progress dialog built once in onCreate; hidden between uses and dismissed in onDestroy.
     */
    private MaterialDialog mDialog;
    // Receives the time picked in PopWindow_SelectTime
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Only messages whose what is 0x1111 are used; the time string is read from the "time"
            // key of their data Bundle.
            if (msg.what == 0x1111)
            {
                Bundle bd = msg.getData();
                if (bd != null)
                {
                    String btnTime = bd.getString("time");
                    lblDatetime.setText(btnTime);
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is activity_errand, whose ids include the layout_distribution anchor used for
        // the time popup.
        setContentView(R.layout.activity_errand);
        ButterKnife.bind(this);
        title.setText(getString(R.string.app_name));
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity.
        mDialog.dismiss();
    }
    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog for reuse by showProgress.
        mDialog.hide();
    }

    @Override
    public void confirmDistributionSuccess(ResponseBody result) {

    }

    @Override
    public void confirmDistributionFail(int errorcode, String msg) {
        // Offline codes show the offline text and start Activity_Login, leaving this screen on the
        // back stack; other codes show the message.
        if(MyApplication.isOutOfLine(errorcode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        }else{
            toastShow(msg);
        }
    }

    @Override
    protected ActivityDistributionPresenter createPresenter() {
        // The presenter receives this activity as its contract View.
        ActivityDistributionPresenter presenter=new ActivityDistributionPresenter(this);
        return presenter;
    }

    @OnClick({ R.id.btn_bar_left,R.id.layout_distribut1, R.id.layout_distribut2, R.id.layout_distribut3,R.id.layout_alipay,R.id.layout_wxpay,R.id.layout_balancepay,R.id.layout_get,R.id.layout_send,R.id.layout_seldatetime,R.id.btn_clear_memo,R.id.btn_pay})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            // Request code 1 is the receiver and code 2 the sender. onActivityResult uses this
            // code to choose which three labels to fill.
            case R.id.layout_get:
                intent = new Intent(this, Activity_AddressList.class);
                Bundle b_send_1 = new Bundle();
                // Both address requests send isSelForResult as true to Activity_AddressList.
                b_send_1.putBoolean("isSelForResult", true);
                intent.putExtras(b_send_1);
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_send:
                intent = new Intent(this, Activity_AddressList.class);
                Bundle b_send = new Bundle();
                b_send.putBoolean("isSelForResult", true);
                intent.putExtras(b_send);
                startActivityForResult(intent, 2);
                break;
            // Exactly one of the three delivery images shows the selected drawable. The choice is
            // kept only in these images, not in a field.
            case R.id.layout_distribut1:
                imgDistribut1.setImageResource(R.drawable.svg_distribut_sel);
                imgDistribut2.setImageResource(R.drawable.svg_distribut_unsel);
                imgDistribut3.setImageResource(R.drawable.svg_distribut_unsel);
                break;
            case R.id.layout_distribut2:
                imgDistribut1.setImageResource(R.drawable.svg_distribut_unsel);
                imgDistribut2.setImageResource(R.drawable.svg_distribut_sel);
                imgDistribut3.setImageResource(R.drawable.svg_distribut_unsel);
                break;
            case R.id.layout_distribut3:
                imgDistribut1.setImageResource(R.drawable.svg_distribut_unsel);
                imgDistribut2.setImageResource(R.drawable.svg_distribut_unsel);
                imgDistribut3.setImageResource(R.drawable.svg_distribut_sel);
                break;
            case R.id.btn_clear_memo:
                txtMemo.setText("");
                break;
            case R.id.layout_seldatetime:
                // The popup gets handler so it can post the picked time back; it is shown at the
                // bottom centre of the layout_distribution view.
                PopWindow_SelectTime popWindow = new PopWindow_SelectTime(this, handler);
                popWindow.showAtLocation((View) findViewById(R.id.layout_distribution), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
                break;
            // Only the tapped payment row's mark stays visible and the other two become GONE, so
            // one payment method appears chosen at a time.
            case R.id.layout_alipay:
                imgAlipay.setVisibility(View.VISIBLE);
                imgWxpay.setVisibility(View.GONE);
                imgBalancepay.setVisibility(View.GONE);
                break;
            case R.id.layout_wxpay:
                imgAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.VISIBLE);
                imgBalancepay.setVisibility(View.GONE);
                break;
            case R.id.layout_balancepay:
                imgAlipay.setVisibility(View.GONE);
                imgWxpay.setVisibility(View.GONE);
                imgBalancepay.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_pay:
                doOK();
                break;
            default:
                break;
        }
    }
    private void doOK(){

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK is handled, so a cancelled pick leaves the labels unchanged.
        if (resultCode == RESULT_OK)
        {
            Bundle b = data.getExtras();
            switch (requestCode)
            {
                case 1:
                    if(b!=null){
                        // The picked address arrives as the Parcelable "model" in the result
                        // extras.
                        AddressModel addressModel = (AddressModel)b.getParcelable("model");
                        lblGetname.setText(addressModel.getLinkName());
                        lblGetphone.setText(addressModel.getLinkPhone());
                        lblGetaddress.setText(addressModel.getAddress());
                    }
                    break;
                case 2:
                    if(b!=null){
                        AddressModel addressModel = (AddressModel)b.getParcelable("model");
                        lblSendname.setText(addressModel.getLinkName());
                        lblSendphone.setText(addressModel.getLinkPhone());
                        lblSendaddress.setText(addressModel.getAddress());
                    }
                    break;
                default:
                    break;
            }
        }
        // The superclass is called for every result, whether it was handled above or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
