/*
 * Shows a pending order's trader and amount, lets the user pick Alipay or WeChat from a two-row
 * list, and runs a 15-minute countdown from the order's creation time, after which payment is
 * refused. Pressing pay sends orderId to the presenter, which answers through the success and fail
 * callbacks. Alipay's order string is then run through PayTask on a worker thread, and the result
 * comes back to handler on the main thread. WeChat parameters go to the app's IWXAPI instead. A
 * successful Alipay result ends in doPaySuccess, which posts EventBus triggers, opens a follow-up
 * screen that depends on the order kind, and finishes.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_BillPay;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillPayContract;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.AliPayResult;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillPayPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.activity.AssActActivity;
import com.jalberia.onemoreagain.v3.ui.activity.AssInfoActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class Activity_BillPay extends MvpActivity<ActivityBillPayPresenter> implements ActivityBillPayContract.View{

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lbl_time)
    TextView lblTime;
    @BindView(R.id.lbl_tradername)
    TextView lblTradername;
    @BindView(R.id.lbl_billtype)
    TextView lblBilltype;
    @BindView(R.id.lbl_amount)
    TextView lblAmount;
    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.btn_pay)
    Button btnPay;

    private Adapter_BillPay listAdapter;
    private ArrayList<KeyValueModel> listModels;
    private long orderId;
    private Date createDate;
    private double payMoney;
    private String traderName;
    /**
     * Read from the extras; when true, a successful payment on a non-ass order also opens the
     * take-out bill detail screen.
     */
    private Boolean isShowBillDetail;
    /**
     * Static reference to the live screen, set in onCreate. onDestroy clears it only if it still
     * points at this instance, so an older copy being destroyed cannot clear a newer one.
     */
    public static Activity_BillPay instance=null;
    private MaterialDialog mDialog;
    /**
     * Set true once the extras are read and turned false by the countdown at expiry; onClick
     * checks it before sending any pay request.
     */
    private Boolean canPay;
    /**
     * Only the first countdown tick is posted here; later ticks are posted on handler (see
     * runnable), which is why onDestroy clears both.
     */
    private Handler timeCountHandle = new Handler();
    private boolean isAssOrder = false;
    private boolean isAddAss = false;
    private long merchantId;
    private long assembleUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_pay);
        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));
        instance=this;

        title.setText("在线支付");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在支付")
                .progress(true, 0)
                .build();
        // Row 0 is Alipay and row 1 is WeChat. showRight marks the selected row, and onClick reads
        // only row 0 to choose the channel, so the row order matters.
        listModels = new ArrayList<KeyValueModel>();
        KeyValueModel model = new KeyValueModel();

        model.setKey("支付宝支付");
        model.setShowRight(true);
        listModels.add(model);
        model = new KeyValueModel();
        model.setKey("微信支付");
        model.setShowRight(false);
        listModels.add(model);
        listAdapter = new Adapter_BillPay(this, listModels);
        list.setAdapter(listAdapter);

        //获取数据
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            isAssOrder = bundle.getBoolean("isAssOrder", false);
            isAddAss = bundle.getBoolean("isAddAss", false);
            merchantId = bundle.getLong("merchantId");
            assembleUserId = bundle.getLong("assembleUserId");
            orderId = bundle.getLong("orderId");
            // createDate is the base of the countdown; runnable adds 15 minutes to it.
            createDate = DateTimeUtil.getDate(bundle.getString("createDate"));
            payMoney = bundle.getDouble("payMoney");
            traderName = bundle.getString("traderName");
            isShowBillDetail = bundle.getBoolean("isShowBillDetail");
            canPay=true;
            lblTradername.setText(traderName);
            lblAmount.setText("¥" + MyApplication.numberFormattter(payMoney));

            // The first tick runs one second after opening; when no extras are present, no
            // countdown runs at all.
            timeCountHandle.postDelayed(runnable, 1000);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        timeCountHandle.removeCallbacks(runnable);
        // The countdown re-posts itself on handler, so removing it only from timeCountHandle would
        // leave ticks firing after destroy.
        handler.removeCallbacks(runnable);
        if (instance == this) {
            instance = null;
        }
        // Dismiss rather than hide, so the dialog window is released together with the activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog built, so the next showProgress can reuse it.
        mDialog.hide();
    }

    @Override
    protected ActivityBillPayPresenter createPresenter() {
        return new ActivityBillPayPresenter(this);
    }

    private String aliPayOrderString;
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on the thread started in
     * payOrderByAlipaySuccess. The result map is sent back to handler as message 4370 after one
     * second, because the UI may only be touched on the main thread.
     */
    private Runnable aliPayRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(Activity_BillPay.this);
            Map<String, String> result = alipay.payV2(aliPayOrderString, true);

            Message msg = new Message();
            msg.what = 4370;
            msg.obj = result;
            handler.sendMessageDelayed(msg, 1000);
        }
    };
    @Override
    public void payOrderByAlipaySuccess(AliPayOrderModel m) {

        // Stored in a field for aliPayRunnable to read; a new thread is started for each success
        // callback.
        aliPayOrderString = m.getResult();
        new Thread(aliPayRunnable).start();
    }

    @Override
    public void payOrderByAlipayFail(int rtnCode, String rtnMsg) {
        // isOutOfLine decides from rtnCode whether the session has ended. If so, the login screen
        // is opened on top and this screen stays underneath.
        if(MyApplication.isOutOfLine(rtnCode))
        {
            this.toastShow(getString(R.string.offline));
            startActivity(new Intent(Activity_BillPay.this,Activity_Login.class));
        }
        else{
            this.toastShow(rtnMsg);
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 4370: {
                    @SuppressWarnings("unchecked")
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(aliPayResult.getResultStatus(), "9000")) {
                        toastShow("支付成功");
                        doPaySuccess();
                    } else {
                        toastShow("支付失败");
                        hideProgress();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void payOrderByWxpaySuccess(WeiXinParams m) {
        // The result string is parsed twice: first into a JSONObject, then its text through Gson.
        // A malformed string throws and is caught here, so nothing is sent to WeChat and no
        // message is shown.
        try {
            Gson gson = new Gson();
            String weiXinResult = m.getResult();
            JSONObject jsonObject = new JSONObject(weiXinResult);
            WeiXinParams weiXinParams = gson.fromJson(jsonObject.toString(), WeiXinParams.class);
            // Records the payment type and orderId in the xiayidan_client_system store before
            // handing off to WeChat.
            FileUtil.writeShared("xiayidan_client_system", "TakeOutPayByWX", "WeiXinPay");
            FileUtil.writeShared("xiayidan_client_system", orderId, "orderId");
            PayReq req = new PayReq();
            req.appId = weiXinParams.getAppId();
            req.partnerId = weiXinParams.getPartnerId();
            req.prepayId = weiXinParams.getPrepayId();
            req.packageValue = weiXinParams.getPackageValue();
            req.nonceStr = weiXinParams.getNonceStr();
            req.timeStamp = weiXinParams.getTimeStamp();
            req.sign = weiXinParams.getSign();
            // The request goes out through the app-wide IWXAPI. Nothing in this class receives its
            // outcome, so doPaySuccess is reached only from the Alipay path.
            MyApplication.getInstance().getIWXAPI().sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payOrderByWxpayFail(int rtnCode, String rtnMsg) {
        if(MyApplication.isOutOfLine(rtnCode))
        {
            this.toastShow(getString(R.string.offline));
            startActivity(new Intent(Activity_BillPay.this,Activity_Login.class));
        }
        else{
            this.toastShow(rtnMsg);
        }
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_pay:
                // Once the countdown has expired, no request is sent; only the timeout toast
                // appears.
                if(!canPay)
                {
                    this.toastShow("当前支付时间已经超时，请重新下单");
                }
                else{
                    if(listModels.get(0).getShowRight())
                    {
                        // Both channels start from the token-bearing default params plus orderId;
                        // only Alipay adds onlyParam=false.
                        Map<String,String> params= MyApplication.getInstance().getDefaultParamsUseToken();
                        params.put("orderId",orderId+"");
                        params.put("onlyParam","false");
                        mvpPresenter.payOrderByAlipay(params);
                    }
                    else{
                        Map<String,String> params= MyApplication.getInstance().getDefaultParamsUseToken();
                        params.put("orderId",orderId+"");
                        mvpPresenter.payOrderByWxpay(params);
                    }
                }
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // Marks the tapped row as selected and clears every other row, so exactly one channel is
        // selected at a time; notifyDataSetChanged then redraws the list.
        for (int i = 0; i < listModels.size(); i++) {
            if (i == position) {
                listModels.get(position).setShowRight(true);
            } else {
                listModels.get(i).setShowRight(false);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    private Runnable runnable = new Runnable() {
        public void run() {
            // leftTime = creation + 900000 ms − now. Example: created 10:00:00, now 10:05:30 →
            // 900000 − 330000 = 570000 ms, which the mm:ss pattern shows as 09:30. At 10:15:00 or
            // later the value is ≤ 0 and payment locks.
            long leftTime = DateTimeUtil.getMillis(createDate)+15*60*1000- DateTimeUtil.getMillis(DateTimeUtil.getNowDateTime());
            if(leftTime<=0) {
                lblTime.setText("支付时间已超时，请重新下单。");
                btnPay.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                btnPay.setTextColor(getResources().getColor(R.color.textColor));
                // Nothing is re-posted here, so the countdown stops at expiry. The button is only
                // greyed and still takes clicks, which onClick rejects with the timeout toast.
                canPay=false;
            } else {
                lblTime.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(leftTime), "mm:ss"));
                // Re-posts itself every second while time remains.
                handler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * 支付成功之后逻辑处理
     */
    public void doPaySuccess() {
        // The cart-clear trigger is sent on every success, before any branching.
        EventBus.getDefault().post(new Trigger(Trigger.GOODS_CAR_CLEAR));
        // Writes orderId with the tag PaySuccess into the xiayidan_client_system store.
        FileUtil.writeShared("xiayidan_client_system", orderId+"", "PaySuccess");

        // Ass orders always post ASS_ORDER_PAYED. Add-ass orders also post ADD_ASS_ORDER_PAYED and
        // open AssActActivity; the others open AssInfoActivity with havePay=true. Both screens
        // receive assembleUserId and merchantId.
        if (isAssOrder) {
            EventBus.getDefault().post(new Trigger(Trigger.ASS_ORDER_PAYED));
            if (isAddAss) {
                EventBus.getDefault().post(new Trigger(Trigger.ADD_ASS_ORDER_PAYED));
                Intent intent = new Intent(this, AssActActivity.class);
                intent.putExtra("assembleUserId", assembleUserId);
                intent.putExtra("merchantId", merchantId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, AssInfoActivity.class);
                intent.putExtra("havePay", true);
                intent.putExtra("assembleUserId", assembleUserId);
                intent.putExtra("merchantId", merchantId);
                startActivity(intent);
            }
            finish();
        }else {
            // Other orders open the take-out bill detail, with orderId, only when the extras asked
            // for it; every path then finishes this screen.
            if (isShowBillDetail) {
                Intent intent = new Intent(getApplicationContext(), Activity_BillDetail_TakeOut.class);
                Bundle mBundle = new Bundle();
                mBundle.putLong("orderId", orderId);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
            finish();
        }
    }
}
