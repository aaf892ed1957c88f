/*
 * Runs an order-and-payment flow inside one activity, swapping fragments in the frame as each
 * step's server result arrives. Fragments post StartOrder, CheckOrder and PlaceOrder events over
 * EventBus. The matching handlers store what later steps need and ask TransferOrderViewModel to
 * load the next step, whose LiveData observers then show the goods, confirmation or payment
 * screen. A placed order starts a WeChat or Alipay payment, and Trigger events either show the
 * result fragment or hide the progress. payWay, userRecvAddressId, merchantId, commodityList and
 * payMoney are filled by earlier steps and read by placeOrder, so the steps must arrive in that
 * order.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;
import com.jalberia.onemoreagain.v3.dao.AffirmOrder;
import com.jalberia.onemoreagain.v3.dao.AliPayMsg;
import com.jalberia.onemoreagain.v3.dao.WxPayMsg;
import com.jalberia.onemoreagain.v3.entity.AffirmOrderEntity;
import com.jalberia.onemoreagain.v3.entity.ConfirmEntity;
import com.jalberia.onemoreagain.v3.entity.PlaceOrderEntity;
import com.jalberia.onemoreagain.v3.entity.TransferEntity;
import com.jalberia.onemoreagain.v3.eventbus.CheckOrder;
import com.jalberia.onemoreagain.v3.eventbus.PlaceOrder;
import com.jalberia.onemoreagain.v3.eventbus.StartOrder;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.fragment.ConfirmOrderFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.MadeGoodsFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.PayResultFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.StartOrderFragment;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;
import com.jalberia.onemoreagain.v3.viewmodel.TransferOrderViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 提交订单
 */
@Deprecated
public class HelpOrderActivity extends V3BaseActivity {
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.insertView)
    View insertView;

    private FragmentTransaction fragmentTransaction;
    private TransferOrderViewModel transferOrderViewModel;

    /**
     * Starts as an empty instance so that checkOrder can read address and location without a null
     * check even before any StartOrder event; it is replaced by the event's instance.
     */
    private StartOrder startOrder = new StartOrder();
    private int payWay;
    private long userRecvAddressId;
    /**
     * Filled from the confirmation result and sent unchanged when the order is placed; it stays 0
     * until a confirmation arrives.
     */
    private double payMoney;
    /**
     * JSON array text holding the single commodity built in checkOrder, sent as-is by placeOrder.
     */
    private String commodityList;
    private String goodsName;
    private int goodsNum;
    private long merchantId;
    private static final int WX_PAY_WHAT = 0x001;
    private static final int ALI_PAY_WHAT = 0x002;
    /**
     * Written on the main thread just before the Alipay thread starts, and read by that thread's
     * payV2 call.
     */
    private String aliPaySign;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ALI_PAY_WHAT) {
                Map<String, String> resultMap = (Map<String, String>) msg.obj;
                String status = resultMap.get("resultStatus");
                // Only a resultStatus of "9000" counts as success; every other status is reported
                // as failure. Both outcomes are reposted as a Trigger so that getTrigger handles
                // them the same way as WeChat.
                if (status.equals("9000")) {
                    toast("支付成功");
                    EventBus.getDefault().post(new Trigger(Trigger.ALIPAY_SUCCESS));
                } else {
                    toast("支付失败");
                    EventBus.getDefault().post(new Trigger(Trigger.ALIPAY_FAIL));
                }
            }
        }
    };

    /**
     * payV2 blocks until the payment flow ends, so it runs on its own thread; the result map then
     * travels back to the main thread through handler.
     */
    private Runnable aliPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(HelpOrderActivity.this);
            Map<String, String> result = alipay.payV2(aliPaySign, true);
            result.toString();
            Message msg = handler.obtainMessage();
            msg.what = ALI_PAY_WHAT;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };

    /**
     * Both payment channels end here. Success swaps in PayResultFragment, while failure only hides
     * the progress shown when payment began and leaves the current screen in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTrigger(Trigger trigger) {
        switch (trigger.getTag()) {
            case Trigger.WXPAY_SUCCESS:             // 支付成功
                paySuccess();
                break;
            case Trigger.WXPAY_FAIL:             // 支付失败
                dismissProgress();
                break;
            case Trigger.ALIPAY_SUCCESS:             // 支付成功
                paySuccess();
                break;
            case Trigger.ALIPAY_FAIL:             // 支付失败
                dismissProgress();
                break;
            default:
                break;
        }
    }

    /**
     * replace drops whichever step fragment is currently in the frame.
     */
    private void paySuccess() {
        dismissProgress();
        PayResultFragment payResultFragment = new PayResultFragment();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, payResultFragment, "payResultFragment");
        fragmentTransaction.commit();
    }

    /**
     * Final step: combines the amount from the confirmation, the commodity JSON and merchant from
     * checkOrder, the address from StartOrder and the remark from this event; the getPlace
     * observer then starts payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void placeOrder(PlaceOrder placeOrder) {
        PlaceOrderEntity placeOrderEntity = new PlaceOrderEntity();
        placeOrderEntity.setPayMoney(payMoney);
        placeOrderEntity.setCommodityList(commodityList);
        placeOrderEntity.setMerchantId(merchantId);
        placeOrderEntity.setRemark(placeOrder.getRemarks());
        placeOrderEntity.setUserRecvAddressId(userRecvAddressId);
        transferOrderViewModel.loadPlace(placeOrderEntity);
    }

    /**
     * First step: remembers the pay way for startPay and the address for placeOrder before loading
     * goods; the getTransfer observer then shows MadeGoodsFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStartOrderMsg(StartOrder startOrder) {
        this.startOrder = startOrder;
        this.payWay = startOrder.getPayWay();
        this.userRecvAddressId = startOrder.getUserRecvAddressId();
        // 发起订单
        transferOrderViewModel.loadTransfer(startOrder, 6, 0);
    }

    /**
     * Builds a one-item confirmation request from the chosen goods and quantity. For example, a
     * quantity of 2 of one commodity gives a list of one Commodity with quantity 2. The name,
     * count and merchant are saved for the confirm screen and for placeOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkOrder(CheckOrder checkOrder) {
        this.goodsName = checkOrder.getTransferEntity().getName();
        this.goodsNum = checkOrder.getNum();
        this.merchantId = checkOrder.getTransferEntity().getMerchantId();
        AffirmOrderEntity affirmOrderEntity = new AffirmOrderEntity();
        affirmOrderEntity.setMerchantId(checkOrder.getTransferEntity().getMerchantId());
        affirmOrderEntity.setUserRecvAddressId(startOrder.getUserRecvAddressId());
        affirmOrderEntity.setLatitude(startOrder.getLatitude());
        affirmOrderEntity.setLongitude(startOrder.getLongitude());
        List<AffirmOrderEntity.Commodity> commodityList = new ArrayList<>();
        AffirmOrderEntity.Commodity commodity = new AffirmOrderEntity.Commodity();
        commodity.setCommodityId(checkOrder.getTransferEntity().getCommodityId());
        commodity.setQuantity(checkOrder.getNum());
        commodity.setComName(checkOrder.getTransferEntity().getName());
        commodity.setUnitPrice(checkOrder.getTransferEntity().getPrice());
        commodity.setCutleryCost(checkOrder.getTransferEntity().getCutleryCost());
        // The discount flag becomes 1 or 0, and the activity flag copies it, so both are 1 for a
        // discounted item and both are 0 otherwise.
        commodity.setZheKou(checkOrder.getTransferEntity().isZheKou() ? 1 : 0);
        commodity.setIsActivity(commodity.getZheKou());
        commodityList.add(commodity);
        // Serialized here because placeOrder sends the list as a string, while the confirmation
        // request takes the list object itself.
        this.commodityList = new Gson().toJson(commodityList);
        affirmOrderEntity.setCommodityList(commodityList);
        // 确认订单
        transferOrderViewModel.loadAffirm(affirmOrderEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_order);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Registered here and unregistered in onDestroy, so this activity receives events only
        // while it exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The address list from the launching intent is passed unchanged to the first fragment; if
        // the extra is absent, null is stored in the bundle.
        ArrayList addressList = getIntent().getParcelableArrayListExtra("addressList");
        StartOrderFragment startOrderFragment = new StartOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("addressList", addressList);
        startOrderFragment.setArguments(bundle);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // add rather than replace, because the frame is still empty here; every later step uses
        // replace.
        fragmentTransaction.add(R.id.frame, startOrderFragment, "orderFragment");
        fragmentTransaction.commit();
    }

    private void initData() {
        transferOrderViewModel = ViewModelProviders.of(this).get(TransferOrderViewModel.class);
        transferOrderViewModel.getTransfer().observe(this, new Observer<List<TransferEntity>>() {
            @Override
            public void onChanged(@Nullable List<TransferEntity> transferEntities) {
                // A null list means no goods were loaded, so the flow stays on the start screen.
                if (transferEntities != null) {
                    MadeGoodsFragment madeGoodsFragment = new MadeGoodsFragment();
                    Bundle bundle1 = new Bundle();
                    // Passes the StartOrder stored by getStartOrderMsg on to the goods screen.
                    bundle1.putParcelable("startOrder", startOrder);
                    madeGoodsFragment.setArguments(bundle1);
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, madeGoodsFragment, "madeGoodsFragment");
                    fragmentTransaction.commit();
                }
            }
        });
        transferOrderViewModel.getmErrorMsg().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Every error from the ViewModel becomes a toast, whichever step produced it.
                ToastUtil.toast(HelpOrderActivity.this, s);
            }
        });
        transferOrderViewModel.getAffirm().observe(this, new Observer<AffirmOrder.DataBean>() {
            @Override
            public void onChanged(@Nullable AffirmOrder.DataBean dataBean) {
                if (dataBean != null) {
                    ConfirmEntity confirmEntity = new ConfirmEntity();
                    confirmEntity.setGoodsName(goodsName);
                    confirmEntity.setGoodsNum(goodsNum);
                    confirmEntity.setComPrice(dataBean.getComPrice());
                    confirmEntity.setCutleryCost(dataBean.getCutleryCost());
                    confirmEntity.setDecPrice(dataBean.getDecPrice());
                    confirmEntity.setPayMoney(dataBean.getPayMoney());
                    // Kept because placeOrder has to send this amount, and it is known only after
                    // confirmation.
                    payMoney = dataBean.getPayMoney();
                    confirmEntity.setDeliveryCust(dataBean.getDeliveryCust());
                    ConfirmOrderFragment confirmOrderFragment = new ConfirmOrderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("confirm", confirmEntity);
                    confirmOrderFragment.setArguments(bundle);
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, confirmOrderFragment, "confirmOrderFragment");
                    fragmentTransaction.commit();
                }
            }
        });
        transferOrderViewModel.getPlace().observe(this, new Observer<com.jalberia.onemoreagain.v3.dao.PlaceOrder.DataBean>() {
            @Override
            public void onChanged(@Nullable com.jalberia.onemoreagain.v3.dao.PlaceOrder.DataBean dataBean) {
                if (dataBean != null) {
                    // The result is turned into a string order id and passed with the pay way
                    // chosen at the start step.
                    String orderId = String.valueOf(dataBean.getResult());
                    transferOrderViewModel.startPay(payWay, orderId);
                } else {
                    toast("获取订单信息失败");
                }
            }
        });
        //微信支付
        transferOrderViewModel.getWxPay().observe(this, new Observer<WxPayMsg.DataBean>() {
            @Override
            public void onChanged(@Nullable WxPayMsg.DataBean dataBean) {
                if (dataBean != null) {
                    try {
                        // The progress is hidden when a Trigger with tag 1 to 4 arrives, or
                        // when the pay fields cannot be read.
                        showProgress();
                        Gson gson = new Gson();
                        String result = dataBean.getResult();
                        // Parsing through JSONObject first makes malformed text throw here, which
                        // lands in the catch that hides the progress.
                        JSONObject json = new JSONObject(result);
                        WeiXinParams wxParams = gson.fromJson(json.toString(), WeiXinParams.class);
                        PayReq req = new PayReq();           //支付信息类
                        req.appId = wxParams.getAppId();     //appId
                        req.partnerId = wxParams.getPartnerId(); //商 户号
                        req.prepayId = wxParams.getPrepayId();  //预支付信息编号
                        req.packageValue = wxParams.getPackageValue();  //扩展参数
                        req.nonceStr = wxParams.getNonceStr();   //随机编码
                        req.timeStamp = wxParams.getTimeStamp();
                        req.sign = wxParams.getSign();
                        // Sends the filled request through the application's shared WeChat API
                        // instance.
                        MyApplication.getInstance().getIWXAPI().sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgress();
                        toast("获取支付信息失败");
                    }
                } else {
                    toast("获取支付信息失败");
                }
            }
        });
        // 支付宝支付
        transferOrderViewModel.getAliPay().observe(this, new Observer<AliPayMsg.DataBean>() {
            @Override
            public void onChanged(@Nullable AliPayMsg.DataBean dataBean) {
                if (dataBean != null) {
                    // The progress stays up until the Trigger posted from handler reaches
                    // getTrigger.
                    showProgress();
                    aliPaySign = dataBean.getResult();
                    // Each Alipay result starts a new thread running the same aliPayRunnable.
                    Thread alipayThread = new Thread(aliPayRunnable);
                    alipayThread.start();
                } else {
                    toast("获取支付信息失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tapping insertView closes the activity and abandons the flow at whatever step it has
     * reached.
     */
    @OnClick(R.id.insertView)
    public void onViewClicked() {
        finish();
    }

}
