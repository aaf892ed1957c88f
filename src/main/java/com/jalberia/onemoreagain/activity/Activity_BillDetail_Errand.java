/*
 * Shows the detail of one errand-delivery order and runs the actions that follow from it. onCreate
 * reads orderId from the intent extras, and getData asks the presenter for the bill.
 * getBillDetailSuccess rebuilds listModels into three groups that the adapter renders fully
 * expanded. The adapter is given `handler`, whose message codes start cancel, pay, confirm,
 * evaluate or dial. Payment choices come back through `handlerPaySel`, which calls the balance,
 * WeChat or Alipay presenter methods, and most success callbacks call getData again so the list
 * shows the new order state; each failure callback sends the user to login when the code is an
 * offline code.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_BillDetail_TakeOut;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillDetailErrandContract;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.AliPayResult;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillDetailErrandPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the MVP view contract plus the list and pull-to-refresh listener interfaces, so
 * presenter results, row clicks and refresh gestures all land on this one activity.
 */
public class Activity_BillDetail_Errand extends MvpActivity<ActivityBillDetailErrandPresenter>
        implements ActivityBillDetailErrandContract.View,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;

    /**
     * Read from the "orderId" extra and sent as a decimal string in every request; it stays 0 when
     * the extra is absent, because Bundle.getLong defaults to 0.
     */
    private long orderId;

    /**
     * The same list object is handed to the adapter in onCreate and is only cleared and refilled
     * in place, never replaced, before notifyDataSetChanged is called.
     */
    private ArrayList<GroupModel<KeyValueModel>> listModels;
    private Adapter_BillDetail_TakeOut listAdapter;
    /**
     * One progress dialog reused for every request; handlerPaySel switches its text to "正在支付" for
     * balance payment, and both balance callbacks set it back to "正在加载".
     */
    private MaterialDialog mDialog;

    /**
     * Last successfully loaded bill; it is null until the first getBillDetailSuccess, and
     * doEvaluate reads the rider name from it.
     */
    private BillDetailErrandModel theBillModel;

    /**
     * Both phone fields start empty, so dial requests made before the first load are rejected by
     * the isEmpty checks; getBillDetailSuccess fills both from getHorsemanPhone.
     */
    private String deliveryPhone = "";
    private String shopMobilePhone = "";
    private String aliPayOrderString = "";
    /**
     * Number remembered while the CALL_PHONE request is pending, because
     * onRequestPermissionsResult has no other way to know which number was tapped.
     */
    private String telPhone;

    /**
     * The single permission requested with code 321 before opening the dialer.
     */
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Published in the static instance field so other code can reach this screen, for example
        // through Refresh.
        instance = this;
        title.setText("配送");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在加载").progress(true, 0).build();
        listModels = new ArrayList<>();

        listAdapter = new Adapter_BillDetail_TakeOut(this, listModels, handler);
        list.setAdapter(listAdapter);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // The footer is hidden and onFooterRefresh only closes it, because the detail has no
        // further pages to load.
        mainPullRefreshView.setVisibleFooter(View.INVISIBLE);

        // Loading starts only when extras exist; without them the list stays empty and orderId
        // stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
        // Clears the static reference only if it still points here, so destroying an older copy
        // does not erase a newer one that has already registered itself.
        if (instance == this) {
            instance = null;
        }
    }

    public static Activity_BillDetail_Errand instance;

    /////Mvp回调处理
    @Override
    protected ActivityBillDetailErrandPresenter createPresenter() {
        return new ActivityBillDetailErrandPresenter(this);
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    /**
     * Rebuilds all rows from the bill: group 0 holds one type-0 status row whose tag is the status
     * code as a string, and groups 1 and 2 each start with a type-6 title row followed by type-7
     * key/value rows.
     */
    @Override
    public void getBillDetailSuccess(BillDetailErrandModel model) {
        shopMobilePhone = model.getHorsemanPhone();
        deliveryPhone = model.getHorsemanPhone();
        theBillModel = model;
        listModels.clear();

        // GroupModel is used raw here, so any item type can be added to getData() without casts.
        GroupModel groupModel = new GroupModel();
        KeyValueModel item = new KeyValueModel();
        item.setKey(model.getStatusLabel());
        item.setTag(model.getStatus() + "");
        item.setType(0);
        groupModel.getData().add(item);
        listModels.add(groupModel);

        // Child order in this group is fixed: 0 title, 1 time, 2 pickup, 3 delivery, 4 method, 5
        // rider; onChildClick relies on the rider row being childPosition 5.
        groupModel = new GroupModel();
        item = new KeyValueModel();
        item.setKey("配送信息");
        item.setType(6);
        groupModel.getData().add(item);
        item = new KeyValueModel();
        item.setKey("预约时间");
        item.setValue(model.getAppointmentTime());
        item.setType(7);
        groupModel.getData().add(item);
        item = new KeyValueModel();
        item.setKey("取件地址");
        // Value layout is name, three spaces, phone, newline, address, e.g. "A   139\nB Road" for
        // name A, phone 139 and address "B Road".
        item.setValue(model.getReceiveName() + "   " + model.getReceiveMobilePhone() + "\n" + model.getReceiveAddress());
        item.setType(7);
        groupModel.getData().add(item);
        item = new KeyValueModel();
        item.setKey("收货地址");
        item.setValue(model.getSenderName() + "   " + model.getSenderMobilePhone() + "\n" + model.getSenderAddress());
        item.setType(7);
        groupModel.getData().add(item);
        item = new KeyValueModel();
        item.setKey("配送方式");
        item.setValue("平台配送");
        item.setType(7);
        groupModel.getData().add(item);
        item = new KeyValueModel();
        item.setKey("配送骑手");
        item.setValue(model.getHorseman() + "   " + model.getHorsemanPhone());
        item.setType(7);
        groupModel.getData().add(item);
        listModels.add(groupModel);

        groupModel = new GroupModel();
        item = new KeyValueModel();
        item.setKey("订单信息");
        item.setType(6);
        groupModel.getData().add(item);
        item = new KeyValueModel();
        item.setKey("订单号");
        // Concatenating with "" turns the numeric order id into the string the row value needs.
        item.setValue(model.getOrderId() + "");
        item.setType(7);
        groupModel.getData().add(item);
        item = new KeyValueModel();
        item.setKey("备注");
        item.setValue(model.getRemark());
        item.setType(7);
        groupModel.getData().add(item);
        item = new KeyValueModel();
        item.setKey("支付方式");
        item.setValue(model.getPaySource());
        item.setType(7);
        groupModel.getData().add(item);
        item = new KeyValueModel();
        item.setKey("下单时间");
        item.setValue(model.getOrderDate());
        item.setType(7);
        groupModel.getData().add(item);
        listModels.add(groupModel);

        // The adapter must be notified before expandGroup, otherwise the new groups are not yet
        // known to the list.
        listAdapter.notifyDataSetChanged();

        // Every group is expanded, and onGroupClick consumes clicks, so all rows stay visible.
        for (int i = 0; i < listModels.size(); i++) { //展开分组
            list.expandGroup(i);
        }

        // Both refresh indicators are closed; the header receives the current time formatted as
        // "HH:mm", e.g. "最近更新于:14:05".
        mainPullRefreshView.onFooterRefreshComplete();
        String time = "最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm");
        mainPullRefreshView.onHeaderRefreshComplete(time);
    }

    @Override
    public void getBillDetailFail(int code, String msg) {
        // On failure both indicators are still closed, so a pull gesture never stays spinning, but
        // no update time is shown.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // When MyApplication.isOutOfLine accepts the code, the user is sent to Activity_Login
        // instead of seeing the server message; the other failure callbacks repeat this rule.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void cancelOrderSuccess(JSONObject jsonObject) {
        // Reloads so the status row and the adapter's actions reflect the cancelled order.
        getData();
        toastShow("订单取消成功");
    }

    @Override
    public void cancelOrderFail(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void payOrderByBalanceSuccess(JSONObject jsonObject) {
        // Restores the dialog text that handlerPaySel changed to "正在支付" before the balance
        // request.
        mDialog.setContent("正在加载");
        getData();
        toastShow("订单支付成功");
    }

    @Override
    public void payOrderByBalanceFail(int code, String msg) {
        mDialog.setContent("正在加载");
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void payOrderByAlipaySuccess(AliPayOrderModel params) {
        // PayTask.payV2 waits until the payment UI finishes, so it runs on a new thread; its
        // result comes back as message 16657 on handlerPaySel.
        aliPayOrderString = params.getResult();
        Thread thread = new Thread(aliPayRunnable);
        thread.start();
    }

    @Override
    public void payOrderByAlipayFail(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    /**
     * The WeChat order arrives as a JSON string inside params; it is checked as JSON by
     * JSONObject, then mapped onto WeiXinParams by Gson, and any parse or send error is only
     * printed, with no message to the user.
     */
    @Override
    public void payOrderByWxpaySuccess(WeiXinParams params) {
        try {
            Gson gson = new Gson();
            JSONObject dataJson = new JSONObject(params.getResult());
            WeiXinParams wxParams = gson.fromJson(dataJson.toString(), WeiXinParams.class);

            // Both shared values are written before sendReq, so the errand marker and the order id
            // are stored by the time the payment request leaves the app.
            FileUtil.writeShared("xiayidan_client_system", "ErrandPayByWX", "WeiXinPay");
            FileUtil.writeShared("xiayidan_client_system", orderId, "orderId");

            PayReq request = new PayReq();
            request.appId = wxParams.getAppId();
            request.partnerId = wxParams.getPartnerId();
            request.prepayId = wxParams.getPrepayId();
            request.packageValue = wxParams.getPackageValue();
            request.nonceStr = wxParams.getNonceStr();
            request.timeStamp = wxParams.getTimeStamp();
            request.sign = wxParams.getSign();
            MyApplication.getInstance().getIWXAPI().sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payOrderByWxpayFail(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void userAffirmSuccess(JSONObject jsonObject) {
        // Reloads after the user confirms completion, so the list shows the finished state.
        getData();
        toastShow("订单已完成");
    }

    @Override
    public void userAffirmFail(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    ///子项点击事件
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        if (groupPosition == 1) {
            if (childPosition == 5 && !deliveryPhone.isEmpty()) {
                boolean isGranted = MyApplication.getInstance().checkSelfPermission(permissions);
                if (!isGranted) {
                    telPhone = deliveryPhone;
                    // Request code 321 is the one onRequestPermissionsResult matches, and the
                    // number was saved in telPhone just before.
                    ActivityCompat.requestPermissions(this, permissions, 321);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri uri = Uri.parse("tel:" + deliveryPhone);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        }
        return false;
    }

    //上拉更新
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Nothing to load, so the footer is closed right away.
        mainPullRefreshView.onFooterRefreshComplete();
    }

    //下拉更新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down reloads the bill; the header is closed when the presenter reports success or
        // failure.
        getData();
    }


    ///处理返回事件
    @OnClick({R.id.btn_bar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning true consumes the group click, which stops the list from collapsing the groups
        // expanded after loading.
        return true;
    }

    //取消订单 回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (!NetworkHelper.checkNetWorkStatus()) {
                            toastShow("没有网络，不可操作");
                            return;
                        }
                        String uerFiberReason = bundle.getString("reason");
                        Map<String, String> param = MyApplication.getInstance().getDefaultParamsUseToken();
                        param.put("orderId", orderId + "");
                        param.put("userCancleReason", uerFiberReason);
                        mvpPresenter.cancelOrder(param);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared entry for every reload: with no network it only shows a toast, otherwise it sends the
     * token-bearing default params plus orderId to getBillDetail.
     */
    private void getData() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String, String> param = MyApplication.getInstance().getDefaultParamsUseToken();
        param.put("orderId", orderId + "");
        mvpPresenter.getBillDetail(param);
    }

    private void oneMoreAgain() {
    }

    /**
     * Cancelling is two steps: this confirm dialog opens Activity_CancelBill, and the actual
     * request is sent from onActivityResult once a reason is returned.
     */
    private void cancelBill() {
        new MaterialDialog.Builder(this)
                .title("确定要取消订单吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(getApplicationContext(), Activity_CancelBill.class);
                        startActivityForResult(intent, 1);
                    }
                }).show();
    }

    /**
     * The pay-type popup is anchored to the bottom of layout_billdetail and reports the user's
     * choice to handlerPaySel.
     */
    private void payBill() {
        PopWindow_PayTypeSelect pop = new PopWindow_PayTypeSelect(this, handlerPaySel);
        pop.showAtLocation((View) findViewById(R.id.layout_billdetail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Network is checked before the dialog opens, not again when the positive button is pressed.
     */
    private void userAffirm() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        new MaterialDialog.Builder(this)
                .title("确认完成订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> param = MyApplication.getInstance().getDefaultParamsUseToken();
                        param.put("orderId", orderId + "");
                        mvpPresenter.userAffirm(param);
                    }
                }).show();
    }

    /**
     * Needs a loaded bill, because it reads the rider name from theBillModel; it passes orderId
     * and that name to the evaluation screen.
     */
    private void doEvaluate() {
        Intent eIntent = new Intent(this, Activity_BillEvaluate_Errand.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putString("deliveryName", theBillModel.getHorseman());
        eIntent.putExtras(bundle);
        startActivity(eIntent);
    }

    /**
     * Public wrapper around getData, so code holding the static instance can reload this screen.
     */
    public void Refresh() {
        getData();
    }

    /**
     * For code 321, permission is checked again with checkSelfPermission rather than from
     * grantResults; if granted, it dials the number saved in telPhone, otherwise it shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 321:
                boolean isGranted = MyApplication.getInstance().checkSelfPermission(permissions);
                if (isGranted) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri uri = Uri.parse("tel:" + telPhone);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    toastShow("无法获取拨打电话权限");
                }
                break;
        }
    }

    //消息处理事件
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4372:
                    oneMoreAgain();
                    break;
                case 4370:
                    cancelBill();
                    break;
                case 4375:
                    payBill();
                    break;
                case 4374:
                    userAffirm();
                    break;
                case 4376:
                    doEvaluate();
                    break;
                case 4384:
                    if (!shopMobilePhone.isEmpty()) {
                        boolean isGranted = MyApplication.getInstance().checkSelfPermission(permissions);
                        if (!isGranted) {
                            telPhone = shopMobilePhone;
                            ActivityCompat.requestPermissions(Activity_BillDetail_Errand.this, permissions, 321);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri uri = Uri.parse("tel:" + shopMobilePhone);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } else {
                        toastShow("无效的联系号码");
                    }
                    break;
                case 4373:
                    if (!deliveryPhone.isEmpty()) {
                        boolean isGranted = MyApplication.getInstance().checkSelfPermission(permissions);
                        if (!isGranted) {
                            telPhone = deliveryPhone;
                            ActivityCompat.requestPermissions(Activity_BillDetail_Errand.this, permissions, 321);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri uri = Uri.parse("tel:" + deliveryPhone);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } else {
                        toastShow("无效的联系号码");
                    }
                    break;
            }
        }
    };

    //支付方式选择
    @SuppressLint("HandlerLeak")
    public Handler handlerPaySel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 8465:
                    PopWindow_CheckPayPwd pop = new PopWindow_CheckPayPwd(Activity_BillDetail_Errand.this, handlerPaySel);
                    pop.showAtLocation((View) findViewById(R.id.layout_billdetail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case 12561:
                    if (!NetworkHelper.checkNetWorkStatus()) {
                        toastShow("没有网络，不可操作");
                        return;
                    }
                    Bundle bundle = msg.getData();
                    String payPwd = bundle.getString("pwd");
                    // Changed so the progress dialog reads as paying; both balance callbacks
                    // change it back.
                    mDialog.setContent("正在支付");

                    Map<String, String> param = MyApplication.getInstance().getDefaultParamsUseToken();
                    param.put("orderId", orderId + "");
                    param.put("payPwd", payPwd);
                    mvpPresenter.payOrderByBalance(param);
                    break;
                case 8467:
                    if (!NetworkHelper.checkNetWorkStatus()) {
                        toastShow("没有网络，不可操作");
                        return;
                    }

                    Map<String, String> param2 = MyApplication.getInstance().getDefaultParamsUseToken();
                    param2.put("orderId", orderId + "");
                    mvpPresenter.payOrderByWxpay(param2);
                    break;
                case 8466:
                    if (!NetworkHelper.checkNetWorkStatus()) {
                        toastShow("没有网络，不可操作");
                        return;
                    }

                    Map<String, String> param3 = MyApplication.getInstance().getDefaultParamsUseToken();
                    param3.put("orderId", orderId + "");
                    // onlyParam is sent as the string "false" together with orderId for the Alipay
                    // order request.
                    param3.put("onlyParam", "false");
                    mvpPresenter.payOrderByAlipay(param3);
                    break;
                case 16657:
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        toastShow("支付成功");
                        // After a successful payment the bill is reloaded to show the paid status;
                        // any other status only shows a failure toast.
                        getData();
                    } else {
                        toastShow("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread started in payOrderByAlipaySuccess. handlerPaySel was created with
     * the activity on the main thread, so sendMessage brings the result back there, where the
     * toast and getData run.
     */
    private Runnable aliPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(Activity_BillDetail_Errand.this);
            Map<String, String> result = alipay.payV2(aliPayOrderString, true);

            Message msg = new Message();
            msg.what = 16657;
            msg.obj = result;
            handlerPaySel.sendMessage(msg);
        }
    };
}
