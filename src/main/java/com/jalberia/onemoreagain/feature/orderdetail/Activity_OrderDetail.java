/*
 * Shows one takeout order, chosen by the "orderId" extra, as a Baidu map header above a grouped
 * list whose groups are all expanded. onResume, pull-to-refresh and the empty button call getData,
 * which asks the presenter for the order detail. getBillDetailSuccess then stores the model,
 * rebuilds the list, redraws the map and, for statuses 2, 4, 16 and 2048, starts a location poll
 * that posts itself again 20 seconds after each reply. Row actions arrive as Messages on the
 * public handler, which is also registered with Activity_Main. The handler routes them to the
 * cancel, pay, confirm, remind, evaluate, reorder, return and dial flows. The dial flows share
 * telPhone and permissions with onRequestPermissionsResult.
 */
package com.jalberia.onemoreagain.feature.orderdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_ApplyService_Step1;
import com.jalberia.onemoreagain.activity.Activity_BillEvaluate_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillPay;
import com.jalberia.onemoreagain.activity.Activity_CancelBill;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.adapter.Adapter_BillDetail_TakeOut;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillDetailTakeOutContract;
import com.jalberia.onemoreagain.mvp.model.BaiduNotifyModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.ManzengOrderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillDetailTakeOutPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

@Deprecated
public class Activity_OrderDetail extends MvpActivity<ActivityBillDetailTakeOutPresenter> implements ActivityBillDetailTakeOutContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * These three are not bound from the activity layout. onCreate builds them from a separately
     * inflated header layout, so they are null until onCreate has run.
     */
    TextureMapView mapView;
    BaiduMap baiduMap;
    FrameLayout frameLayout;
    @BindView(R.id.btn_empty)
    Button btn_empty;

    /**
     * Built once in onCreate around listModels and the handler, so rows can send the message codes
     * that handleMessage dispatches.
     */
    private Adapter_BillDetail_TakeOut listAdapter;
    /**
     * The adapter holds this same list object, so every rebuild clears it and refills it in place
     * and then calls notifyDataSetChanged. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private ArrayList<GroupModel<KeyValueModel>> listModels;//所有item model

    /**
     * Read once from the intent extras and left at 0 when there are none. It is sent as a string
     * in every request, and message 4385 is compared against it.
     */
    private long orderId;//订单号
    /**
     * Stays null until the first successful detail load. cancelBill, payBill, doEvaluate,
     * doUserReturn and both map methods read it without a check; only oneMoreAgain tests it for
     * null.
     */
    private BillDetailTakeOutModel theBillModel;
    private MaterialDialog mDialog;
    /**
     * Both phone fields start empty and are replaced on each detail load. The dial paths reject
     * null or empty values before using them.
     */
    private String deliveryPhone = "";//配送电话
    private String shopMobilePhone = "";//商家电话
    /**
     * While this is true, getData shows the empty button when there is no network.
     */
    private boolean isFirst = true;
    /**
     * Static pointer to the most recently created instance. onDestroy clears it only if it still
     * points to this instance, so destroying an older screen cannot wipe a newer one.
     */
    public static Activity_OrderDetail instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // instance and the application flag are both set here and reset in onDestroy. For as long
        // as the screen exists, the flag reports that it is open.
        instance=this;
        MyApplication.getInstance().setHaveBillDetailActivity(true);

        // Routes messages sent through Activity_Main to this screen's handler; onDestroy sets it
        // back to null. This line dereferences Activity_Main.instance, so that instance must exist
        // when this activity is created.
        Activity_Main.instance.setmHandler(handler);
        // A single indeterminate progress dialog, reused by showProgress and hideProgress for
        // every presenter call.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();
        // Created before anything can post sleepHandler. On the main thread it uses the main
        // looper, so each poll step runs on the UI thread.
        handlertime = new Handler();
        listModels = new ArrayList<>();
        listAdapter = new Adapter_BillDetail_TakeOut(this, listModels, handler);
        list.setAdapter(listAdapter);
        // The order id is read before the first getData, which only runs in onResume, after
        // onCreate.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
        }

        // A pull-down gesture reloads the full detail exactly as onResume does.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        //------------------------------------------------------------百度地图

        frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.item_baidumapview, list,false);
        // The header was inflated with list as its parent but not attached, so it gets list-style
        // layout params. The map view and its BaiduMap are taken from it and configured once here.
        mapView= (TextureMapView) frameLayout.findViewById(R.id.MapView);
        baiduMap= mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true);
        // The header is added once here. getBillDetailSuccess later removes it, or removes it and
        // adds it again, depending on the order status.
        list.addHeaderView(frameLayout);
    }

    /**
     * Runs for every touch before any child view sees it. A touch inside the map asks the map's
     * parent not to intercept and turns off swipe refresh, so dragging pans the map instead of
     * scrolling or refreshing the list. Any touch outside the map turns refresh back on. The event
     * is then always passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (UiUtil.isTouchPointInView(mapView, x, y)) {
            if(mapView!=null){
                try {

                    mapView.getParent().requestDisallowInterceptTouchEvent(true);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            swipe_refresh_layout.setEnabled(false);
        }else {
            swipe_refresh_layout.setEnabled(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        // The map must get every lifecycle call. Reloading on each resume also brings back fresh
        // data after pay, evaluate or cancel screens return.
        super.onResume();
        mapView.onResume();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs in this order: release the map, clear the static pointer, unregister from
        // Activity_Main, stop the pending 20-second poll so the presenter is not called after
        // destruction, close the dialog and reset the application flag.
        super.onDestroy();
        mapView.onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (Activity_Main.instance != null) {
            Activity_Main.instance.setmHandler(null);
        }
        handlertime.removeCallbacks(sleepHandler);
        mDialog.dismiss();
        MyApplication.getInstance().setHaveBillDetailActivity(false);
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
    public void getBillDetailSuccess(BillDetailTakeOutModel billDetailTakeOutModel) {

        Log.e("getBillDetailSuccess", billDetailTakeOutModel.getRedPacketMoney() + "");
        Log.e("getBillDetailSuccess", billDetailTakeOutModel.getCouponMoney() + "");

        swipe_refresh_layout.setRefreshing(false);
        btn_empty.setVisibility(View.GONE);

        deliveryPhone = billDetailTakeOutModel.getDeliveryPhone();
        shopMobilePhone = billDetailTakeOutModel.getShopMobilePhone();
        theBillModel = billDetailTakeOutModel;


        System.out.println("---------------------------getStatus-----"+billDetailTakeOutModel.getStatus());
        // For statuses 2, 4, 16 and 2048, the header is removed and then added again, so there is
        // exactly one copy whether or not it was already present. A location poll is then
        // requested at once, and its reply keeps the loop going.
        if (billDetailTakeOutModel.getStatus()==2||billDetailTakeOutModel.getStatus()==4
                ||billDetailTakeOutModel.getStatus()==16||billDetailTakeOutModel.getStatus()==2048){
            list.removeHeaderView(frameLayout);
            list.addHeaderView(frameLayout);
            Map<String, String> params = MyApplication.getDefaultParams();
            params.put("orderId",""+orderId);
            mvpPresenter.autoRefreashBaidu(params);

		}
		else {
            // Any other status cancels a queued poll and drops the header. The markers below are
            // still redrawn, on a map that is no longer in the list.
            handlertime.removeCallbacks(sleepHandler);
            list.removeHeaderView(frameLayout);
        }
        //------------------------------------------------------------更新百度地图
        notifybaidumap();
        //------------------------------------------------------------标题
        title.setText(billDetailTakeOutModel.getShopName());


        //------------------------------------------------------------列表
        listModels.clear();
        //0、状态分组
        GroupModel<KeyValueModel> statusGroup = new GroupModel<>();

        // The status row carries the numeric status as a string in tag, the finish date in tag2,
        // and isComment as the showRight flag.
        KeyValueModel model0 = new KeyValueModel();
        model0.setKey(billDetailTakeOutModel.getStatusLabel());
        model0.setValue(billDetailTakeOutModel.getDispatchStatusLabel());
        model0.setTag(billDetailTakeOutModel.getStatus() + "");
        model0.setTag2(billDetailTakeOutModel.getOrderFinishDate());
        model0.setType(0);
        model0.setShowRight(billDetailTakeOutModel.isComment());
        statusGroup.getData().add(model0);

        listModels.add(statusGroup);
        //1、门店商品
        GroupModel<KeyValueModel> goodsGroup = new GroupModel<>();

        // The goods group opens with a shop row (image URL and name), followed by one row per
        // commodity and then the fee, discount and total rows.
        KeyValueModel model1 = new KeyValueModel();
        model1.setImgUrl(billDetailTakeOutModel.getHeadImageUrl());
        model1.setKey(billDetailTakeOutModel.getShopName());
        model1.setType(3);
        goodsGroup.getData().add(model1);
        // Adds up cutleryCost × quantity over all items. For example, items with cost 1.0 × 2 and
        // 0.5 × 1 give 2.5, shown as one "¥"-prefixed row. A null commodity list leaves the sum at
        // 0, so no cutlery row is added.
        double cutleryMoney = 0;
        if (billDetailTakeOutModel.getCommodityList() != null) {
            for (int i = 0; i < billDetailTakeOutModel.getCommodityList().size(); i++) {
                GoodsOrderModel goodsOrderModel = billDetailTakeOutModel.getCommodityList().get(i);

                KeyValueModel model11 = new KeyValueModel();
                model11.setKey(goodsOrderModel.getCommodityName());
                model11.setValue("x" + goodsOrderModel.getQuantity());
                model11.setTag("¥" + goodsOrderModel.getPrice());
                model11.setTag2(goodsOrderModel.getSpecName());
                model11.setType(4);

                goodsGroup.getData().add(model11);

                double cutlery = goodsOrderModel.getCutleryCost() * (double) goodsOrderModel.getQuantity();
                cutleryMoney += cutlery;
            }
        }

        // The delivery fee row appears only for a positive cost; a zero or negative cost adds
        // nothing.
        if (billDetailTakeOutModel.getDeliveryCost() > 0) {
            KeyValueModel modelpsf = new KeyValueModel();
            modelpsf.setKey("配送费");
            modelpsf.setValue("");
            modelpsf.setTag("¥" + MyApplication.numberFormattter(billDetailTakeOutModel.getDeliveryCost()));
            modelpsf.setType(4);
            goodsGroup.getData().add(modelpsf);
        }
        if (cutleryMoney > 0) {
            KeyValueModel modelpsf = new KeyValueModel();
            modelpsf.setKey("餐具费");
            modelpsf.setValue("");
            modelpsf.setTag("¥" + MyApplication.numberFormattter(cutleryMoney));
            modelpsf.setType(4);
            goodsGroup.getData().add(modelpsf);
        }

        // Math.abs(...) > 0 is true for any nonzero amount, so a red packet or coupon of either
        // sign gets a row. The row always shows a leading "- ¥" before the formatted value.
        if (Math.abs(billDetailTakeOutModel.getRedPacketMoney()) > 0) {
            KeyValueModel modelpsf = new KeyValueModel();
            modelpsf.setKey("红包");
            modelpsf.setValue("");
            modelpsf.setTag("- ¥" + MyApplication.numberFormattter(billDetailTakeOutModel.getRedPacketMoney()));
            modelpsf.setType(4);
            goodsGroup.getData().add(modelpsf);
        }



        if (Math.abs(billDetailTakeOutModel.getCouponMoney()) > 0) {
            KeyValueModel modelpsf = new KeyValueModel();
            modelpsf.setKey("优惠劵");
            modelpsf.setValue("");
            modelpsf.setTag("- ¥" + MyApplication.numberFormattter(billDetailTakeOutModel.getCouponMoney()));
            modelpsf.setType(4);
            goodsGroup.getData().add(modelpsf);
        }


        // Each gift entry becomes a type-8 row with a fixed "x1" quantity and tag2 "2". The tag2
        // values "1" to "6" set on the type-8 rows below tell the promotion kinds apart.
        if (billDetailTakeOutModel.getManzengList() != null) {
            for (int i = 0; i < billDetailTakeOutModel.getManzengList().size(); i++) {
                ManzengOrderModel manzengModel = billDetailTakeOutModel.getManzengList().get(i);

                KeyValueModel manzengorder = new KeyValueModel();
                manzengorder.setKey(manzengModel.getGiveComName());
                manzengorder.setValue("x1");
                manzengorder.setTag2("2");
                manzengorder.setType(8);

                goodsGroup.getData().add(manzengorder);
            }
        }
        if (Math.abs(billDetailTakeOutModel.getManjianMoney()) > 0) {
            KeyValueModel manjian = new KeyValueModel();
            manjian.setKey(billDetailTakeOutModel.getManjian());
            manjian.setValue("¥" + MyApplication.numberFormattter(billDetailTakeOutModel.getManjianMoney()));
            manjian.setTag2("1");
            manjian.setType(8);

            goodsGroup.getData().add(manjian);
        }
        if (Math.abs(billDetailTakeOutModel.getXinkeMoney()) > 0) {
            KeyValueModel xinke = new KeyValueModel();
            xinke.setKey(billDetailTakeOutModel.getXinke());
            xinke.setValue("¥" + MyApplication.numberFormattter(billDetailTakeOutModel.getXinkeMoney()));
            xinke.setTag2("5");
            xinke.setType(8);

            goodsGroup.getData().add(xinke);
        }
        // At most one rate row is added. A rate in (0, 5) uses the getTeJia label with tag2 "3",
        // and a rate in [5, 10) uses getZheKou with tag2 "6". For example, 8.5 takes the second
        // branch and shows the formatted 8.5 followed by the suffix. A rate of 0, a negative rate
        // or a rate of 10 or more adds nothing.
        if (billDetailTakeOutModel.getRate() > 0 && billDetailTakeOutModel.getRate() < 5) {
            KeyValueModel rate = new KeyValueModel();
            rate.setKey(billDetailTakeOutModel.getTeJia());
            rate.setValue(MyApplication.numberFormattter(billDetailTakeOutModel.getRate()) + "折");
            rate.setTag2("3");
            rate.setType(8);

            goodsGroup.getData().add(rate);
        }
        if (billDetailTakeOutModel.getRate() >= 5 && billDetailTakeOutModel.getRate() < 10) {
            KeyValueModel rate = new KeyValueModel();
            rate.setKey(billDetailTakeOutModel.getZheKou());
            rate.setValue(MyApplication.numberFormattter(billDetailTakeOutModel.getRate()) + "折");
            rate.setTag2("6");
            rate.setType(8);
            goodsGroup.getData().add(rate);
        }
        if (billDetailTakeOutModel.getShouDanMoney() > 0) {
            KeyValueModel shoudan = new KeyValueModel();
            shoudan.setKey(billDetailTakeOutModel.getShouDan());
            shoudan.setValue("¥" + MyApplication.numberFormattter(billDetailTakeOutModel.getShouDanMoney()));
            shoudan.setTag2("4");
            shoudan.setType(8);
            goodsGroup.getData().add(shoudan);
        }
        // The paid total is always added after every optional row, and a type-5 divider always
        // closes the group.
        KeyValueModel modelpayMoney = new KeyValueModel();
        modelpayMoney.setKey("实付");
        modelpayMoney.setValue("¥" + MyApplication.numberFormattter(billDetailTakeOutModel.getPayMoney()));
        modelpayMoney.setType(9);
        goodsGroup.getData().add(modelpayMoney);

        KeyValueModel modelDivider0 = new KeyValueModel();
        modelDivider0.setType(5);
        goodsGroup.getData().add(modelDivider0);

        listModels.add(goodsGroup);
        //2、配送信息
        GroupModel<KeyValueModel> deliveryGroup = new GroupModel<>();

        // The delivery and order-info groups each start with a type-6 header row followed by
        // type-7 key/value rows. Both always have the same number of rows, whatever the data
        // holds.
        KeyValueModel model20 = new KeyValueModel();
        model20.setKey("配送信息");
        model20.setType(6);
        deliveryGroup.getData().add(model20);

        KeyValueModel appointmentTimeModel = new KeyValueModel();
        appointmentTimeModel.setKey("预约时间");
        appointmentTimeModel.setValue(billDetailTakeOutModel.getAppointmentTime());
        appointmentTimeModel.setType(7);
        deliveryGroup.getData().add(appointmentTimeModel);

        KeyValueModel receiveAddress = new KeyValueModel();
        receiveAddress.setKey("收货地址");
        // Name and phone share one line, and the address goes on a second line after the newline.
        receiveAddress.setValue(billDetailTakeOutModel.getReceiveName() + "   " + billDetailTakeOutModel.getReceiveMobilePhone() + "\n"
                + billDetailTakeOutModel.getReceiveAddress());
        receiveAddress.setType(7);
        deliveryGroup.getData().add(receiveAddress);

        KeyValueModel Psfs = new KeyValueModel();
        Psfs.setKey("配送方式");
        Psfs.setValue(billDetailTakeOutModel.getDelivery());
        Psfs.setType(7);
        deliveryGroup.getData().add(Psfs);

        KeyValueModel deliverPeople = new KeyValueModel();
        deliverPeople.setKey("配送骑手");
        deliverPeople.setValue(billDetailTakeOutModel.getDeliverName() + "   " + billDetailTakeOutModel.getDeliveryPhone());
        deliverPeople.setType(7);
        deliveryGroup.getData().add(deliverPeople);

        listModels.add(deliveryGroup);
        //3、订单信息
        GroupModel<KeyValueModel> orderInfoGroup = new GroupModel<>();

        KeyValueModel model30 = new KeyValueModel();
        model30.setKey("订单信息");
        model30.setType(6);
        orderInfoGroup.getData().add(model30);

        KeyValueModel orderCodeModel = new KeyValueModel();
        orderCodeModel.setKey("订单号  ");
        orderCodeModel.setValue(billDetailTakeOutModel.getOrderId() + "");
        orderCodeModel.setType(7);
        orderInfoGroup.getData().add(orderCodeModel);

        KeyValueModel payMethodModel = new KeyValueModel();
        payMethodModel.setKey("支付方式");
        payMethodModel.setValue(billDetailTakeOutModel.getPaySource());
        payMethodModel.setType(7);
        orderInfoGroup.getData().add(payMethodModel);

        KeyValueModel orderTimeModel = new KeyValueModel();
        orderTimeModel.setKey("下单时间");
        orderTimeModel.setValue(billDetailTakeOutModel.getOrderDate());
        orderTimeModel.setType(7);
        orderInfoGroup.getData().add(orderTimeModel);

        KeyValueModel remarkModel = new KeyValueModel();
        remarkModel.setKey("备注");
        remarkModel.setValue(billDetailTakeOutModel.getRemark());
        remarkModel.setType(7);
        orderInfoGroup.getData().add(remarkModel);

        listModels.add(orderInfoGroup);


        // The adapter is told about the new data before the groups are expanded, so expandGroup
        // indexes into the rebuilt groups (0 to 3).
        listAdapter.notifyDataSetChanged();

        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }
    }

    @Override
    public void getBillDetailFail(int errorCode, String message) {
        // Stops the refresh spinner and hides the empty button. An error code that isFutOfLine
        // accepts opens the login screen after a toast; any other code only shows the message.
        swipe_refresh_layout.setRefreshing(false);
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else
            toastShow(message);
        btn_empty.setVisibility(View.GONE);
    }

    @Override
    public void cancelOrderSuccess(JSONObject o) {
        getData();
        toastShow("订单取消成功");
    }

    @Override
    public void cancelOrderFail(int errorCode, String message) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else
            toastShow(message);
    }

    @Override
    public void userAffirmSuccess(JSONObject jsonObject) {
        getData();
        toastShow("订单已完成");
    }

    @Override
    public void userAffirmFail(int errorCode, String message) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else
            toastShow(message);
    }


    @Override
    public void doRemindSuccess(JSONObject jsonObject) {
        toastShow("已经帮你催单了，请耐心等待");
    }

    @Override
    public void doRemindFail(int errorCode, String message) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else
            toastShow(message);
    }

    /**
     * One poll step. Removing its own pending callbacks first drops any queued copy, then the
     * presenter is asked for fresh locations. The next post comes from autoRefreashBaiduSuccess or
     * autoRefreashBaiduFail, so the cycle is request, reply, wait 20000 ms, request.
     */
    private Runnable sleepHandler = new Runnable() {
        @Override
        public void run() {
            handlertime.removeCallbacks(sleepHandler);
            Map<String, String> params = MyApplication.getDefaultParams();
            params.put("orderId","" + orderId);
            mvpPresenter.autoRefreashBaidu(params);
        }
    };

    private Handler handlertime;

    @Override
    public void autoRefreashBaiduSuccess(BaiduNotifyModel dataModels) {
        System.out.println("-----------------------------------");
        notifybaidumap(dataModels);
        handlertime.postDelayed(sleepHandler,20000);
    }

    @Override
    public void autoRefreashBaiduFail(int errorCode, String msg) {
        // A failed poll is retried after the same 20-second delay, so errors do not end the loop;
        // only a non-polling status or onDestroy stops it.
        handlertime.postDelayed(sleepHandler,20000);
    }

    @Override
    protected ActivityBillDetailTakeOutPresenter createPresenter() {
        return new ActivityBillDetailTakeOutPresenter(this);
    }

    @OnClick({R.id.btn_bar_left,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_empty})
    public void onclick(View v) {
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK with request code 1 is handled; that is the code cancelBill passes to
        // Activity_CancelBill. The returned "reason" is sent as userCancleReason together with the
        // token parameters. With no network, the cancel is dropped and a toast is shown.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        Bundle bundle1 = data.getExtras();
                        if (bundle1 != null) {
                            if (!NetworkHelper.checkNetWorkStatus()) {
                                toastShow("没有网络，不可操作");
                                return;
                            }
                            String reason = bundle1.getString("reason");
                            Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                            map.put("orderId", "" + orderId);
                            map.put("userCancleReason", reason);
                            mvpPresenter.cancelOrder(map);
                        }
                        break;
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4369:
                    break;
                case 4370:
                    cancelBill();
                    break;
                case 4371:
                    doUserReturn();
                    break;
                case 4372:
                    oneMoreAgain();
                    break;
                case 4373:
                    // Dialing the delivery phone: a null or empty number stops with a toast.
                    // Without CALL_PHONE permission, the number is saved in telPhone and
                    // permission is requested with code 321, and onRequestPermissionsResult
                    // finishes the dial. Otherwise the dialer opens straight away. Code 4384 does
                    // the same for the shop phone.
                    if (deliveryPhone == null || deliveryPhone.isEmpty()) {
                        toastShow("无效的联系号码");
                        return;
                    }
                    if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                        telPhone = deliveryPhone;
                        ActivityCompat.requestPermissions(Activity_OrderDetail.this,
                                permissions,
                                321);
                    } else {
                        Intent intent_call = new Intent(Intent.ACTION_DIAL);
                        intent_call.setData(Uri.parse("tel:" + deliveryPhone));
                        startActivity(intent_call);
                    }
                    break;
                case 4374:
                    userAffirm();
                    break;
                case 4375:
                    payBill();
                    break;
                case 4376:
                    doEvaluate();
                    break;
                case 4377:
                    doRemind();
                    break;
                case 4384:
                    if (shopMobilePhone == null || shopMobilePhone.isEmpty()) {
                        toastShow("无效的联系号码");
                        return;
                    }
                    if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                        telPhone = shopMobilePhone;
                        ActivityCompat.requestPermissions(Activity_OrderDetail.this,
                                permissions,
                                321);
                    } else {
                        Intent intent_call = new Intent(Intent.ACTION_DIAL);
                        intent_call.setData(Uri.parse("tel:" + shopMobilePhone));
                        startActivity(intent_call);
                    }
                    break;
                case 4385:
                    // This local orderId hides the field, so the qualified name is needed for the
                    // comparison. A message for a different order is ignored.
                    long orderId = msg.getData().getLong("orderId");
                    if (orderId == Activity_OrderDetail.this.orderId) {
                        swipe_refresh_layout.setRefreshing(true);
                        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                        map.put("orderId", orderId + "");
                        mvpPresenter.getBillDetail(map);
                    }
                    break;
            }
        }
    };

    //获取订单详情
    private void getData() {
        // With no network, a toast is shown (plus the empty button while isFirst holds) and no
        // request is made. Otherwise the spinner starts and the detail is requested with token
        // parameters.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            if (isFirst)
                btn_empty.setVisibility(View.VISIBLE);
            return;
        }
        swipe_refresh_layout.setRefreshing(true);
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        map.put("orderId", "" + orderId);
        mvpPresenter.getBillDetail(map);
    }

    //取消订单
    private void cancelBill() {
        // Status 4 offers no cancel here: the dialog shows the shop phone, and its positive button
        // dials through the same permission path as message 4384. Every other status confirms
        // first and then opens Activity_CancelBill with request code 1 for onActivityResult.
        if (theBillModel.getStatus() == 4) {
            new MaterialDialog.Builder(this)
                    .title("商家已经接单，取消请联系商家\n\n" + shopMobilePhone)
                    .positiveText("确定")
                    .negativeText("不取消了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            if (!shopMobilePhone.isEmpty()) {
                                if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                                    telPhone = shopMobilePhone;
                                    ActivityCompat.requestPermissions(Activity_OrderDetail.this,
                                            permissions,
                                            321);
                                } else {
                                    Intent intent_call = new Intent(Intent.ACTION_DIAL);
                                    intent_call.setData(Uri.parse("tel:" + shopMobilePhone));
                                    startActivity(intent_call);
                                }

                            } else
                                toastShow("无效的联系号码");
                        }
                    })
                    .show();
        } else {
            new MaterialDialog.Builder(this)
                    .title("确定要取消订单吗？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent i = new Intent(getApplicationContext(), Activity_CancelBill.class);
                            startActivityForResult(i, 1);
                        }
                    })
                    .show();
        }
    }

    //再来一单到商家
    private void oneMoreAgain() {
        // Sends the commodity list, merchant id and shop photo to Activity_TraderInfo. Nothing
        // happens before the first successful load.
        if (theBillModel != null) {
            Intent intent = new Intent(this, Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("goodsModels", theBillModel.getCommodityList());
            bundle.putLong("merchantId", theBillModel.getMerchantId());
            bundle.putString("shopPhotoUrl", theBillModel.getHeadImageUrl());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    //支付
    private void payBill() {
        // isShowBillDetail is set to false for the pay screen; the amount and date come from the
        // last loaded model.
        Intent intent = new Intent(this, Activity_BillPay.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", theBillModel.getOrderId());
        bundle.putString("createDate", theBillModel.getOrderDate());
        bundle.putDouble("payMoney", theBillModel.getPayMoney());
        bundle.putString("traderName", theBillModel.getShopName());
        bundle.putBoolean("isShowBillDetail", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //用户确认完成订单
    private void userAffirm() {
        // The network check runs before the dialog. The confirm request is sent only if the
        // positive button is pressed, and its reply arrives in userAffirmSuccess or
        // userAffirmFail.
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
                        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                        map.put("orderId", orderId + "");
                        mvpPresenter.userAffirm(map);


                    }
                })
                .show();
    }

    //评价送餐员/商家
    private void doEvaluate() {
        // Passes the order id from the field and the remaining evaluation data from the last
        // loaded model.
        Intent intent = new Intent(this, Activity_BillEvaluate_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putParcelableArrayList("goods", theBillModel.getCommodityList());
        bundle.putString("headImageUrl", theBillModel.getHeadImageUrl());
        bundle.putString("shopName", theBillModel.getShopName());
        bundle.putString("deliveryName", theBillModel.getDeliverName());
        bundle.putLong("merchantId", theBillModel.getMerchantId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void doUserReturn() {
        // Opens the return flow with the order id, the paid total as allAmount and the shop phone.
        Intent intent = new Intent(this, Activity_ApplyService_Step1.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putDouble("allAmount", theBillModel.getPayMoney());
        bundle.putString("shopMobilePhone", theBillModel.getShopMobilePhone());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void doRemind() {
        // Same guard-then-confirm order as userAffirm; the reply lands in doRemindSuccess or
        // doRemindFail.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }


        new MaterialDialog.Builder(this)
                .title("确定要催单吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                        map.put("orderId", orderId + "");
                        mvpPresenter.doRemind(map);
                    }
                })
                .show();
    }

    /**
     * Public reload entry for other classes; it runs the same network check and request as
     * getData.
     */
    public void Refresh() {
        getData();
    }

    //拨打电话  相关 包括下面的onRequestPermissionsResult方法
    private String[] permissions = {"android.permission.CALL_PHONE"};
    /**
     * Number waiting for the CALL_PHONE request; a later dial request overwrites it before the
     * result returns.
     */
    private String telPhone;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // The permissions parameter hides the field, so the check uses the array the system
        // returned. Only code 321 is handled; it opens the dialer with telPhone or reports the
        // denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 321:
                if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                    Intent intent_call = new Intent(Intent.ACTION_DIAL);
                    intent_call.setData(Uri.parse("tel:" + telPhone));
                    startActivity(intent_call);
                } else {
                    toastShow("无法获取拨打电话权限");
                }
                break;
        }
    }

    /**
     * 更新百度地图
     */
    public void notifybaidumap() {

        // Clears every overlay first, so each redraw starts from an empty map instead of adding
        // more markers.
        baiduMap.clear();



        // The map centres on the receive point unless both deliverer coordinates are positive, in
        // which case it centres on the deliverer, at zoom 18. For example, deliverer 30.5, 114.3
        // wins, while 0, 0 falls back to the receive point. Only positive values count as present.
        LatLng xy = new LatLng(theBillModel.getReceiveLatitude(), theBillModel.getReceiveLongitude());

        if (theBillModel.getDeliverLng() > 0 && theBillModel.getDeliverLat() > 0) {
            xy = new LatLng(theBillModel.getDeliverLat(), theBillModel.getDeliverLng());
        }
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(xy)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);

        int staus_address = theBillModel.getStatus();
        // Shop marker: it needs positive shop coordinates and a status of 2, 4, 16, 2048 or 64.
        // Its text label is shown only for status 2 and hidden otherwise.
        if (theBillModel.getFromLng()>0&&theBillModel.getFromLat()>0&&(staus_address==2||
                staus_address==4||staus_address==16||staus_address==2048||staus_address==64)) {

            View view_shop = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image2, null);
            TextView txt_staus = (TextView) view_shop.findViewById(R.id.text_staus);
            ImageView img_txt = (ImageView) view_shop.findViewById(R.id.image_back);
            img_txt.setBackgroundResource(R.drawable.store_baidu);
            if (staus_address==2){
                txt_staus.setText("商家未接单");
            }else {
                txt_staus.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams layoutParamsshop = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsshop.width = view_shop.getWidth();
            layoutParamsshop.height = view_shop.getHeight();
            view_shop.setLayoutParams(layoutParamsshop);
            LatLng shop_xy = new LatLng(theBillModel.getFromLat(), theBillModel.getFromLng());
            //构建Marker图标
            BitmapDescriptor bitmap_shop_baidu = BitmapDescriptorFactory.fromView(view_shop);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options_shop = new MarkerOptions().position(shop_xy).icon(bitmap_shop_baidu)
                    .perspective(true);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(options_shop);
        }

        // The receive marker depends only on positive coordinates, not on status, and its label is
        // always hidden.
        if (theBillModel.getReceiveLongitude() > 0 && theBillModel.getReceiveLatitude() > 0) {

            View view_shop3 = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image2, null);

            TextView txt_staus3 = (TextView) view_shop3.findViewById(R.id.text_staus);
            txt_staus3.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParamsshop3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsshop3.width = view_shop3.getWidth();
            layoutParamsshop3.height = view_shop3.getHeight();
            view_shop3.setLayoutParams(layoutParamsshop3);
            LatLng shop_xy3 = new LatLng(theBillModel.getReceiveLatitude(), theBillModel.getReceiveLongitude());

            //构建Marker图标
            BitmapDescriptor bitmap_shop_baidu3 = BitmapDescriptorFactory.fromView(view_shop3);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options_shop3 = new MarkerOptions().position(shop_xy3).icon(bitmap_shop_baidu3)
                    .perspective(true);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(options_shop3);
        }
        // Deliverer marker: it needs positive coordinates and status 4, 16 or 2048. Statuses 4 and
        // 16 fill in the status text, the distance and its reference label. For 2048, the whole
        // info block is hidden and only the icon remains.
        if (theBillModel.getDeliverLng() > 0 && theBillModel.getDeliverLat() > 0&&(staus_address==4||staus_address==16||
        staus_address==2048)) {

            View view_shop2 = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image1, null);
            LinearLayout line = (LinearLayout) view_shop2.findViewById(R.id.info_layout);
            TextView txt_staus2 = (TextView) view_shop2.findViewById(R.id.rider_status);
            TextView txt_dictacne = (TextView) view_shop2.findViewById(R.id.rider_distance);
            TextView txt_disttype=(TextView) view_shop2.findViewById(R.id.rider_type_distance);

            if (staus_address==4) {
                txt_staus2.setText("骑手已上线");
                txt_dictacne.setText(theBillModel.getDistanceStr());
                txt_disttype.setText("距商家");

            }else if(staus_address==16){
                txt_staus2.setText("光速配送中");
                txt_dictacne.setText(theBillModel.getDistanceStr());
                txt_disttype.setText("距我");

            }else{
                line.setVisibility(View.GONE);
            }


            ViewGroup.LayoutParams layoutParamsshop2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsshop2.width = view_shop2.getWidth();
            layoutParamsshop2.height = view_shop2.getHeight();
            view_shop2.setLayoutParams(layoutParamsshop2);
            LatLng shop_xy2 = new LatLng(theBillModel.getDeliverLat(), theBillModel.getDeliverLng());

            //构建Marker图标
            BitmapDescriptor bitmap_shop_baidu2 = BitmapDescriptorFactory.fromView(view_shop2);

            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options_shop2 = new MarkerOptions().position(shop_xy2).icon(bitmap_shop_baidu2)
                    .perspective(true);

            //在地图上添加Marker，并显示
            baiduMap.addOverlay(options_shop2);
        }

    }

    /**
     * 更新百度地图
     */
    public void notifybaidumap(BaiduNotifyModel baiduNotifyModel) {

        // Follows the same steps as the no-argument version, except that coordinates and distance
        // come from the poll result. Status is still read from theBillModel, so the set of markers
        // drawn follows the last detail load, not the poll.
        baiduMap.clear();



        System.out.println("-----------------------------更新");


        // The fallback centre comes from the last detail model, but the receive marker below uses
        // the poll's receive coordinates.
        LatLng xy = new LatLng(theBillModel.getReceiveLatitude(), theBillModel.getReceiveLongitude());

        if (baiduNotifyModel.getDeliverLng() > 0 && baiduNotifyModel.getDeliverLat() > 0) {
            xy = new LatLng(baiduNotifyModel.getDeliverLat(), baiduNotifyModel.getDeliverLng());
        }
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(xy)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);

        int staus_address = theBillModel.getStatus();
        if (baiduNotifyModel.getFromLng()>0&&baiduNotifyModel.getFromLat()>0&&(staus_address==2||
                staus_address==4||staus_address==16||staus_address==2048||staus_address==64)) {

            View view_shop = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image2, null);
            TextView txt_staus = (TextView) view_shop.findViewById(R.id.text_staus);
            ImageView img_txt = (ImageView) view_shop.findViewById(R.id.image_back);
            img_txt.setBackgroundResource(R.drawable.store_baidu);
            if (staus_address==2){
                txt_staus.setText("商家未接单");
            }else {
                txt_staus.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams layoutParamsshop = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsshop.width = view_shop.getWidth();
            layoutParamsshop.height = view_shop.getHeight();
            view_shop.setLayoutParams(layoutParamsshop);
            LatLng shop_xy = new LatLng(baiduNotifyModel.getFromLat(), baiduNotifyModel.getFromLng());
            //构建Marker图标
            BitmapDescriptor bitmap_shop_baidu = BitmapDescriptorFactory.fromView(view_shop);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options_shop = new MarkerOptions().position(shop_xy).icon(bitmap_shop_baidu)
                    .perspective(true);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(options_shop);
        }

        if (baiduNotifyModel.getReceiveLongitude() > 0 && baiduNotifyModel.getReceiveLatitude() > 0) {

            View view_shop3 = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image2, null);

            TextView txt_staus3 = (TextView) view_shop3.findViewById(R.id.text_staus);
            txt_staus3.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParamsshop3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsshop3.width = view_shop3.getWidth();
            layoutParamsshop3.height = view_shop3.getHeight();
            view_shop3.setLayoutParams(layoutParamsshop3);
            LatLng shop_xy3 = new LatLng(baiduNotifyModel.getReceiveLatitude(), baiduNotifyModel.getReceiveLongitude());

            //构建Marker图标
            BitmapDescriptor bitmap_shop_baidu3 = BitmapDescriptorFactory.fromView(view_shop3);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options_shop3 = new MarkerOptions().position(shop_xy3).icon(bitmap_shop_baidu3)
                    .perspective(true);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(options_shop3);
        }
        // Same deliverer rules as the no-argument version (statuses 4, 16, 2048), using the polled
        // position and distance; only the text for status 16 differs.
        if (baiduNotifyModel.getDeliverLng() > 0 && baiduNotifyModel.getDeliverLat() > 0&&(staus_address==4||staus_address==16||
                staus_address==2048)) {

            View view_shop2 = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image1, null);
            LinearLayout line = (LinearLayout) view_shop2.findViewById(R.id.info_layout);
            TextView txt_staus2 = (TextView) view_shop2.findViewById(R.id.rider_status);
            TextView txt_dictacne = (TextView) view_shop2.findViewById(R.id.rider_distance);
            TextView txt_disttype=(TextView) view_shop2.findViewById(R.id.rider_type_distance);

            if (staus_address==4) {
                txt_staus2.setText("骑手已上线");
                txt_dictacne.setText(baiduNotifyModel.getDistanceStr());
                txt_disttype.setText("距商家");

            }else if(staus_address==16){
                txt_staus2.setText("光速配送中");
                txt_dictacne.setText(baiduNotifyModel.getDistanceStr());
                txt_disttype.setText("距用户");

            }else{
                line.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams layoutParamsshop2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsshop2.width = view_shop2.getWidth();
            layoutParamsshop2.height = view_shop2.getHeight();
            view_shop2.setLayoutParams(layoutParamsshop2);
            LatLng shop_xy2 = new LatLng(baiduNotifyModel.getDeliverLat(), baiduNotifyModel.getDeliverLng());

            //构建Marker图标
            BitmapDescriptor bitmap_shop_baidu2 = BitmapDescriptorFactory.fromView(view_shop2);

            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options_shop2 = new MarkerOptions().position(shop_xy2).icon(bitmap_shop_baidu2)
                    .perspective(true);

            //在地图上添加Marker，并显示
            baiduMap.addOverlay(options_shop2);
        }

    }
    protected int dp2px(float dp) {
        // Converts dp to pixels, rounded to the nearest integer. For example, 10 dp at density 2.0
        // gives 10 × 2 + 0.5 = 20.5, which truncates to 20 px, and 10.3 dp gives 21.1, which
        // becomes 21.
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5f);
        return px;
    }
}
