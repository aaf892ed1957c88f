/*
 * Shows one take-out order, chosen by the orderId extra, as a four-group expandable list with a
 * live map as the list header. Each getData call asks the presenter for the order.
 * getBillDetailSuccess then rebuilds listModels from the returned model, decides whether the map
 * header stays and whether position polling runs, and redraws the map markers. Polling is a loop:
 * each position response or failure posts sleepHandler on handlertime 20 seconds later, and its
 * run asks the presenter again. Order actions arrive as message codes on handler, and presenter
 * results come back through the View callbacks, most of which reload the order.
 */
package com.jalberia.onemoreagain.activity;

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
import com.jalberia.onemoreagain.v3.entity.AddMeteriaModel;
import com.jalberia.onemoreagain.v3.entity.AddPropertyModel;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the contract's View callbacks, through which the presenter reports results, and
 * listens to the list for group and child clicks and to pull-to-refresh header and footer events.
 */
public class Activity_BillDetail_TakeOut extends MvpActivity<ActivityBillDetailTakeOutPresenter> implements ActivityBillDetailTakeOutContract.View,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Static handle to the live screen. It is set in onCreate and cleared in onDestroy only while
     * it still points at this instance.
     */
    public static Activity_BillDetail_TakeOut instance;
    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.btn_empty)
    Button btn_empty;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.title)
    TextView title;
    /**
     * Map view that is added to the list as a header. Its lifecycle methods are forwarded from
     * onResume, onPause and onDestroy.
     */
    TextureMapView mapView;
    BaiduMap baiduMap;
    /**
     * Root of the inflated map layout; only the map view found inside it is used after onCreate.
     */
    FrameLayout frameLayout;
    private MaterialDialog mDialog;
    /**
     * Row data for the four groups. It is cleared and refilled in place on each load, so the same
     * list object given to the adapter in onCreate is the one that gets filled.
     */
    private ArrayList<GroupModel<KeyValueModel>> listModels;
    private Adapter_BillDetail_TakeOut listAdapter;
    /**
     * Id of the shown order. It stays 0 when the intent carries no extras, and it is sent as a
     * string parameter on every request.
     */
    private long orderId;
    /**
     * Rider and shop numbers are overwritten on each successful load and may become null from the
     * model, so every dial path checks for null and empty first.
     */
    private String deliveryPhone = "";
    private String shopMobilePhone = "";
    /**
     * Only gates whether the empty-state button appears when there is no network.
     */
    private boolean isFirst = true;
    private String[] permissions = new String[]{"android.permission.CALL_PHONE"};
    /**
     * Last loaded order. It is null until the first successful load, and the action methods that
     * read it without a check assume a load has already happened.
     */
    private BillDetailTakeOutModel theBillModel;
    /**
     * Number waiting to be dialled while the call permission request with code 321 is pending;
     * onRequestPermissionsResult reads it back.
     */
    private String telPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Sets the status bar colour before the view is used.
        UiUtil.setBarColor(this, getResources().getColor(R.color.white_normalColor));
        instance = this;
        // Raises the application-wide flag for an open bill detail screen; onDestroy lowers it
        // again.
        MyApplication.getInstance().setHaveBillDetailActivity(true);
        // Hands this screen's handler to the main activity's static instance, which must already
        // exist or this line throws.
        Activity_Main.instance.setmHandler(handler);
        // Builds one indeterminate progress dialog that is reused for every load. showProgress and
        // hideProgress toggle it, and onDestroy dismisses it.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();
        // Handler for the polling delay, created on the main thread so sleepHandler runs there.
        handlertime = new Handler();
        listModels = new ArrayList<>();
        // The adapter gets the same handler whose message codes are handled in the switch below.
        listAdapter = new Adapter_BillDetail_TakeOut(this, listModels, handler);
        list.setAdapter(listAdapter);
        // Group clicks are consumed in onGroupClick, and child clicks are routed to the shop and
        // rider rows.
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras orderId keeps its default 0.
            orderId = extras.getLong("orderId");
        }

        // Swipe-to-refresh reloads the whole order through the same path as onResume.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });


        // Inflates the map layout against the list without attaching it, and keeps only its map
        // view.
        frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.item_baidumapview, list, false);
        mapView = (TextureMapView) frameLayout.findViewById(R.id.MapView);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true);
        // The map starts as a header; getBillDetailSuccess later removes it or keeps it, depending
        // on the order status.
        list.addHeaderView(mapView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch on the screen before child views see it, so the map can take its
        // own drag gestures.
        float x = ev.getX();
        float y = ev.getY();
        // Checks whether the touch point falls inside the map view.
        boolean inside = UiUtil.isTouchPointInView(mapView,x,y);
        if(inside){
            if(mapView != null){
                try {
                    // Asks the map's parent not to intercept this gesture, so list scrolling does
                    // not take over a map pan; any exception is only printed.
                    mapView.getParent().requestDisallowInterceptTouchEvent(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Turns off swipe-to-refresh while a touch is over the map, so a downward drag on the
            // map does not start a reload; a touch elsewhere turns it back on.
            swipe_refresh_layout.setEnabled(false);
        } else{
            swipe_refresh_layout.setEnabled(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the activity's resume, pause and destroy calls forwarded to it.
        mapView.onResume();
        // Reloads on every resume, so returning from payment, evaluation or cancellation screens
        // shows the current state.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Clears the static handle only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
        // Stops any pending position poll so the runnable does not fire after the screen is gone.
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
        // Hides the dialog instead of dismissing it, so the same dialog can be shown again on the
        // next load.
        mDialog.hide();
    }

    @Override
    public void getBillDetailSuccess(BillDetailTakeOutModel theModel) {
        // Logs the red packet and coupon amounts of each loaded order.
        Log.e("getBillDetailSuccess",""+theModel.getRedPacketMoney());
        Log.e("getBillDetailSuccess",""+theModel.getCouponMoney());
        swipe_refresh_layout.setRefreshing(false);
        btn_empty.setVisibility(View.GONE);
        // Caches the phone numbers used by the dial paths, and stores the model before
        // notifybaidumap, which reads theBillModel.
        deliveryPhone = theModel.getDeliveryPhone();
        shopMobilePhone = theModel.getShopMobilePhone();
        theBillModel = theModel;
        //如果是已完成或已取消或配送完成状态 则停止自动刷新，否则开始自动刷新
        System.out.println("---------------------------getStatus-----" + theModel.getStatus());


        // Four exact pairs of status and dispatch status stop polling and drop the map header.
        // Status 4 with dispatch 12 matches, for example, but status 4 with any other dispatch
        // value falls through to the next check.
        if ((theModel.getStatus() == 4 && theModel.getDispatchStatus() == 12) || (theModel.getStatus() == 16 && theModel.getDispatchStatus() == 48) || (theModel.getStatus() == 2048 && theModel.getDispatchStatus() == 36) || (theModel.getStatus() ==64 && theModel.getDispatchStatus() == 36)) {
            handlertime.removeCallbacks(sleepHandler); //取消线程
            list.removeHeaderView(mapView);
        } else {
            // Statuses 2, 4, 16 and 2048 keep the map and start a position poll; any other status
            // stops polling and drops the map.
            if(theModel.getStatus() == 2 || theModel.getStatus() == 4|| theModel.getStatus() == 16|| theModel.getStatus() == 2048){
                // Removes the header before adding it again, so the map appears at most once
                // however many loads happen; removing a header that is absent does nothing.
                list.removeHeaderView(mapView);
                list.addHeaderView(mapView);
                // The position request uses the plain default parameters rather than the token
                // variant used for order requests. Its response starts the 20-second loop in
                // autoRefreashBaiduSuccess or autoRefreashBaiduFail.
                Map<String, String> params = MyApplication.getDefaultParams();
                params.put("orderId", orderId + "");
                mvpPresenter.autoRefreashBaidu(params);
            }else{
                handlertime.removeCallbacks(sleepHandler); //取消线程
                list.removeHeaderView(mapView);
            }

        }
        // Redraws the markers from the freshly stored model, even when the map header was just
        // removed.
        notifybaidumap();

        title.setText(theModel.getShopName());
        // Rebuilds every group from scratch, so rows from an earlier load never linger.
        listModels.clear();

        {
            //组1-订单状态、时间
            GroupModel<KeyValueModel> groupModel = new GroupModel<>();
            // A single row carries the status label, dispatch label, numeric status as a string
            // tag, finish date, assemble id, dispatch status and comment flag; the adapter renders
            // it by type 0.
            KeyValueModel keyValueModel = new KeyValueModel();
            keyValueModel.setKey(theModel.getStatusLabel()); //订单状态
            keyValueModel.setValue(theModel.getDispatchStatusLabel()); //配送状态
            keyValueModel.setTag("" + theModel.getStatus()); //订单状态
            keyValueModel.setTag2(theModel.getOrderFinishDate()); //订单完成时间
            keyValueModel.setType(0); //Type=0 显示订单状态、时间状态、备注
            keyValueModel.setAssembleId(theModel.getAssembleId()); //拼单ID
            keyValueModel.setDispatchStatus(theModel.getDispatchStatus()); //配送状态
            keyValueModel.setShowRight(theModel.isComment());
            groupModel.getData().add(keyValueModel);

            listModels.add(groupModel);
        }
        {
            //组2--商家/商品列表、费用、优惠
            GroupModel<KeyValueModel> groupModel = new GroupModel<>();
            // First child of group 1, with shop image and name; onChildClick opens the shop page
            // when it is tapped.
            KeyValueModel keyValueModel = new KeyValueModel();
            keyValueModel.setImgUrl(theModel.getHeadImageUrl());
            keyValueModel.setKey(theModel.getShopName());
            keyValueModel.setType(3);
            groupModel.getData().add(keyValueModel);
            //商品列表
            double cutleryCostTotal = 0.0;
            // A null commodity list adds no item rows and leaves the cutlery total at 0.
            if (theModel.getCommodityList() != null) {
                for (int i = 0; i < theModel.getCommodityList().size(); i++) {
                    GoodsOrderModel goodsOrderModel = theModel.getCommodityList().get(i);
                    KeyValueModel model = new KeyValueModel();
                    model.setKey(goodsOrderModel.getCommodityName()); //商品名称
                    model.setValue("x" + goodsOrderModel.getQuantity()); //商品数量
                    model.setTag("¥" + goodsOrderModel.getPrice()); //商品价格
                    // Builds the spec line as spec name, then properties joined by commas, then
                    // added materials joined by commas. Spec "Large", properties "Hot" and
                    // "Sweet", and material "Pearl" give "Large Hot,Sweet Pearl".
                    StringBuilder sb = new StringBuilder();
                    if (goodsOrderModel.getSpecName() != null) {
                        sb.append(goodsOrderModel.getSpecName());
                        sb.append(" ");
                    }
                    if (goodsOrderModel.getPropertyList() != null && !goodsOrderModel.getPropertyList().isEmpty()) {
                        for (AddPropertyModel properties : goodsOrderModel.getPropertyList()) {
                            sb.append(properties.getPropertyName());
                            sb.append(",");

                        }
                        // Drops the trailing comma. The list is non-empty here, so at least one
                        // comma was appended.
                        sb.deleteCharAt(sb.length() - 1);
                        sb.append(" ");
                    }
                    if (goodsOrderModel.getAddMeteriaList() != null && !goodsOrderModel.getAddMeteriaList().isEmpty()) {
                        for (AddMeteriaModel addMeteriaModels : goodsOrderModel.getAddMeteriaList()) {
                            sb.append(addMeteriaModels.getAddMeteriaName());
                            sb.append(",");
                        }
                        // Same trailing comma removal for added materials. No space follows,
                        // because nothing is appended after this part.
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    model.setTag2(sb.toString()); //规格
                    model.setType(4);
                    groupModel.getData().add(model);

                    cutleryCostTotal += goodsOrderModel.getCutleryCost() * goodsOrderModel.getQuantity();
                }

            }
            // A delivery fee of zero or less adds no row.
            if (theModel.getDeliveryCost() > 0) {
                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey("配送费");
                keyValueModel1.setValue("");
                keyValueModel1.setTag("¥" + MyApplication.numberFormattter(theModel.getDeliveryCost()));
                keyValueModel1.setType(4);
                groupModel.getData().add(keyValueModel1);
            }
            // The cutlery row appears only when the summed total from the loop is positive.
            if (cutleryCostTotal > 0) {
                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey("餐具费");
                keyValueModel1.setValue("");
                keyValueModel1.setTag("¥" + MyApplication.numberFormattter(cutleryCostTotal));
                keyValueModel1.setType(4);
                groupModel.getData().add(keyValueModel1);
            }
            // Any non-zero red packet, of either sign, adds a row. The amount is formatted as
            // given after a "- ¥" prefix.
            if (Math.abs(theModel.getRedPacketMoney()) > 0.0) {

                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey("红包");
                keyValueModel1.setValue("");
                keyValueModel1.setTag("- ¥" + MyApplication.numberFormattter(theModel.getRedPacketMoney()));
                keyValueModel1.setType(4);
                groupModel.getData().add(keyValueModel1);
            }
            if (Math.abs(theModel.getCouponMoney()) > 0.0) {
                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey("优惠劵");
                keyValueModel1.setValue("");
                keyValueModel1.setTag("- ¥" + MyApplication.numberFormattter(theModel.getCouponMoney()));
                keyValueModel1.setType(4);
                groupModel.getData().add(keyValueModel1);
            }
            // Each free-gift entry becomes one type 8 row with a fixed quantity of x1 and tag2
            // "2".
            if (theModel.getManzengList() != null) {
                for (int m = 0; m < theModel.getManzengList().size(); m++) {
                    ManzengOrderModel manzengOrderModel = theModel.getManzengList().get(m);
                    KeyValueModel model = new KeyValueModel();
                    model.setKey(manzengOrderModel.getGiveComName()); //商品名称
                    model.setValue("x1"); //商品数量
                    model.setTag2("2");
                    model.setType(8);
                    groupModel.getData().add(model);
                }
            }

            // Uses the absolute value so the row always reads as a deduction. A full-reduction
            // amount of -5 and one of 5 both become "-¥" followed by the formatted 5.
            if (Math.abs(theModel.getManjianMoney()) > 0.0) {
                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey(theModel.getManjian());
                keyValueModel1.setValue("-¥" + MyApplication.numberFormattter(Math.abs(theModel.getManjianMoney())));
                keyValueModel1.setTag2("1");
                keyValueModel1.setType(8);
                groupModel.getData().add(keyValueModel1);
            }
            if (Math.abs(theModel.getXinkeMoney()) > 0.0) {
                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey(theModel.getXinke());
                keyValueModel1.setValue("- ¥" + MyApplication.numberFormattter(Math.abs(theModel.getXinkeMoney())));
                keyValueModel1.setTag2("5");
                keyValueModel1.setType(8);
                groupModel.getData().add(keyValueModel1);
            }
            // The discount rate chooses between two row kinds. A rate of 4.5 takes this branch
            // with tag2 "3", 8.0 takes the next one with tag2 "6", and 0 or 10 adds no rate row.
            if (theModel.getRate() > 0.0 && theModel.getRate() < 5.0) {  //特价
                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey(theModel.getTeJia());
                keyValueModel1.setValue(MyApplication.numberFormattter(theModel.getRate()) + "折");
                keyValueModel1.setTag2("3");
                keyValueModel1.setType(8);
                groupModel.getData().add(keyValueModel1);
            }
            if (theModel.getRate() >= 5.0 && theModel.getRate() < 10.0) {
                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey(theModel.getZheKou());
                keyValueModel1.setValue(MyApplication.numberFormattter(theModel.getRate()) + "折");
                keyValueModel1.setTag2("6");
                keyValueModel1.setType(8);
                groupModel.getData().add(keyValueModel1);
            }
            // Group-buy and first-order deductions are added only when positive.
            if (theModel.getAssembleDecMoney() > 0) {
                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey("拼团优惠");
                keyValueModel1.setValue("- ¥" + MyApplication.numberFormattter(theModel.getAssembleDecMoney()));
                keyValueModel1.setTag2("7");
                keyValueModel1.setType(8);
                groupModel.getData().add(keyValueModel1);
            }
            if (theModel.getShouDanMoney() > 0) {
                KeyValueModel keyValueModel1 = new KeyValueModel();
                keyValueModel1.setKey(theModel.getShouDan());
                keyValueModel1.setValue("- ¥" + MyApplication.numberFormattter(theModel.getShouDanMoney()));
                keyValueModel1.setTag2("4");
                keyValueModel1.setType(8);
                groupModel.getData().add(keyValueModel1);
            }

            //实付
                KeyValueModel zeroModel = new KeyValueModel();
                zeroModel.setKey("实付");
                zeroModel.setValue("¥" + MyApplication.numberFormattter(theModel.getPayMoney()));
                zeroModel.setType(9);
                groupModel.getData().add(zeroModel);


            //分割线
            keyValueModel = new KeyValueModel();
            keyValueModel.setType(5);
            groupModel.getData().add(keyValueModel);


            listModels.add(groupModel);
        }
        {
            //组3--配送信息
            GroupModel<KeyValueModel> groupModel = new GroupModel<>();
            KeyValueModel keyValueModel = new KeyValueModel();
            keyValueModel.setKey("配送信息");
            keyValueModel.setType(6);
            groupModel.getData().add(keyValueModel);
            {
                //预约时间
                keyValueModel = new KeyValueModel();
                keyValueModel.setKey("预约时间");
                keyValueModel.setValue(theModel.getAppointmentTime());
                keyValueModel.setType(7);
                groupModel.getData().add(keyValueModel);

                keyValueModel = new KeyValueModel();
                keyValueModel.setKey("收货地址");
                // Name and phone sit on the first line and the address on a second line, split by
                // a newline.
                keyValueModel.setValue(theModel.getReceiveName() + "   " + theModel.getReceiveMobilePhone() + "\n" + theModel.getReceiveAddress());
                keyValueModel.setType(7);
                groupModel.getData().add(keyValueModel);

                keyValueModel = new KeyValueModel();
                keyValueModel.setKey("配送方式");
                keyValueModel.setValue(theModel.getDelivery());
                keyValueModel.setType(7);
                groupModel.getData().add(keyValueModel);

                keyValueModel = new KeyValueModel();
                keyValueModel.setKey("配送骑手");
                // String concatenation prints a null rider name or phone as "null".
                keyValueModel.setValue(theModel.getDeliverName() + "   " + theModel.getDeliveryPhone());
                keyValueModel.setType(7);
                groupModel.getData().add(keyValueModel);
            }
            listModels.add(groupModel);
        }
        {
            //组4--订单信息
            GroupModel<KeyValueModel> groupModel = new GroupModel<>();
            // Order number, payment method, order time and remark follow a type 6 header, as in
            // the delivery group.
            KeyValueModel keyValueModel = new KeyValueModel();
            keyValueModel.setKey("订单信息");
            keyValueModel.setType(6);
            groupModel.getData().add(keyValueModel);
            {
                keyValueModel = new KeyValueModel();
                keyValueModel.setKey("订单号  ");
                keyValueModel.setValue("" + theModel.getOrderId());
                keyValueModel.setType(7);
                groupModel.getData().add(keyValueModel);

                //支付方式
                keyValueModel = new KeyValueModel();
                keyValueModel.setKey("支付方式");
                keyValueModel.setValue(theModel.getPaySource());
                keyValueModel.setType(7);
                groupModel.getData().add(keyValueModel);

                //下单时间
                keyValueModel = new KeyValueModel();
                keyValueModel.setKey("下单时间");
                keyValueModel.setValue(theModel.getOrderDate());
                keyValueModel.setType(7);
                groupModel.getData().add(keyValueModel);

                //备注
                keyValueModel = new KeyValueModel();
                keyValueModel.setKey("备注");
                keyValueModel.setValue(theModel.getRemark());
                keyValueModel.setType(7);
                groupModel.getData().add(keyValueModel);
            }
            listModels.add(groupModel);
        }
        // Tells the adapter the data changed, then expands all four groups. Because onGroupClick
        // consumes taps, they stay expanded.
        listAdapter.notifyDataSetChanged();
        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }

    }

    @Override
    public void getBillDetailFail(int httpCode, String msg) {
        // Stops the refresh spinner whether the failure is an offline code or any other error.
        swipe_refresh_layout.setRefreshing(false);
        // An offline result code shows the offline text and opens the login screen; any other
        // failure just shows the server message.
        if (MyApplication.isOutOfLine(httpCode)) {
            this.toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            this.toastShow(msg);
        }
        btn_empty.setVisibility(View.GONE);
    }

    @Override
    public void cancelOrderSuccess(JSONObject response) {
        // Reloads the order after a successful cancel so the status and buttons update, then shows
        // the toast.
        getData();
        this.toastShow("订单取消成功");
    }

    @Override
    public void cancelOrderFail(int httpCode, String msg) {
        // Same failure handling as the other calls: offline codes go to login, anything else shows
        // the message.
        if (MyApplication.isOutOfLine(httpCode)) {
            this.toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            this.toastShow(msg);
        }
    }

    @Override
    public void userAffirmSuccess(JSONObject response) {
        // Reloads the order after the user confirms it finished.
        getData();
        this.toastShow("订单已完成");
    }

    @Override
    public void userAffirmFail(int httpCode, String msg) {
        if (MyApplication.isOutOfLine(httpCode)) {
            this.toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            this.toastShow(msg);
        }
    }

    @Override
    public void doRemindSuccess(JSONObject response) {
        // A reminder only shows a toast; the order is not reloaded.
        this.toastShow("已经帮你催单了，请耐心等待");
    }

    @Override
    public void doRemindFail(int httpCode, String msg) {
        if (MyApplication.isOutOfLine(httpCode)) {
            this.toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            this.toastShow(msg);
        }
    }

    @Override
    public void autoRefreashBaiduSuccess(BaiduNotifyModel baiduNotifyModel) {
        System.out.println("-----------------------------------");
        // Draws markers from the live positions, then schedules the next poll 20 seconds later.
        notifybaidumap( baiduNotifyModel);
        handlertime.postDelayed(sleepHandler,20000);
    }

    @Override
    public void autoRefreashBaiduFail(int httpCode, String msg) {
        // A failed position request still schedules the next poll, so the loop keeps running
        // through transient errors.
        handlertime.postDelayed(sleepHandler,20000);
    }


    @Override
    protected ActivityBillDetailTakeOutPresenter createPresenter() {
        // Called by the MVP base class to create the presenter that mvpPresenter refers to.
        return new ActivityBillDetailTakeOutPresenter(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes group clicks, so groups cannot be collapsed by tapping.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Group 1, child 0 is the shop header row, which opens the shop page with its image and
        // merchant id.
        if (groupPosition == 1 && childPosition == 0) {
            //跳转：查看商家
            Intent intent = new Intent(Activity_BillDetail_TakeOut.this, Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putString("shopPhotoUrl", theBillModel.getHeadImageUrl());
            bundle.putLong("merchantId", theBillModel.getMerchantId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (groupPosition == 2 && childPosition == 4 && deliveryPhone != null && !deliveryPhone.isEmpty()) {
            //配送骑手一行：拨打骑手电话
            if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                // Saves the rider's number so onRequestPermissionsResult can dial it once
                // permission is granted.
                this.telPhone = deliveryPhone;
                // Request code 321 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions, 321);
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + deliveryPhone));
                startActivity(intent);
            }
        }
        // Returns false for every child tap, including handled ones, so the event is not marked
        // consumed.
        return false;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Header refresh reloads through the same path as swipe-to-refresh.
        getData();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    @OnClick({R.id.btn_bar_left})
    public void onClick(View view) {
        // Only the left bar button is bound here, and it closes the screen.
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_empty})
    public void onclick(View view) {
        // The empty-state button retries the load.
        getData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks the result code first, so a cancelled or failed result for any request skips the
        // whole block.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Request code 1 is the one cancelBill uses when it opens the cancel reason
                    // screen.
                    case 1:  //取消订单原因页面返回的结果
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The network is checked again at return time, because it may have
                            // dropped while the reason screen was open.
                            if (NetworkHelper.checkNetWorkStatus()) {
                                String reason = extras.getString("reason");
                                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                                params.put("orderId", orderId + "");
                                // Sends the reason text from the returned extras along with the
                                // order id; cancelOrderSuccess then reloads.
                                params.put("userCancleReason", reason);
                                mvpPresenter.cancelOrder(params);
                            } else {
                                this.toastShow("没有网络，不可操作");
                            }
                        }
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created in onCreate and used only to post and remove sleepHandler.
     */
    private Handler handlertime;  //自动刷新handler

    /**
     * Shared load path for resume, swipe, header refresh, retry, Refresh() and successful actions.
     * Without network it shows a toast and may show the empty button instead of requesting.
     */
    private void getData() {
        if (NetworkHelper.checkNetWorkStatus()) {
            // Starts the spinner before the request; the success and failure callbacks both stop
            // it.
            swipe_refresh_layout.setRefreshing(true);
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            params.put("orderId", orderId + "");
            mvpPresenter.getBillDetail(params);
        } else {
            this.toastShow("没有网络，不可操作");
            if (isFirst) {
                btn_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads theBillModel without a null check, so it may only run after a successful load.
     */
    private void cancelBill() {
        //取消订单
        if (theBillModel.getStatus() == 4) {
            //已接单，提示联系商家
            new MaterialDialog.Builder(this)
                    .title("商家已经接单，取消请联系商家\n\n" + shopMobilePhone)
                    .positiveText("确定")
                    .negativeText("不取消了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // The confirm button dials the shop's number instead of cancelling, asking
                        // for the call permission first when needed.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //拨打电话
                            if (shopMobilePhone != null && !shopMobilePhone.isEmpty()) {
                                // If permission is missing, the number is kept in telPhone and the
                                // dial is finished in onRequestPermissionsResult.
                                if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                                    telPhone = shopMobilePhone;
                                    ActivityCompat.requestPermissions(Activity_BillDetail_TakeOut.this, permissions, 321);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + shopMobilePhone));
                                    startActivity(intent);
                                }
                            } else {
                                // An empty or null shop number only shows a toast.
                                toastShow("无效的联系号码");
                            }

                        }
                    }).show();

        } else {
            //未接单，填写原因后取消订单
            new MaterialDialog.Builder(this)
                    .title("确定要取消订单吗？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // Confirming opens the reason screen with request code 1; onActivityResult
                        // then performs the cancel.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //跳转到填写取消原因页面
                            Intent intent = new Intent(getApplicationContext(), Activity_CancelBill.class);
                            startActivityForResult(intent, 1);
                        }
                    }).show();
        }

    }

    /**
     * Reorder is the only action here that checks theBillModel for null. It passes the previous
     * commodity list, merchant id and shop image to the shop page.
     */
    private void oneMoreAgain() {
        if (theBillModel != null) {
            Intent intent = new Intent(Activity_BillDetail_TakeOut.this, Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("goodsModels", theBillModel.getCommodityList());
            bundle.putLong("merchantId", theBillModel.getMerchantId());
            bundle.putString("shopPhotoUrl", theBillModel.getHeadImageUrl());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Hands order id, order date, paid amount and shop name to the payment screen, with the
     * detail-screen flag set to false.
     */
    private void payBill() {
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

    /**
     * Checks the network before showing the dialog; the request goes out only after the user
     * confirms.
     */
    private void userAffirm() {
        if (NetworkHelper.checkNetWorkStatus()) {
            new MaterialDialog.Builder(this)
                    .title("确认完成订单？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Confirmation uses the token parameters, and userAffirmSuccess
                            // reloads the order.
                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                            params.put("orderId", orderId + "");
                            mvpPresenter.userAffirm(params);
                        }
                    }).show();
        } else {
            toastShow("没有网络，不可操作");
        }

    }

    /**
     * Passes the order's goods, shop and rider details to the evaluation screen; it needs a loaded
     * theBillModel.
     */
    private void doEvaluate() {
        Intent intent = new Intent(Activity_BillDetail_TakeOut.this, Activity_BillEvaluate_TakeOut.class);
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

    /**
     * Opens the return request screen with the paid amount as the total and the shop number.
     */
    private void doUserReturn() {
        Intent returnIntent = new Intent(this, Activity_ApplyService_Step1.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putDouble("allAmount", theBillModel.getPayMoney());
        bundle.putString("shopMobilePhone", theBillModel.getShopMobilePhone());
        returnIntent.putExtras(bundle);
        startActivity(returnIntent);
    }

    /**
     * Same confirm-then-request pattern as userAffirm, ending in doRemindSuccess or doRemindFail.
     */
    private void doRemind() {
        if (NetworkHelper.checkNetWorkStatus()) {
            new MaterialDialog.Builder(this)
                    .title("确定要催单吗？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                            params.put("orderId", orderId + "");
                            mvpPresenter.doRemind(params);
                        }
                    }).show();
        } else {
            this.toastShow("没有网络，不可操作");
        }


    }

    /**
     * Public entry that reloads through getData, network check included.
     */
    public void Refresh() {
        getData();
    }

    /**
     * Created when the object is built, before onCreate, so onCreate can already pass it to the
     * adapter and the main activity.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case runs on the main thread and turns a message code into one of the actions
            // above.
            switch (msg.what) {
                // Code 4369 is accepted and ignored.
                case 4369:
                    break;
                case 4370://订单取消
                    cancelBill();
                    break;
                case 4375://立即付款
                    payBill();
                    break;
                case 4374://确认订单
                    userAffirm();
                    break;
                case 4372://再来一单
                    oneMoreAgain();
                    break;
                case 4376://去评价
                    doEvaluate();
                    break;
                case 4371: //申请退货
                    doUserReturn();
                    break;
                case 4377://催单
                    doRemind();
                    break;
                case 4373://拨打配送员的电话
                    // The rider dial path checks the number, then either asks for permission with
                    // code 321 or opens the dialer.
                    if (deliveryPhone != null && !(deliveryPhone.isEmpty())) {
                        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                            telPhone = deliveryPhone;
                            ActivityCompat.requestPermissions(Activity_BillDetail_TakeOut.this, permissions, 321);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + deliveryPhone));
                            startActivity(intent);
                        }

                    } else {
                        toastShow("无效的联系号码");
                    }

                    break;
                case 4384://拨打商家电话
                    // The shop number goes through the same permission-then-dial path as the rider
                    // number.
                    if (shopMobilePhone != null && !(shopMobilePhone.isEmpty())) {
                        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                            telPhone = shopMobilePhone;
                            ActivityCompat.requestPermissions(Activity_BillDetail_TakeOut.this, permissions, 321);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + shopMobilePhone));
                            startActivity(intent);
                        }

                    } else {
                        toastShow("无效的联系号码");
                    }
                    break;
                case 4385://orderId是同一个时 刷新订单详情
                    // Only a message whose bundle carries this screen's order id triggers a
                    // reload; a missing key reads as 0.
                    long tid = msg.getData().getLong("orderId");
                    if (tid == orderId) {
                        // Requests directly without the network check that getData does.
                        swipe_refresh_layout.setRefreshing(true);
                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        params.put("orderId", tid + "");
                        mvpPresenter.getBillDetail(params);
                    }
                    break;
            }
        }
    };
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only handles request code 321, which every dial path uses.
        if (requestCode == 321) {
            // Checks the permissions array handed in by the system, which shadows the field of the
            // same name. When granted, it dials whichever number was stored in telPhone last.
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + telPhone));
                startActivity(intent);
            } else {
                toastShow("无法获取拨打电话权限");
            }
        }
    }
    /**
     * One polling step. It is posted 20 seconds after each position response or failure and
     * cancelled by getBillDetailSuccess and onDestroy.
     */
    private Runnable sleepHandler = new Runnable() {

        @Override
        public void run() {
            // Removes any other queued copy of this runnable, so only the one scheduled by the
            // coming response remains.
            handlertime.removeCallbacks(sleepHandler);
            Map<String, String> params = MyApplication.getDefaultParams();
            params.put("orderId", orderId + "");
            mvpPresenter.autoRefreashBaidu(params);

        }
    };

    /**
     * Draws markers from the loaded order alone and needs theBillModel to be set.
     */
    public void notifybaidumap() {

        // Clears all overlays first, so markers do not pile up across loads.
        baiduMap.clear();
        LatLng ll;
        // Centres on the rider when both rider coordinates are positive, otherwise on the delivery
        // address. A zero or negative coordinate counts as missing.
        if(theBillModel.getDeliverLng() > 0 && theBillModel.getDeliverLat() > 0){
            ll = new LatLng(theBillModel.getDeliverLat(), theBillModel.getDeliverLng()); //骑手的位置
        }else{
            ll = new LatLng(theBillModel.getReceiveLatitude(), theBillModel.getReceiveLongitude());
        }

        // Moves the camera to the chosen point at zoom level 18.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(18f).build());
        baiduMap.setMapStatus(u);

        int Stu = theBillModel.getStatus();
        // The shop marker needs positive shop coordinates and a status of 2, 4, 16, 2048 or 64.
        if (theBillModel.getFromLng() > 0 && theBillModel.getFromLat() > 0&&(Stu ==2||Stu==4 ||Stu==16||Stu ==2048||Stu==64)) {
            //商家信息
            View frameLayout = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image2, null);

            TextView textInfo = (TextView) frameLayout.findViewById(R.id.text_staus);
            ImageView imageView1 =  (ImageView) frameLayout.findViewById(R.id.image_back);
            imageView1.setBackgroundResource(R.drawable.store_baidu);
            // Only status 2 keeps the text under the shop icon; for the other statuses it is
            // hidden.
            if(Stu ==2){
                textInfo.setText("商家未接单");
            }else {
                textInfo.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.width = frameLayout.getWidth();
            params1.height = frameLayout.getHeight();
            frameLayout.setLayoutParams(params1);


            LatLng llB = new LatLng(theBillModel.getFromLat(), theBillModel.getFromLng());
            // Renders the inflated view into a bitmap for the marker, so changes to the view after
            // this line do not reach the marker.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(frameLayout);

            MarkerOptions optionMarker = new MarkerOptions().position(llB).icon(bitmapDescriptor).perspective(true);
            baiduMap.addOverlay(optionMarker);
        }
        // The delivery address marker depends only on positive coordinates, not on the status.
        if (theBillModel.getReceiveLongitude()> 0 && theBillModel.getReceiveLatitude()> 0) {
            //收货地址
            View frameLayout = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image2, null);
            TextView textInfo = (TextView) frameLayout.findViewById(R.id.text_staus);
            textInfo.setVisibility(View.GONE);
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.width = frameLayout.getWidth();
            params1.height = frameLayout.getHeight();
            frameLayout.setLayoutParams(params1);

            LatLng llA = new LatLng(theBillModel.getReceiveLatitude(), theBillModel.getReceiveLongitude());
            BitmapDescriptor iconB = BitmapDescriptorFactory.fromView(frameLayout);
            MarkerOptions optionMarker = new MarkerOptions().position(llA).icon(iconB).perspective(true);
            baiduMap.addOverlay(optionMarker);
        }

        // The rider marker needs positive rider coordinates and a status of 4, 16 or 2048; status
        // 64 shows the shop but no rider.
        if (theBillModel.getDeliverLng()> 0 && theBillModel.getDeliverLat()> 0&&(Stu ==4 ||Stu==16||Stu ==2048)) {
            //骑手信息
            View frameLayout = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image1, null);
            TextView text1 = (TextView) frameLayout.findViewById(R.id.rider_status);
            TextView text2 = (TextView) frameLayout.findViewById(R.id.rider_distance);
            TextView text3 = (TextView) frameLayout.findViewById(R.id.rider_type_distance);
            LinearLayout info_layout = (LinearLayout) frameLayout.findViewById(R.id.info_layout);
            // Status 4 shows the distance labelled from the shop and status 16 labels it from the
            // user. Status 2048 hides the whole info block and leaves only the icon.
            if(Stu ==4){
                text1.setText("骑手已上线");
                text2.setText(theBillModel.getDistanceStr());
                text3.setText("距商家");
            }else if(Stu ==16){
                text1.setText("光速配送中");
                text2.setText(theBillModel.getDistanceStr());
                text3.setText("距我");
            } else{
                info_layout.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.width = frameLayout.getWidth();
            params1.height = frameLayout.getHeight();
            frameLayout.setLayoutParams(params1);


            LatLng llC = new LatLng(theBillModel.getDeliverLat(), theBillModel.getDeliverLng());
            BitmapDescriptor iconC = BitmapDescriptorFactory.fromView(frameLayout);
            MarkerOptions optionMarker = new MarkerOptions().position(llC).icon(iconC).perspective(true);
            baiduMap.addOverlay(optionMarker);
        }
    }
    /**
     * Same drawing as notifybaidumap(), but the positions and distance come from the live poll.
     * The status and the fallback centre still come from theBillModel.
     */
    public void notifybaidumap(BaiduNotifyModel baiduNotifyModel) {

        baiduMap.clear();
        System.out.println("-----------------------------更新");
        LatLng ll;
        // Centres on the live rider position when it is valid, otherwise on the loaded order's
        // delivery address.
        if(baiduNotifyModel.getDeliverLng() > 0 && baiduNotifyModel.getDeliverLat() > 0){
            ll = new LatLng(baiduNotifyModel.getDeliverLat(), baiduNotifyModel.getDeliverLng()); //骑手的位置
        }else{
            ll = new LatLng(theBillModel.getReceiveLatitude(), theBillModel.getReceiveLongitude());
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(18f).build());
        baiduMap.setMapStatus(u);

        // The status used for marker choice is the one from the last full load, not from the poll.
        int Stu = theBillModel.getStatus();

        // Shop marker rules match the other overload, but with the coordinates from the poll.
        if (baiduNotifyModel.getFromLng() > 0 && baiduNotifyModel.getFromLat() > 0&&(Stu ==2||Stu==4 ||Stu==16||Stu ==2048||Stu ==64)) {
            //商家信息
            View frameLayout = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image2, null);
            TextView textInfo = (TextView) frameLayout.findViewById(R.id.text_staus);
            ImageView imageView1 =  (ImageView) frameLayout.findViewById(R.id.image_back);
            imageView1.setBackgroundResource(R.drawable.store_baidu);
            if(Stu ==2){
                textInfo.setText("商家未接单");
            }else{
                textInfo.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.width = frameLayout.getWidth();
            params1.height = frameLayout.getHeight();
            frameLayout.setLayoutParams(params1);


            LatLng llB = new LatLng( baiduNotifyModel.getFromLat(),  baiduNotifyModel.getFromLng());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(frameLayout);

            MarkerOptions optionMarker = new MarkerOptions().position(llB).icon(bitmapDescriptor).perspective(true);
            baiduMap.addOverlay(optionMarker);
        }
        // The address marker uses the coordinates from the poll and, as before, is drawn only when
        // both are positive.
        if ( baiduNotifyModel.getReceiveLongitude()> 0 && baiduNotifyModel.getReceiveLatitude()> 0) {
            //收货地址
            View frameLayout = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image2, null);
            TextView textInfo = (TextView) frameLayout.findViewById(R.id.text_staus);
            textInfo.setVisibility(View.GONE);
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.width = frameLayout.getWidth();
            params1.height = frameLayout.getHeight();
            frameLayout.setLayoutParams(params1);

            LatLng llA = new LatLng(baiduNotifyModel.getReceiveLatitude(), baiduNotifyModel.getReceiveLongitude());
            BitmapDescriptor iconB = BitmapDescriptorFactory.fromView(frameLayout);
            MarkerOptions optionMarker = new MarkerOptions().position(llA).icon(iconB).perspective(true);
            baiduMap.addOverlay(optionMarker);
        }

        // Rider marker for statuses 4, 16 and 2048, with the info block hidden for 2048.
        if ( baiduNotifyModel.getDeliverLng()> 0 && baiduNotifyModel.getDeliverLat()> 0&&(Stu ==4 ||Stu==16||Stu ==2048)) {
            //骑手信息
            View frameLayout = LayoutInflater.from(mActivity).inflate(R.layout.item_baidu_image1, null);
            LinearLayout linearLayout =  (LinearLayout) frameLayout.findViewById(R.id.info_layout);
            TextView text1 = (TextView) frameLayout.findViewById(R.id.rider_status);
            TextView text2 = (TextView) frameLayout.findViewById(R.id.rider_distance);
            TextView text3 = (TextView) frameLayout.findViewById(R.id.rider_type_distance);
            // Status 16 here pairs the distance with "距用户".
            if(Stu ==4){
                text1.setText("骑手已上线");
                text2.setText(baiduNotifyModel.getDistanceStr());
                text3.setText("距商家");
            }else if(Stu ==16){
                text1.setText("光速配送中");
                text2.setText(baiduNotifyModel.getDistanceStr());
                text3.setText("距用户");
            }else{
                linearLayout.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.width = frameLayout.getWidth();
            params1.height = frameLayout.getHeight();
            frameLayout.setLayoutParams(params1);


            LatLng llC = new LatLng(baiduNotifyModel.getDeliverLat(), baiduNotifyModel.getDeliverLng());
            BitmapDescriptor iconC = BitmapDescriptorFactory.fromView(frameLayout);
            MarkerOptions optionMarker = new MarkerOptions().position(llC).icon(iconC).perspective(true);
            baiduMap.addOverlay(optionMarker);

        }
    }
    /**
     * Converts density-independent pixels to pixels using the display density of mActivity's
     * resources.
     */
    protected int dp2px(float dp) {
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to the nearest pixel. 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

}
