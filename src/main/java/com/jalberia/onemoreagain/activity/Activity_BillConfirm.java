/*
 * Drives the order confirmation screen through a chain of presenter callbacks. Goods come in as
 * intent extras and are shown at once. Trader info loads first, then addresses. Picking an address
 * requests a price, and the price fills the fee, discount and total views. Submitting sends the
 * same parameters plus payment extras and, on success, hands the order to the payment screen.
 * traderModel, addressModel and priceModel link the steps. Addresses need the trader's delivery
 * area, a price needs an address, and submission needs a current price. A fresh price is therefore
 * requested whenever the address changes.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.google.gson.Gson;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_BillConfirm_Activit;
import com.jalberia.onemoreagain.adapter.Adapter_Food;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillConfirmContract;
import com.jalberia.onemoreagain.mvp.model.Adapter_BillConfirm_Activity_Model;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.CreateOrderIdModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.YouHuiModel;
import com.jalberia.onemoreagain.mvp.model.checkAndGetPriceModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillConfirmPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.entity.AddMeteriaModel;
import com.jalberia.onemoreagain.v3.entity.AddPropertyModel;
import com.jalberia.onemoreagain.v3.entity.CommodityModel;
import com.jalberia.onemoreagain.v3.entity.GoodsSelEntity;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 订单确认：商家详情 → 收货地址 → 计算价格（拼团单走 checkPriceOnAssemble），
 * 提交后普通单走 /app/order/add，拼团单走 insertAssemble，再进入 Activity_BillPay。
 * 带 assembleCreate 即为拼团单；isAddAss 为 true 是参团，否则是发起拼团。
 */
public class Activity_BillConfirm extends MvpActivity<ActivityBillConfirmPresenter> implements ActivityBillConfirmContract.View {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lbl_amount)
    TextView lblAmount;
    @BindView(R.id.lbl_discount)
    TextView lblDiscount;
    @BindView(R.id.list_left)
    ListView listLeft;
    @BindView(R.id.list_right)
    ListView listRight;
    @BindView(R.id.layout_sendtime)
    LinearLayout layoutSendtime;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.layout_memo)
    LinearLayout layoutMemo;
    @BindView(R.id.lbl_groupe_address)
    LinearLayout lbl_groupe_address;
    @BindView(R.id.shopWay)
    TextView shopWay;
    @BindView(R.id.new_switch_address)
    LinearLayout new_switchaddress;
    @BindView(R.id.lbl_address)
    TextView lblAddress;
    @BindView(R.id.lbl_name)
    TextView lblName;
    @BindView(R.id.lbl_phone)
    TextView lblPhone;
    @BindView(R.id.new_switch_time)
    LinearLayout new_switch_time;
    @BindView(R.id.lbl_title)
    TextView lbl_title;
    @BindView(R.id.lbl_subtitle)
    TextView lbl_subtitle;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.new_shop_name)
    TextView new_shop_name;
    @BindView(R.id.new_lin_bao_group)
    LinearLayout new_lin_bao_group;
    @BindView(R.id.new_text_baozhuan)
    TextView new_text_baozhuan;
    @BindView(R.id.new_lin_peison)
    LinearLayout new_lin_peison;
    @BindView(R.id.new_text_peison)
    TextView new_text_peison;
    @BindView(R.id.new_text_yi_youhui)
    TextView new_text_yiyouhui;
    @BindView(R.id.new_text_price)
    TextView new_textprice;
    @BindView(R.id.new_list_youhui)
    ListView new_list_youhui;
    @BindView(R.id.new_list_food)
    ListView new_list_food;
    @BindView(R.id.ll_ScrollView)
    ScrollView ll_ScrollView;
    @BindView(R.id.red_pack_liner)
    LinearLayout redPackLiner;
    @BindView(R.id.red_pack_money)
    TextView redPackMoney;
    @BindView(R.id.discount_liner)
    LinearLayout discountLiner;
    @BindView(R.id.discount_money)
    TextView discountMoney;

    /**
     * One progress dialog, reused by showProgress and hideProgress for every request; it is
     * dismissed in onDestroy.
     */
    private MaterialDialog mDialog;

    private ArrayList<GoodsSelEntity> listSelModels;//选中的商品
    private ArrayList<GroupModel<GoodsModel>> allgoods;//全部商品，用来取商品图片
    /**
     * Sent with the trader request and every price and order request, and passed on to payment for
     * group orders.
     */
    private long merchantId;
    private AssembleCreate assembleCreate;//拼团信息，普通单为null
    private boolean isAddAss = false;//参团

    /**
     * Null until getTraderInfoSuccess; getAddressSuccess, the address picker and toPay all read
     * it.
     */
    private TraderModel traderModel;
    /**
     * The delivery address for price and order requests; null means none is chosen, and doOK
     * refuses to submit.
     */
    private AddressModel addressModel;
    /**
     * 最近一次算价的结果；换地址时清空，提交时为空就重新算价。
     */
    private checkAndGetPriceModel priceModel;

    /**
     * Display rows for the selected goods, built once in onCreate; foodAdapter renders this same
     * list.
     */
    private ArrayList<YouHuiModel> foodModels;
    private Adapter_Food foodAdapter;
    /**
     * Discount rows, rebuilt in place by each showPrice; activityAdapter holds the same list, so
     * clear, add and notify are enough to refresh it.
     */
    private ArrayList<Adapter_BillConfirm_Activity_Model> activityModels;
    private Adapter_BillConfirm_Activit activityAdapter;

    /**
     * 送达时间：第0行是"尽快送达"，其后是今天的预订时间 HH:mm。
     */
    private ArrayList<String> timeModels;
    /**
     * Wraps timeModels directly, so slots appended in getTraderInfoSuccess appear after
     * notifyDataSetChanged.
     */
    private ArrayAdapter<String> timeAdapter;
    private String appointmentTime = "";//空为尽快送达

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_confirm);
        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));
        title.setText("确认订单");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();

        // Reads the extras directly; the code expects goodsModels and allgoods to be present, and
        // merchantId defaults to 0 if absent.
        Bundle bundle = getIntent().getExtras();
        listSelModels = bundle.getParcelableArrayList("goodsModels");
        allgoods = (ArrayList<GroupModel<GoodsModel>>) bundle.getSerializable("allgoods");
        merchantId = bundle.getLong("merchantId");
        assembleCreate = bundle.getParcelable("assembleCreate");
        isAddAss = bundle.getBoolean("isAddAss", false);

        foodModels = new ArrayList<>();
        // One display row per selected item, in the same order as listSelModels.
        for (GoodsSelEntity goods : listSelModels) {
            YouHuiModel model = new YouHuiModel();
            model.setCommodityId(goods.getCommodityId());
            model.setName(goods.getName());
            model.setSpecname(getSpecText(goods));
            model.setCount(goods.getQuantity());
            // The spec price wins when the item has one; otherwise the base price is used.
            model.setPrice(goods.getPriceSpec() != null ? goods.getPriceSpec() : goods.getPrice());
            model.setRata(goods.getZheKouRate());
            // Add-on prices are summed into one figure; for example, add-ons of 1.5 and 2 give an
            // attachPrice of 3.5.
            double attachPrice = 0;
            for (GoodsSelEntity.GoodsSelAttach attach : goods.getGoodsSelAttaches()) {
                attachPrice += attach.getAddMoney();
            }
            model.setAttachPrice(attachPrice);
            model.setUrl(getCoverUrl(goods.getCommodityId()));
            foodModels.add(model);
        }
        foodAdapter = new Adapter_Food(this, foodModels);
        new_list_food.setAdapter(foodAdapter);

        activityModels = new ArrayList<>();
        activityAdapter = new Adapter_BillConfirm_Activit(this, activityModels);
        new_list_youhui.setAdapter(activityAdapter);

        // There is one day option only; every slot in listRight belongs to today.
        listLeft.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"今天"}));
        // Index 0 is the "as soon as possible" entry; onListItemClick treats position 0 specially,
        // so it must stay first.
        timeModels = new ArrayList<>();
        timeModels.add("尽快送达");
        timeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, timeModels);
        listRight.setAdapter(timeAdapter);
        lbl_subtitle.setText(timeModels.get(0));
        // The time picker starts hidden and opens from new_switch_time.
        layoutSendtime.setVisibility(View.GONE);

        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("merchantId", merchantId + "");
        // First call in the chain; the address request waits for this to succeed, so the delivery
        // area is known before any address is judged.
        mvpPresenter.getTraderInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing, not just hiding, means the dialog window is not left attached once the
        // activity is gone.
        mDialog.dismiss();
    }

    @Override
    protected ActivityBillConfirmPresenter createPresenter() {
        return new ActivityBillConfirmPresenter(this);
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog so showProgress can show it again.
        mDialog.hide();
    }

    @Override
    public void showToast(String msg) {
        toastShow(msg);
    }

    @Override
    public void getTraderInfoSuccess(TraderModel model) {
        traderModel = model;
        new_shop_name.setText(model.getShopName());
        // 支持预订单的商家：从提前下单时间之后的下一个整半点起，每半小时一档，到今天结束
        if (model.isPredetermine()) {
            // today is captured before shifting, so the loop stops at midnight. If the lead time
            // passes midnight, no slots are added.
            Calendar calendar = Calendar.getInstance();
            int today = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.add(Calendar.HOUR_OF_DAY, model.getHour());
            // Rounds up to the next half hour. With the time at 10:17 and a lead of 1 hour: 11:17,
            // 17 % 30 = 17, plus 13 gives 11:30. Slots follow at 12:00, 12:30 and so on to 23:30.
            // At an exact 11:00 the rule adds a full 30, so the first slot is 11:30.
            calendar.add(Calendar.MINUTE, 30 - calendar.get(Calendar.MINUTE) % 30);
            while (calendar.get(Calendar.DAY_OF_YEAR) == today) {
                timeModels.add(DateTimeUtil.format(calendar.getTime(), "HH:mm"));
                calendar.add(Calendar.MINUTE, 30);
            }
            timeAdapter.notifyDataSetChanged();
        }
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        // Requested only after traderModel is set, which getAddressSuccess depends on.
        mvpPresenter.getAddress(params);
    }

    @Override
    public void getTraderInfoFail(int code, String msg) {
        showFail(code, msg);
    }

    /**
     * 默认选配送范围内的默认地址，没有默认地址就选范围内的第一个。
     */
    @Override
    public void getAddressSuccess(GroupModel<AddressModel> model) {
        // The progress dialog is hidden here, after the address step, not after the trader step.
        hideProgress();
        ArrayList<LatLng> latLngList = traderModel.getLatLngList();
        AddressModel selModel = null;
        for (AddressModel address : model.getData()) {
            // With an empty area list every address counts as in range; otherwise addresses
            // outside the polygon are skipped.
            if (latLngList.size() > 0 && !SpatialRelationUtil.isPolygonContainsPoint(latLngList, address.getLatLng())) {
                continue;
            }
            // The first in-range address is taken, then replaced once by the first in-range
            // default. Later defaults do not replace it, since selModel is already default. If
            // none is in range, selModel stays null and setAddress shows the prompt.
            if (selModel == null || (address.isDefault() && !selModel.isDefault())) {
                selModel = address;
            }
        }
        setAddress(selModel);
    }

    @Override
    public void getAddressFail(int code, String msg) {
        showFail(code, msg);
    }

    @Override
    public void checkAndGetPriceSuccess(HttpResult<checkAndGetPriceModel> result) {
        // Status 1 means success; any other status is treated as a failure with the server's
        // status and message, so showFail can also catch the offline code.
        if (result.getStatus() == 1) {
            showPrice(result.getData());
        } else {
            checkAndGetPriceFail(result.getStatus(), result.getMsg());
        }
    }

    @Override
    public void checkAndGetPriceFail(int code, String msg) {
        showFail(code, msg);
    }

    /**
     * Handled the same way as checkAndGetPriceSuccess, but failures go to its own fail callback.
     */
    @Override
    public void checkAndGetPriceSuccess2(HttpResult<checkAndGetPriceModel> result) {
        if (result.getStatus() == 1) {
            showPrice(result.getData());
        } else {
            checkAndGetPriceFail2(result.getStatus(), result.getMsg());
        }
    }

    @Override
    public void checkAndGetPriceFail2(int code, String msg) {
        showFail(code, msg);
    }

    /**
     * 拼团单的算价结果，和普通单一样显示。
     */
    @Override
    public void checkPriceSuccess(HttpResult<checkAndGetPriceModel> result) {
        // Delegating means group-order prices go through the same status check and display as
        // normal ones.
        checkAndGetPriceSuccess(result);
    }

    @Override
    public void createOrderSuccess(CreateOrderIdModel model) {
        // Normal orders and group orders both end at toPay.
        toPay(model);
    }

    @Override
    public void createOrderFail(int code, String msg) {
        showFail(code, msg);
    }

    @Override
    public void insertAssembleSuccess(CreateOrderIdModel model) {
        toPay(model);
    }

    @Override
    public void insertAssembleFail(int code, String msg) {
        showFail(code, msg);
    }

    @OnClick({R.id.btn_bar_left, R.id.new_switch_address, R.id.layout_address, R.id.new_switch_time, R.id.view_back, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.new_switch_address:
            case R.id.layout_address:
                // 商家信息回来之前没有配送范围，不能选地址
                if (traderModel == null) {
                    return;
                }
                Intent intent = new Intent(this, Activity_AddressList.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelForResult", true);
                // The picker receives the trader's business scope list; the request code 1 here is
                // the one onActivityResult checks.
                bundle.putParcelableArrayList("latlngList", traderModel.getBusScopeList());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.new_switch_time:
                layoutSendtime.setVisibility(View.VISIBLE);
                break;
            // view_back closes the time picker without changing the chosen time.
            case R.id.view_back:
                layoutSendtime.setVisibility(View.GONE);
                break;
            case R.id.btn_pay:
                doOK();
                break;
        }
    }

    @OnItemClick(R.id.list_right)
    public void onListItemClick(int position) {
        // Position 0 clears the time, so doOK omits appointmentTime and the order is treated as
        // "as soon as possible".
        if (position == 0) {
            appointmentTime = "";
        } else {
            // Other positions combine the current date, in DateTimeUtil.format's default pattern,
            // with the slot and seconds; slot "11:30" becomes "<date> 11:30:00".
            appointmentTime = DateTimeUtil.format(DateTimeUtil.getNowDateTime()) + " " + timeModels.get(position) + ":00";
        }
        lbl_subtitle.setText(timeModels.get(position));
        layoutSendtime.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick from the address list is applied; the result must carry a "model"
        // extra.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setAddress((AddressModel) data.getExtras().getParcelable("model"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setAddress(AddressModel model) {
        addressModel = model;
        // The old price belonged to the old address, so it is dropped before anything else. This
        // stops doOK from submitting a stale total.
        priceModel = null;
        // With no address, the views show a prompt and no price is requested, since getOrderParams
        // needs an address.
        if (model == null) {
            lblAddress.setText("请选择收货地址");
            lblName.setText("");
            lblPhone.setText("");
            return;
        }
        lblAddress.setText(model.getAddress());
        lblName.setText(model.getLinkName());
        lblPhone.setText(model.getLinkPhone());
        // Every non-null address triggers a new price request.
        getPrice();
    }

    private void getPrice() {
        // The group-order check is the only choice between the two pricing endpoints; both receive
        // the same parameter set.
        if (assembleCreate != null) {
            mvpPresenter.checkPriceOnAssemble(getOrderParams());
        } else {
            mvpPresenter.checkAndGetPrice(getOrderParams());
        }
    }

    private void showPrice(checkAndGetPriceModel model) {
        // Stored first, so doOK and toPay use exactly the figures shown.
        priceModel = model;
        shopWay.setText(model.getDeliveryKindLabel());
        new_text_baozhuan.setText("¥" + StringUtil.formatPrice(model.getCutleryCost()));
        // The packaging row is shown only when the cost is above zero.
        new_lin_bao_group.setVisibility(model.getCutleryCost() > 0 ? View.VISIBLE : View.GONE);
        new_text_peison.setText("¥" + StringUtil.formatPrice(model.getDeliveryCust()));

        // 活动行的kind与商家页的活动图标一致：1满减 2满赠 3特价 4首单 5新客 6折扣 7拼团
        activityModels.clear();
        // An id of 0 means that discount does not apply, so its row is skipped.
        if (model.getManjianActivityId() != 0) {
            addActivity(model.getManjianTitle(), "-¥" + StringUtil.formatPrice(model.getManjianDecMoney()), "1");
        }
        if (model.getManzengTitleList() != null) {
            for (String manzengTitle : model.getManzengTitleList()) {
                addActivity(manzengTitle, "", "2");
            }
        }
        if (model.getTeJiaActivityId() != 0) {
            addActivity(model.getZheKouTitle(), "-¥" + model.getZheKouPrice(), "3");
        }
        if (model.getShouDanActivityId() != 0) {
            addActivity(model.getShouDanTitle(), "-¥" + model.getShouDanMoney(), "4");
        }
        if (model.getXinkeActivityId() != 0) {
            addActivity(model.getXinkeTitle(), "-¥" + StringUtil.formatPrice(model.getXinkeDecMoney()), "5");
        }
        if (model.getZheKouActivityId() != 0) {
            addActivity(model.getZheKouTitle(), "-¥" + model.getZheKouPrice(), "6");
        }
        // The group discount is keyed on a positive amount, not an id, unlike the rows above.
        if (model.getAssembleDecMoney() > 0) {
            addActivity("拼团优惠", "-¥" + StringUtil.formatPrice(model.getAssembleDecMoney()), "7");
        }
        activityAdapter.notifyDataSetChanged();
        foodAdapter.setcomdId(model.getActivityCommodityId());

        // An empty red-packet or coupon amount hides that row entirely.
        if (StringUtil.isEmpty(model.getRedPacketMoney())) {
            redPackLiner.setVisibility(View.GONE);
        } else {
            redPackLiner.setVisibility(View.VISIBLE);
            redPackMoney.setText("-¥" + model.getRedPacketMoney());
        }
        if (StringUtil.isEmpty(model.getCouponMoney())) {
            discountLiner.setVisibility(View.GONE);
        } else {
            discountLiner.setVisibility(View.VISIBLE);
            discountMoney.setText("-¥" + model.getCouponMoney());
        }

        // The footer and the summary area show the same discount and pay figures.
        new_text_yiyouhui.setText("已优惠¥" + StringUtil.formatPrice(model.getDecPrice()));
        new_textprice.setText("¥" + StringUtil.formatPrice(model.getPayMoney()));
        lblDiscount.setText("已优惠¥" + StringUtil.formatPrice(model.getDecPrice()));
        lblAmount.setText("¥" + StringUtil.formatPrice(model.getPayMoney()));
    }

    private void addActivity(String title, String value, String kind) {
        Adapter_BillConfirm_Activity_Model model = new Adapter_BillConfirm_Activity_Model();
        model.setTitle(title);
        model.setValue(value);
        model.setKind(kind);
        activityModels.add(model);
    }

    private void doOK() {
        // Checks run in order: no address stops with a toast; a missing price only starts a
        // request.
        if (addressModel == null) {
            toastShow("请选择收货地址");
            return;
        }
        if (priceModel == null) {
            // After this request the user must tap pay again; nothing is submitted automatically
            // when the price arrives.
            getPrice();
            return;
        }
        Map<String, String> params = getOrderParams();
        // The amount sent is the one from the last price response, not a total worked out here.
        params.put("payMoney", priceModel.getPayMoney() + "");
        params.put("remark", txtMemo.getText().toString());
        // Optional fields are added only when set, so a missing key, not an empty value, means
        // "not used".
        if (!appointmentTime.isEmpty()) {
            params.put("appointmentTime", appointmentTime);
        }
        if (!StringUtil.isEmpty(priceModel.getCouponId())) {
            params.put("couponId", priceModel.getCouponId());
        }
        if (!StringUtil.isEmpty(priceModel.getRedPacketId())) {
            params.put("redPacketId", priceModel.getRedPacketId());
        }
        // Group orders go to insertAssemble, others to createOrder; both successes end in toPay.
        if (assembleCreate != null) {
            mvpPresenter.insertAssemble(params);
        } else {
            mvpPresenter.createOrder(params);
        }
    }

    /**
     * 算价和下单共用的参数；拼团单另带拼团的三个id。
     */
    private Map<String, String> getOrderParams() {
        // Requires addressModel to be non-null; callers reach this only after an address is set.
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("merchantId", merchantId + "");
        params.put("userRecvAddressId", addressModel.getUserRecvAddressId() + "");
        params.put("longitude", addressModel.getLongitude() + "");
        params.put("latitude", addressModel.getLatitude() + "");
        // The goods are sent as one JSON string under a single parameter.
        params.put("commodityList", getCommodityList());
        // Only group orders carry the three group ids.
        if (assembleCreate != null) {
            params.put("assembleId", assembleCreate.getAssembleId() + "");
            params.put("assembleUserId", assembleCreate.getAssembleUserId() + "");
            params.put("assembleRuleId", assembleCreate.getAssembleRuleId() + "");
        }
        return params;
    }

    /**
     * 选中的商品转成 CommodityModel 列表的 JSON。
     */
    private String getCommodityList() {
        List<CommodityModel> list = new ArrayList<>();
        // One CommodityModel per selected item, in selection order.
        for (GoodsSelEntity goods : listSelModels) {
            CommodityModel commodity = new CommodityModel();
            commodity.setCommodityId(goods.getCommodityId());
            commodity.setQuantity(goods.getQuantity());
            commodity.setComName(goods.getName());
            commodity.setSpecId(goods.getCommoditySpecId());
            commodity.setSpecName(goods.getSpecName());
            // Spec values win over base values for both unit price and packaging cost, as in the
            // display rows.
            commodity.setUnitPrice(goods.getPriceSpec() != null ? goods.getPriceSpec() : goods.getPrice());
            commodity.setCutleryCost(goods.getSpecCutleryCost() != null ? goods.getSpecCutleryCost() : goods.getCutleryCost());
            commodity.setZheKouPrice(goods.getZheKouPrice());
            // A rate below 1 marks the item as discounted; 0.8 gives "1" and 1.0 gives "0".
            // isActivity copies the same flag.
            commodity.setZheKou(goods.getZheKouRate() < 1 ? "1" : "0");
            commodity.setIsActivity(commodity.getZheKou());
            List<AddPropertyModel> propertyList = new ArrayList<>();
            for (GoodsSelEntity.GoodsSelProperty property : goods.getGoodsSelProperties()) {
                AddPropertyModel propertyModel = new AddPropertyModel();
                propertyModel.setCommodityProId(property.getCommodityPropertyId());
                propertyModel.setProperTitle(property.getPropertyTitle());
                propertyModel.setPropertyName(property.getPropertyName());
                propertyList.add(propertyModel);
            }
            commodity.setPropertyList(propertyList);
            List<AddMeteriaModel> meteriaList = new ArrayList<>();
            // Each add-on records the owning commodity id, and its price is sent as text.
            for (GoodsSelEntity.GoodsSelAttach attach : goods.getGoodsSelAttaches()) {
                AddMeteriaModel meteriaModel = new AddMeteriaModel();
                meteriaModel.setCommodityId(goods.getCommodityId());
                meteriaModel.setAddMeteriaId(attach.getCommodityProId());
                meteriaModel.setAddMeteriaName(attach.getPropertyName());
                meteriaModel.setAddMoney(attach.getAddMoney() + "");
                meteriaList.add(meteriaModel);
            }
            commodity.setAddMeteriaList(meteriaList);
            list.add(commodity);
        }
        // Gson serializes the list in order; an empty selection gives "[]".
        return new Gson().toJson(list);
    }

    /**
     * 规格、属性、加料的名称，用"/"隔开，如 "大份/微辣/加蛋"。
     */
    private String getSpecText(GoodsSelEntity goods) {
        // A "/" is written only when something is already in the builder. With no spec, property
        // "Spicy" and add-on "Egg", the result is "Spicy/Egg", not "/Spicy/Egg".
        StringBuilder builder = new StringBuilder();
        if (goods.getSpecName() != null) {
            builder.append(goods.getSpecName());
        }
        for (GoodsSelEntity.GoodsSelProperty property : goods.getGoodsSelProperties()) {
            builder.append(builder.length() > 0 ? "/" : "").append(property.getPropertyName());
        }
        for (GoodsSelEntity.GoodsSelAttach attach : goods.getGoodsSelAttaches()) {
            builder.append(builder.length() > 0 ? "/" : "").append(attach.getPropertyName());
        }
        return builder.toString();
    }

    private String getCoverUrl(long commodityId) {
        // Linear search over every group; the first matching commodity's cover is returned.
        for (GroupModel<GoodsModel> group : allgoods) {
            for (GoodsModel goodsModel : group.getData()) {
                if (goodsModel.getCommodityId() == commodityId) {
                    return goodsModel.getCoverUrl();
                }
            }
        }
        // An empty string means no cover was found for that id.
        return "";
    }

    /**
     * 下单成功：标记订单列表需要刷新，带上订单和拼团信息去支付，本页关闭。
     */
    private void toPay(CreateOrderIdModel model) {
        // The shared flag is written before leaving, so the order list can tell a new order
        // exists.
        FileUtil.writeShared("xiayidan_client_system", true, "haveNewBill");
        Intent intent = new Intent(this, Activity_BillPay.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", model.getResult());
        bundle.putString("createDate", DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-dd HH:mm:ss"));
        // Uses priceModel, which doOK has confirmed is set before any order request.
        bundle.putDouble("payMoney", priceModel.getPayMoney());
        bundle.putString("traderName", traderModel.getShopName());
        bundle.putBoolean("isShowBillDetail", true);
        // Group-order extras let the payment screen tell a new group from joining one and locate
        // the group by merchant and group user.
        if (assembleCreate != null) {
            bundle.putBoolean("isAssOrder", true);
            bundle.putBoolean("isAddAss", isAddAss);
            bundle.putLong("merchantId", merchantId);
            bundle.putLong("assembleUserId", assembleCreate.getAssembleUserId());
        }
        intent.putExtras(bundle);
        startActivity(intent);
        // This screen closes, so going back from payment does not return to an order that has
        // already been submitted.
        finish();
    }

    private void showFail(int code, String msg) {
        // Offline codes send the user to login with a fixed message; any other failure just shows
        // the server's message.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }
}
