/*
 * Shows the signed-in user's take-out orders as a paged list with pull-to-refresh and load-more,
 * and turns the adapter's order callbacks into follow-up actions. Those actions either open other
 * screens or send cancel, confirm, remind and detail requests. Requests go through
 * FragmentTab2Presenter, which answers through the contract's success and fail callbacks. Those
 * callbacks fill takeOutFoodModels, a list the adapter holds by reference, and then notify the
 * adapter. Paging state lives in pagesNum. The orderId field carries the order picked in
 * notifyOrderState to the dialogs, to the cancel-reason result and to the screens launched
 * afterwards.
 */
package com.jalberia.onemoreagain.feature.orderlist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_ApplyService_Step1;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillEvaluate_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillPay;
import com.jalberia.onemoreagain.activity.Activity_CancelBill;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.feature.orderlist.adapter.OrderListAdapter;
import com.jalberia.onemoreagain.feature.orderlist.contract.FragmentTab2Contract;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab2Presenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.SpacesItemDecoration;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.base.MvpFragment;
import com.jalberia.onemoreagain.v3.data.sp.SPUtil;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyRecyclerView;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts both as the presenter's view and as the adapter's callback, so list rows and network
 * replies both end up in this class.
 */
public class Fragment_Tab2 extends MvpFragment<FragmentTab2Presenter> implements FragmentTab2Contract.View, OrderListAdapter.OnOrderCall {
    Unbinder unbinder;
    @BindView(R.id.m_recycler)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_empty)
    LinearLayout btnEmpty;
    @BindView(R.id.empty_text_top)
    TextView emptytext_top;
    @BindView(R.id.empty_text_bottom)
    Button emptytext_bottom;

    @BindView(R.id.frame)
    FrameLayout frame;
    /**
     * Built once in onActivityCreated over takeOutFoodModels, so every later change to that list
     * must be followed by a notify call on this adapter.
     */
    OrderListAdapter mAdapter;
    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * Current page, starting at 1; getData turns it into offset (pagesNum - 1) * 10, and every
     * failed load-more path steps it back by one.
     */
    private int pagesNum;
    private boolean lastPage = false;
    /**
     * Set from the row's model in notifyOrderState before any action runs; 0 means no order has
     * been picked yet, and cancelBill refuses to run in that case.
     */
    private long orderId = 0;
    /**
     * Index in takeOutFoodModels of the row being refreshed on its own; getBillDetailSuccess
     * writes the fetched model into this slot, and -1 means no single-row refresh is pending.
     */
    private int childPosition = -1;//点击item的position 其position!=orderId
    /**
     * Phone number kept while the CALL_PHONE permission is requested, so reCall can dial it once
     * the grant arrives.
     */
    private String telPhone;
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
    private LayoutInflater inflater;

    /**
     * Shared with mAdapter; it is cleared and refilled for page 1 and appended to for later pages.
     */
    private ArrayList<BillDetailTakeOutModel> takeOutFoodModels;
    private EmptyView emptyView;


    @Nullable
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated with a null parent, so the root's own layout params from the XML are not
        // applied until the view is attached.
        View v = inflater.inflate(R.layout.fragment_tab2, null);
        super.onViewCreated(v, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        //-----SPUtil 获取高度
        if (SPUtil.getInt(getContext(), SPUtil.STATUS_BAR_HEIGHT) != 0) {
            // The status bar placeholder only gets a stored height when one was saved; a stored 0
            // leaves the layout's own height in place.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.height = SPUtil.getInt(getContext(), SPUtil.STATUS_BAR_HEIGHT);
            statusBar.setLayoutParams(lp);
        }
        // The white background is applied whether or not a height was stored.
        statusBar.setBackgroundColor(getResources().getColor(R.color.white));
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The EmptyView's click handler reloads from page 1, the same path a pull-to-refresh
        // takes.
        emptyView = new EmptyView(getContext());
        emptyView.setEmptyClickListener(new EmptyView.EmptyClickListener() {
            @Override
            public void click() {
                getNewData();
            }
        });
        // Type 2 is the starting style; getTakeOutFoodSuccess switches it to 0 and a failed load
        // switches it to 1.
        emptyView.setType(2);
        frame.addView(emptyView);
        // The list must exist before the adapter is built, because the adapter keeps this
        // reference instead of getting a new list later.
        takeOutFoodModels = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(40));
        mAdapter = new OrderListAdapter(getActivity(), takeOutFoodModels, this);
        mRecyclerView.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        // Keeps load-more from firing when the first page does not fill the screen, so a short
        // list does not ask for page 2 at once.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNewData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
        btnEmpty.setVisibility(View.VISIBLE);
        // The loading overlay is shown first, and getData hides it again as soon as it runs.
        showerror(4);
        getNewData();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideerror();
        // A stored haveNewBill flag or an empty list forces a full reload, and the flag is cleared
        // first so the next resume does not reload again. Otherwise a pending childPosition
        // refreshes just that one row.
        if (Boolean.valueOf(FileUtil.readSharedBoolean("xiayidan_client_system", "haveNewBill")) ||
                takeOutFoodModels.size() == 0) {
            //如果有新订单新刷新订单列表或者订单列表初始为空
            FileUtil.writeShared("xiayidan_client_system", false, "haveNewBill");
            getNewData();
        } else if (childPosition >= 0) {
            //如果是点击item后返回
            getBillDetail();
        }
        // This check runs after any reload, so a signed-out user sees the login prompt even when
        // nothing was fetched.
        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
            showerror(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }


    /**
     * Sets the overlay text, and the bottom button's label also picks its action in onclick. Code
     * 1 keeps the list visible with the no-order text, 2 hides it behind the login prompt, and 3
     * keeps it visible with the no-network text and EmptyView type 1. Any other value, such as the
     * 4 used at start-up, hides the list behind the loading text.
     */
    public void showerror(int show) {
        if (show == 1) {
            mRecyclerView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
            emptyView.setType(2);
            emptytext_top.setText("还没有订单噢，快去下单吧");
            emptytext_bottom.setText("去下单");
        } else if (show == 2) {
            mRecyclerView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
            emptytext_top.setText("还没有登录噢，快去登录吧");
            emptytext_bottom.setText("立即登录");
        } else if (show == 3) {
            emptyView.setType(1);
            mRecyclerView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
            emptytext_top.setText("网络飞走啦");
            emptytext_bottom.setText("立即刷新");
        } else {
            mRecyclerView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
            emptytext_top.setText("正在努力加载中。。。");
            emptytext_bottom.setText("稍等一会吧");
        }
    }

    /**
     * Only shows the list and hides the overlay; it does not touch the EmptyView type.
     */
    public void hideerror() {
        mRecyclerView.setVisibility(View.VISIBLE);
        btnEmpty.setVisibility(View.GONE);
    }

    @Override
    public void getTakeOutFoodSuccess(GroupModel<BillDetailTakeOutModel> billDetailModel) {
        emptyView.setType(0);
        // Page 1 replaces the whole list. An empty first page ends the refresh as failed and shows
        // the no-order state.
        if (pagesNum == 1) {
            takeOutFoodModels.clear();
            takeOutFoodModels.addAll(billDetailModel.getData());
            if (takeOutFoodModels.size() > 0) {
                refreshLayout.finishRefresh();
                hideerror();
            } else {
                refreshLayout.finishRefresh(false);
                showerror(1);
            }
        } else {
            takeOutFoodModels.addAll(billDetailModel.getData());
            // The end of the data is reached when loaded rows cover the total. For example,
            // pagesNum 3 with a total of 25 gives 30 >= 25, so load-more stops; with a total of 35
            // it stays enabled.
            if (pagesNum * 10 >= billDetailModel.getTotal()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else
                refreshLayout.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTakeOutFoodFail(int code, String message) {
        // Every failure path ends the pull-to-refresh animation. Only the non-offline branch also
        // rolls back a load-more.
        emptyView.setType(1);
        refreshLayout.finishRefresh();
        //如果掉线去重新获取Token
        if (MyApplication.isOutOfLine(code)) {
            // When no auto-login parameters are stored, an offline failure does nothing more than
            // stop the refresh.
            if (!MyApplication.getInstance().getDefaultParamsAutoLogin().isEmpty()) {
                mvpPresenter.autoLogin(MyApplication.getInstance().getDefaultParamsAutoLogin(), new BasePresenter.AutoLoingReture() {
                    @Override
                    public void success(LoginModel loginModel) {
                        MyApplication.getInstance().getUser_2().initWithToken(loginModel);
                        // Retries with the unchanged pagesNum, so the page that failed is the one
                        // requested again.
                        getData();
                    }

                    @Override
                    public void fail() {
                        toastShow(getString(R.string.offline));
                        Intent intent = new Intent(mActivity, Activity_Login.class);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // Undoes the increment from getMoreData so the next load-more asks for the same page
            // again.
            if (pagesNum > 1) {
                pagesNum -= 1;
                refreshLayout.finishLoadMore(false);
            }
            toastShow(message);
        }
    }

    @Override
    public void cancelOrderSuccess(JSONObject jsonObject) {
        toastShow("订单取消成功");
        // Reloads from page 1 because the cancelled order's row needs its new state.
        getNewData();
    }

    @Override
    public void cancelOrderFail(int code, String message) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else {
            toastShow(message);
        }
    }

    @Override
    public void userAffirmSuccess(JSONObject jsonObject) {
        toastShow("订单已完成");
        // The whole list is reloaded instead of one row, which also resets paging to page 1.
        getNewData();
    }

    @Override
    public void userAffirmFail(int code, String message) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else {
            toastShow(message);
        }
    }

    @Override
    public void doRemindSuccess(JSONObject jsonObject) {
        toastShow("已经帮你催单了，请耐心等待");
    }

    @Override
    public void doRemindFail(int code, String message) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else {
            toastShow(message);
        }
    }

    @Override
    public void getBillDetailSuccess(BillDetailTakeOutModel billDetailTakeOutModel) {
        // Relies on childPosition still pointing at the row chosen by RefreshItem or onResume; the
        // list must not have been rebuilt in between.
        takeOutFoodModels.set(childPosition, billDetailTakeOutModel);
        mAdapter.notifyItemChanged(childPosition);
    }

    @Override
    public void getBillDetailFail(int code, String message) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else {
            toastShow(message);
        }
    }

    @Override
    public void getDistributionSuccess(GroupModel<BillDetailErrandModel> billDetailErrandModel) {

    }

    @Override
    public void getDistributionFail(int code, String message) {

    }

    @Override
    protected FragmentTab2Presenter createPresenter() {
        return new FragmentTab2Presenter(this);
    }

    /**
     * Resets paging before the fetch so getTakeOutFoodSuccess takes its clear-and-replace branch.
     */
    private void getNewData() {
        pagesNum = 1;
        getData();
    }

    /**
     * Increments first, so a failed request has to undo this step, as getData and
     * getTakeOutFoodFail do.
     */
    private void getMoreData() {
        pagesNum += 1;
        getData();
    }

    @OnClick(R.id.empty_text_bottom)
    public void onclick() {
        // Chooses the action by comparing the button's current text with the labels written in
        // showerror, so these strings must stay identical to those.
        if ("立即登录".equals(emptytext_bottom.getText().toString())) {
            startActivity(new Intent(mActivity, Activity_Login.class));
        } else if ("去下单".equals(emptytext_bottom.getText().toString())) {
            //跳转至主界面
            Activity_Main.instance.showOneFragment();
        } else if ("立即刷新".equals(emptytext_bottom.getText().toString())) {
            getNewData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 22 matches the startActivityForResult call in cancelBill. The reason extra
        // comes back from Activity_CancelBill and is sent together with the orderId field.
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
                return;
            }
            String reason = data.getExtras().getString("reason");
            Map<String, String> paramsUseToken = MyApplication.getInstance().getDefaultParamsUseToken();
            paramsUseToken.put("orderId", orderId + "");
            paramsUseToken.put("userCancleReason", reason);
            mvpPresenter.cancelOrder(paramsUseToken);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void getData() {
        // Clears the loading or error overlay before each attempt; the checks below may show it
        // again.
        if (btnEmpty.getVisibility() == View.VISIBLE) {
            hideerror();
        }
        // With no token, the login prompt is shown and nothing is requested.
        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
            refreshLayout.finishRefresh(false);
            showerror(2);
            return;
        }
        if (!NetworkHelper.checkNetWorkStatus()) {
            refreshLayout.finishRefresh(false);
            // A failed load-more rolls the page back so pagesNum stays equal to the number of
            // pages actually loaded.
            if (pagesNum > 1) {
                pagesNum -= 1;
                refreshLayout.finishLoadMore(false);
            }
            toastShow("没有网络，不可操作");
            showerror(3);
            return;
        }
        Map<String, String> paramsUseToken = MyApplication.getInstance().getDefaultParamsUseToken();
        // Offset is counted in rows. For example, page 1 gives offset 0 and page 3 gives offset
        // 20, each with 10 rows.
        paramsUseToken.put("offset", (pagesNum - 1) * 10 + "");
        paramsUseToken.put("pageSize", "10");
        mvpPresenter.getTakeOutFood(paramsUseToken);
    }


    private void cancelBill(final BillDetailTakeOutModel theBillModel) {
        // Returns silently when no row has set orderId through notifyOrderState.
        if (orderId == 0) {
            return;
        }
        // Status 4 does not cancel. Its dialog shows the shop's phone number and, on confirm, goes
        // to the dialer, asking for CALL_PHONE first when it is missing.
        if (theBillModel.getStatus() == 4) {
            new MaterialDialog.Builder(getActivity())
                    .title("商家已经接单，取消请联系商家\n\n" + theBillModel.getShopMobilePhone())
                    .positiveText("确定")
                    .negativeText("不取消了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // An empty shop number only shows a toast. When permission is missing,
                            // the number is saved in telPhone for reCall.
                            if (!theBillModel.getShopMobilePhone().isEmpty()) {
                                if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                                    telPhone = theBillModel.getShopMobilePhone();
                                    ActivityCompat.requestPermissions(getActivity(), permissions, 322);//请求权限
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);//跳转到拨号界面，同时传递电话号码
                                    Uri data = Uri.parse("tel:" + theBillModel.getShopMobilePhone());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            } else {
                                toastShow("无效的联系号码");
                            }
                        }
                    })
                    .show();
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title("确定要取消订单吗？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(getActivity(), Activity_CancelBill.class);
                            // The cancel request itself is sent later from onActivityResult, once
                            // the reason screen returns RESULT_OK.
                            startActivityForResult(intent, 22);
                        }
                    })
                    .show();
        }
    }

    /**
     * Passes the order's id, date, amount and shop name from the row's model, not from the orderId
     * field.
     */
    private void payBill(BillDetailTakeOutModel billDetailModel) {
        Intent intent = new Intent(getActivity(), Activity_BillPay.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", billDetailModel.getOrderId());
        bundle.putString("createDate", billDetailModel.getOrderDate());
        bundle.putDouble("payMoney", billDetailModel.getPayMoney());
        bundle.putString("traderName", billDetailModel.getShopName());
        bundle.putBoolean("isShowBillDetail", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Network is checked before the dialog opens, not again when the user confirms.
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
                        // Uses the orderId field as it was when the user confirmed;
                        // userAffirmSuccess then reloads the list.
                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        params.put("orderId", orderId + "");
                        mvpPresenter.userAffirm(params);
                    }
                })
                .show();
    }

    private void oneMoreAgainErrand(BillDetailErrandModel billDetailModel) {
    }

    private void oneMoreAgainTakeOut(BillDetailTakeOutModel mBillDetailModel) {

        // A null model opens nothing.
        if (mBillDetailModel != null) {
            Intent intent = new Intent(getActivity(), Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("goodsModels", mBillDetailModel.getCommodityList());
            bundle.putLong("merchantId", mBillDetailModel.getMerchantId());
            bundle.putString("shopPhotoUrl", mBillDetailModel.getHeadImageUrl());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * The id comes from the orderId field, while goods, shop and merchant details come from the
     * model that was passed in.
     */
    private void doEvaluate(BillDetailTakeOutModel theTakeOutModel) {
        Intent intent = new Intent(getActivity(), Activity_BillEvaluate_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putParcelableArrayList("goods", theTakeOutModel.getCommodityList());
        bundle.putString("headImageUrl", theTakeOutModel.getHeadImageUrl());
        bundle.putString("shopName", theTakeOutModel.getShopName());
        bundle.putString("deliveryName", theTakeOutModel.getDeliverName());
        bundle.putLong("merchantId", theTakeOutModel.getMerchantId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sends the orderId field with the model's paid amount and shop phone.
     */
    private void doUserReturn(BillDetailTakeOutModel theBillModel) {
        Intent intent = new Intent(getActivity(), Activity_ApplyService_Step1.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putDouble("allAmount", theBillModel.getPayMoney());
        bundle.putString("shopMobilePhone", theBillModel.getShopMobilePhone());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Works like userAffirm: network is checked, a dialog asks to confirm, then the orderId field
     * is sent. Success only shows a toast and does not refresh the list.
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
                })
                .show();
    }

    /**
     * A childPosition past the end of takeOutFoodModels is cleared to -1; the caller only enters
     * here when it is 0 or above.
     */
    private void getBillDetail() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        if (childPosition >= takeOutFoodModels.size()) {
            childPosition = -1;
            return;
        }
        // Takes the order id from the stored row, not from the orderId field, so the detail
        // matches the slot that getBillDetailSuccess will overwrite.
        BillDetailTakeOutModel model = takeOutFoodModels.get(childPosition);
        //不可见的data加载详情可能会出现Token掉线，不用去弹框登陆
        if (getUserVisibleHint()) {
            showProgress();
        }

        // The progress dialog opened above is left for the base class's progress handling to
        // close; this method does not hide it.
        Map<String, String> paramsJson = MyApplication.getInstance().getDefaultParamsUseToken();
        paramsJson.put("orderId", model.getOrderId() + "");
        mvpPresenter.getBillDetail(paramsJson);
    }

    /**
     * Reloads page 1 and at the same time opens the detail screen for the orderId field, which is
     * still 0 if no row action has run yet.
     */
    public void Refresh() {
        //刷新数据并跳转
        getNewData();
        Intent intent = new Intent(getActivity(), Activity_BillDetail_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 权限授权后电话拨打
     */
    public void reCall() {
        // Checks the permission again because the user may have refused it, and dials the number
        // saved in telPhone.
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);//跳转到拨号界面，同时传递电话号码
            Uri data = Uri.parse("tel:" + telPhone);
            intent.setData(data);
            startActivity(intent);
        } else {
            toastShow("无法获取拨打电话权限");
        }
    }

    /**
     * Linear search that stops at the first row with this id. Unlike getBillDetail, it checks
     * neither the network nor visibility and shows no progress. An id not in the loaded pages does
     * nothing.
     */
    public void RefreshItem(long orderId) {
        for (int i = 0; i < takeOutFoodModels.size(); i++) {
            BillDetailTakeOutModel theModel = takeOutFoodModels.get(i);
            if (theModel.getOrderId() == orderId) {
                //获取新的详情
                childPosition = i;
                // childPosition is set before the request so the reply replaces row i.
                Map<String, String> paramsJson = MyApplication.getInstance().getDefaultParamsUseToken();
                paramsJson.put("orderId", theModel.getOrderId() + "");
                mvpPresenter.getBillDetail(paramsJson);
                return;
            }
        }
    }

    @Override
    public void notifyOrderState(int orderState, int subState, BillDetailTakeOutModel billDetailTakeOutModel) {
        // Saved before the switch because cancelBill, userAffirm, doRemind, doEvaluate,
        // doUserReturn and Refresh read the field rather than the model.
        orderId = billDetailTakeOutModel.getOrderId();
        // Read for every code, but only the dialing branch below uses it.
        String deliverPhone = billDetailTakeOutModel.getDeliveryPhone();
        // Each code the adapter sends is routed to exactly one handler; codes not listed here are
        // ignored.
        switch (orderState) {
            case 4372:
                oneMoreAgainTakeOut(billDetailTakeOutModel);
                break;
            case 4373:
                if (!deliverPhone.isEmpty()) {
                    if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                        telPhone = deliverPhone;
                        ActivityCompat.requestPermissions(getActivity(), permissions, 322);//请求权限
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);//跳转到拨号界面，同时传递电话号码
                        Uri data = Uri.parse("tel:" + deliverPhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                } else {
                    toastShow("无效的联系号码");
                }
                break;
            case 4377:
                doRemind();
                break;
            case 4370:
                cancelBill(billDetailTakeOutModel);
                break;
            case 4375:
                payBill(billDetailTakeOutModel);
                break;
            case 4374:
                userAffirm();
                break;
            case 4376:
                doEvaluate(billDetailTakeOutModel);
                break;
            case 4371:
                doUserReturn(billDetailTakeOutModel);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the detail screen for the given id without changing the orderId field or
     * childPosition.
     */
    @Override
    public void onClickCardItem(Long orderId) {
        //跳至订单详情
        Intent intent = new Intent(getActivity(), Activity_BillDetail_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; bound views must not be used
        // after this.
        unbinder.unbind();

    }
}
