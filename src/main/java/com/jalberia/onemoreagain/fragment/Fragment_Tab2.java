/*
 * Shows the signed-in user's take-out orders as a paged, pull-to-refresh expandable list and turns
 * per-order actions into dialogs, screen launches or presenter requests. getNewData and
 * getMoreData set pagesNum, getData turns it into offset/pageSize parameters for the presenter,
 * and getTakeOutFoodSuccess replaces or appends the groups. The adapter posts action messages to
 * handler, which records groupPosition, childPosition and orderId. Later dialog callbacks,
 * onActivityResult and the presenter callbacks read that shared selection, so a message must
 * arrive before any of them act. getBillDetail and getBillDetailSuccess also need the stored
 * positions to still index an existing group.
 */
package com.jalberia.onemoreagain.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_ApplyService_Step1;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillEvaluate_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillPay;
import com.jalberia.onemoreagain.activity.Activity_CancelBill;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.adapter.Adapter_TakeOutFood;
import com.jalberia.onemoreagain.feature.orderlist.contract.FragmentTab2Contract;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.mvp.model.GoodsSelModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab2Presenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpFragment;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the presenter's view and as the listener for both refresh directions and for group and
 * child clicks on the list; onActivityCreated registers it for all four.
 */
public class Fragment_Tab2 extends MvpFragment<FragmentTab2Presenter> implements FragmentTab2Contract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    @BindView(R.id.title)
    TextView title;
    /**
     * Indeterminate progress dialog that the presenter opens and closes through showProgress and
     * hideProgress; it is built in onActivityCreated, so it exists only from that point on.
     */
    private MaterialDialog mDialog;
    private boolean isNodata = true;
    /**
     * Becomes true once the loaded pages cover the server total, blocks further footer loads, and
     * is reset by every page-1 response.
     */
    private boolean lastPage = false;
    /**
     * One-based page index with a fixed page size of 10, so page 3 asks for offset (3-1)*10 = 20.
     */
    private int pagesNum;
    private LayoutInflater inflater;
    @BindView(R.id.list)
    ExpandableListView list;
    /**
     * Outer list is the groups and each inner list holds exactly one order, as built in
     * getTakeOutFoodSuccess and getBillDetailSuccess; it is handed to the adapter at construction,
     * and every change here is followed by notifyDataSetChanged.
     */
    private ArrayList<ArrayList<BillDetailTakeOutModel>> takeOutFoodModels;
    private Adapter_TakeOutFood takeOutFoodAdapter;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    /**
     * Order targeted by the latest adapter action; 0 means none, and cancelBill does nothing in
     * that case. Cancel, confirm, remind, evaluate, return and Refresh all read it.
     */
    private long orderId = 0;
    /**
     * Together with childPosition this marks the selected row, with -1 meaning no selection. Child
     * clicks, handler messages and RefreshItem set it, and a page-1 response clears it because old
     * positions would point at replaced rows.
     */
    private int groupPosition = -1;
    private int childPosition = -1;
    /**
     * Only CALL_PHONE is requested, always with request code 322, from both the shop and the
     * deliverer dial paths.
     */
    private String[] permissions = {Manifest.permission.CALL_PHONE};
    /**
     * Number kept while the call permission is requested, so that reCall can dial it afterwards.
     */
    private String telPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_tab2, null);
        super.onViewCreated(view, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title.setText("订单");
        mDialog = new MaterialDialog.Builder(getActivity()).title("提示").content("正在加载...").progress(true, 0).build();
        takeOutFoodModels = new ArrayList<>();
        takeOutFoodAdapter = new Adapter_TakeOutFood(getActivity(), takeOutFoodModels, handler);
        list.setAdapter(takeOutFoodAdapter);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);
        getNewData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored haveNewBill flag, or an empty list, triggers a full reload, and the flag is
        // cleared first so the reload happens once. Otherwise, if a row was opened, only that
        // order's detail is fetched again so changes made on another screen appear in its row.
        Boolean haveNewBill = FileUtil.readSharedBoolean("xiayidan_client_system", "haveNewBill");
        if (haveNewBill || takeOutFoodModels.size() == 0) {
            FileUtil.writeShared("xiayidan_client_system", false, "haveNewBill");
            getNewData();
        } else
        {
            if (groupPosition >= 0 && childPosition >= 0) {
                getBillDetail();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
    }

    @Override
    protected FragmentTab2Presenter createPresenter() {
        return new FragmentTab2Presenter(this);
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
    public void getTakeOutFoodSuccess(GroupModel<BillDetailTakeOutModel> response) {
        // A page-1 response replaces everything. It drops the old groups and the selection, clears
        // lastPage and shows the footer again.
        if (pagesNum == 1) {
            takeOutFoodModels.clear();
            groupPosition = -1;
            childPosition = -1;
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // With a total of 25, page 2 gives 20 < 25 and more can load, while page 3 gives 30 >= 25
        // and marks the last page. A total of 0 makes page 1 the last page at once.
        if ((pagesNum * 10) >= response.getTotal()) {
            lastPage = true;
        }
        // Each order is wrapped in its own one-element list, so it becomes its own group with a
        // single child row.
        for (int i = 0; i < response.getData().size(); i++) {
            ArrayList<BillDetailTakeOutModel> theMax = new ArrayList<>();
            theMax.add(response.getData().get(i));
            takeOutFoodModels.add(theMax);
        }
        takeOutFoodAdapter.notifyDataSetChanged();

        // Every group, including those from earlier pages, is expanded so its order row is
        // visible; onGroupClick keeps them from being collapsed.
        for (int i = 0; i < takeOutFoodModels.size(); i++) {
            list.expandGroup(i);
        }
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        //没有更多的数据
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
        // The pull view and the empty button swap visibility, so exactly one of them is shown
        // after each response.
        if (takeOutFoodModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTakeOutFoodFail(int code, String msg) {
        // A failed page beyond the first rolls the counter back, so the next footer pull asks for
        // the same page again.
        if (pagesNum > 1) {
            pagesNum--;
        }
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // When the code counts as out of line, the stored user is cleared and getData runs again;
        // getData sends a request only while the stored token is non-empty.
        if (MyApplication.isOutOfLine(code)) {
            MyApplication.getInstance().getUser_2().clear();
            getData();
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void getDistributionSuccess(GroupModel<BillDetailErrandModel> response) {
    }

    @Override
    public void getDistributionFail(int code, String msg) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        if (MyApplication.isOutOfLine(code)) {
            MyApplication.getInstance().getUser_2().clear();
            getData();
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void cancelOrderSuccess(JSONObject response) {
        toastShow("订单取消成功");
        getBillDetail();
    }

    @Override
    public void cancelOrderFail(int errorCode, String msg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(getActivity(), Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void userAffirmSuccess(JSONObject response) {
        toastShow("订单已完成");
        getBillDetail();
    }

    @Override
    public void userAffirmFail(int errorCode, String msg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(getActivity(), Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void doRemindSuccess(JSONObject response) {
        toastShow("已经帮你催单了，请耐心等待");
    }

    @Override
    public void doRemindFail(int errorCode, String msg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(getActivity(), Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void getBillDetailSuccess(BillDetailTakeOutModel response) {
        ArrayList<BillDetailTakeOutModel> theMax = new ArrayList<>();
        theMax.add(response);
        takeOutFoodModels.set(groupPosition, theMax);
        takeOutFoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBillDetailFail(int errorCode, String msg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(getActivity(), Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        } else {
            getMoreData();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    private void getNewData() {
        pagesNum = 1;
        getData();
    }

    private void getMoreData() {
        // The page advances only when a network is present. Without one, getData shows the
        // no-network toast and returns, so the counter stays on the page actually loaded.
        if (NetworkHelper.checkNetWorkStatus()) {
            pagesNum++;
        }
        getData();
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        BillDetailTakeOutModel model = takeOutFoodModels.get(groupPosition).get(childPosition);
        Intent intent = new Intent(getActivity(), Activity_BillDetail_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", model.getOrderId());
        intent.putExtras(bundle);
        startActivity(intent);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 22:
                    if (!NetworkHelper.checkNetWorkStatus()) {
                        toastShow("没有网络，不可操作");
                        return;
                    }
                    String reason = data.getExtras().getString("reason");
                    //取消订单
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("orderId", orderId + "");
                    params.put("userCancleReason", reason);
                    mvpPresenter.cancelOrder(params);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_empty})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_empty:
                getNewData();
                break;
            default:
                break;
        }
    }

    /**
     * With no network it stops both refresh animations and gives the empty button its reload image
     * before returning. Otherwise it gives the button its no-data image and requests the page at
     * offset (pagesNum-1)*10.
     */
    public void getData() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
            btnEmpty.setBackgroundResource(R.mipmap.emptyreload);
            return;
        }
        btnEmpty.setBackgroundResource(R.mipmap.emptynodata);
        if (!MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
            Map<String, String> maps = MyApplication.getInstance().getDefaultParamsUseToken();
            maps.put("offset", (pagesNum - 1) * 10 + "");
            maps.put("pageSize", 10 + "");
            mvpPresenter.getTakeOutFood(maps);
        }
    }

    /**
     * With status 4 the dialog title carries the shop's phone number and the positive button dials
     * it instead of cancelling. Any other status asks for confirmation and then opens the
     * cancel-reason screen for result 22.
     */
    private void cancelBill(final BillDetailTakeOutModel theBillModel) {
        if (orderId != 0) {
            if (theBillModel.getStatus() == 4) {
                new MaterialDialog.Builder(getActivity())
                        .title("商家已经接单，取消请联系商家\n\n" + theBillModel.getShopMobilePhone())
                        .positiveText("确定")
                        .negativeText("不取消了")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (theBillModel.getShopMobilePhone().isEmpty()) {
                                    toastShow("无效的联系号码");
                                } else {
                                    // Without the permission, the number is kept in telPhone and
                                    // the permission is requested; otherwise ACTION_DIAL opens the
                                    // dialer with the number filled in and does not place the
                                    // call.
                                    if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                                        telPhone = theBillModel.getShopMobilePhone();
                                        ActivityCompat.requestPermissions(getActivity(), permissions, 322);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + theBillModel.getShopMobilePhone());
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }).show();
            } else {
                new MaterialDialog.Builder(getActivity())
                        .title("确定要取消订单吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent(getActivity(), Activity_CancelBill.class);
                                startActivityForResult(intent, 22);
                            }
                        }).show();
            }
        }
    }

    /**
     * Takes the order id from the model rather than the orderId field, along with the date, amount
     * and shop name the pay screen receives.
     */
    private void payBill(BillDetailTakeOutModel theBillModel) {
        Intent intent = new Intent(getActivity(), Activity_BillPay.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", theBillModel.getOrderId());
        bundle.putString("createDate", theBillModel.getOrderDate());
        bundle.putDouble("payMoney", theBillModel.getPayMoney());
        bundle.putString("traderName", theBillModel.getShopName());
        bundle.putBoolean("isShowBillDetail", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Checks the network before showing the dialog. orderId is read only when the positive button
     * is pressed, so a later adapter message would change which order is confirmed.
     */
    private void userAffirm() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title("确认完成订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        params.put("orderId", orderId + "");
                        mvpPresenter.userAffirm(params);
                    }
                }).show();
    }

    /**
     * Turns each ordered item into a selection tagged with the order's merchant id and opens that
     * merchant's screen with them prefilled; a null model does nothing.
     */
    private void oneMoreAgainTakeOut(BillDetailTakeOutModel theBillModel) {
        if (theBillModel != null) {
            ArrayList<GoodsSelModel> goodsSelModels = new ArrayList<>();
            for (int i = 0; i < theBillModel.getCommodityList().size(); i++) {
                GoodsOrderModel goodsOrderModel = theBillModel.getCommodityList().get(i);
                GoodsSelModel goodsModel = new GoodsSelModel(theBillModel.getMerchantId(), goodsOrderModel);
                goodsSelModels.add(goodsModel);
            }
            Intent intent = new Intent(getActivity(), Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("goodsModels", goodsSelModels);
            bundle.putLong("merchantId", theBillModel.getMerchantId());
            bundle.putString("shopPhotoUrl", theBillModel.getHeadImageUrl());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void oneMoreAgainErrand(BillDetailErrandModel theBillModel) {

    }

    /**
     * Sends the orderId field, which the handler set from this same model, together with the
     * order's items, shop and delivery details.
     */
    private void doEvaluate(BillDetailTakeOutModel theBillModel) {
        Intent intent = new Intent(getActivity(), Activity_BillEvaluate_TakeOut.class);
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
     * Passes the order id, the paid amount as the full amount and the shop phone to the first
     * after-sale screen.
     */
    private void doUserReturn(BillDetailTakeOutModel theBillModel) {
        Intent it = new Intent(getActivity(), Activity_ApplyService_Step1.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putDouble("allAmount", theBillModel.getPayMoney());
        bundle.putString("shopMobilePhone", theBillModel.getShopMobilePhone());
        it.putExtras(bundle);
        startActivity(it);
    }

    /**
     * Same network-then-confirm pattern as userAffirm, sending a reminder for orderId.
     */
    private void doRemind() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        new MaterialDialog.Builder(getActivity())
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
    }

    /**
     * Fetches one order's detail from the stored positions, so callers need both positions to be
     * at least 0; onResume checks this, and the action callbacks rely on the handler having set
     * them.
     */
    private void getBillDetail()
    {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
        } else {
            BillDetailTakeOutModel theBillModel = takeOutFoodModels.get(groupPosition).get(childPosition);
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            params.put("orderId", theBillModel.getOrderId() + "");
            mvpPresenter.getBillDetail(params);
        }
    }

    // Receives the item actions sent by the adapter
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        // Every message overwrites orderId and the stored positions from its bundle before
        // dispatching on msg.what. Later dialog callbacks, activity results and presenter
        // callbacks act on that selection.
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            Bundle bundle;
            bundle = msg.getData();
            // Cleared first, so a message without a bundle leaves no order selected.
            orderId = 0;
            if(bundle!=null)
            {
                groupPosition = bundle.getInt("groupPosition");
                childPosition = bundle.getInt("childPosition");
                BillDetailTakeOutModel takeOutmodel = takeOutFoodModels.get(groupPosition).get(childPosition);
                orderId = takeOutmodel.getOrderId();
                String deliveryPhone = takeOutmodel.getDeliveryPhone();
                switch(msg.what){
                    case 4370: // cancel order
                        cancelBill(takeOutmodel);
                        break;
                    case 4371: // apply for return
                        doUserReturn(takeOutmodel);
                        break;
                    case 4372: // order again
                        oneMoreAgainTakeOut(takeOutmodel);
                        break;
                    case 4373: // call the deliverer
                        // Follows the same empty-check and permission flow as the shop dial in
                        // cancelBill, but with the deliverer's number.
                        if (deliveryPhone.isEmpty()) {
                            toastShow("无效的联系号码");
                        } else {
                            if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                                telPhone = deliveryPhone;
                                ActivityCompat.requestPermissions(getActivity(), permissions, 322);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + deliveryPhone);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 4374: // confirm completion
                        userAffirm();
                        break;
                    case 4375: // pay
                        payBill(takeOutmodel);
                        break;
                    case 4376: // evaluate
                        doEvaluate(takeOutmodel);
                        break;
                    case 4377: // remind
                        doRemind();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Starts a page-1 reload and, without waiting for it, opens the detail screen for the current
     * orderId.
     */
    public void Refresh()
    {
        getNewData();
        Intent intent = new Intent(getActivity(), Activity_BillDetail_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Dials the number stored in telPhone if the permission is now held, and otherwise reports
     * that it could not be obtained.
     */
    public void reCall()
    {
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + telPhone);
            intent.setData(data);
            startActivity(intent);
        }
        else
        {
            toastShow("无法获取拨打电话权限");
        }
    }

    /**
     * Searches the groups' single rows for the order id. The first match becomes the selection,
     * and its detail is fetched so getBillDetailSuccess replaces that row; if no row matches,
     * nothing happens.
     */
    public void RefreshItem(long orderId)
    {
        for (int i = 0; i < takeOutFoodModels.size(); i++)
        {
            BillDetailTakeOutModel theBillModel = takeOutFoodModels.get(i).get(0);
            if (theBillModel.getOrderId() == orderId)
            {
                groupPosition = i;
                childPosition = 0;
                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                params.put("orderId", theBillModel.getOrderId() + "");
                mvpPresenter.getBillDetail(params);
                break;
            }
        }
    }
}
