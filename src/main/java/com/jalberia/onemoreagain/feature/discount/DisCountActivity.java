/*
 * Shows the user's coupons and red packets in one list under a two-tab header, paging through the
 * presenter ten rows at a time. Both tabs share the RecyclerView, the SmartRefreshLayout and the
 * page counter, and each tab has its own backing list and adapter. TabType decides which request a
 * pull-to-refresh or load-more sends. A request first sets pagesNum, initParam turns that page
 * into an offset, and the presenter's success or fail callback reads the same pagesNum to choose
 * between replacing the list and appending to it. Tapping a coupon's button either claims it
 * through HttpRequestHelper or posts an EventBus trigger and closes the page.
 */
package com.jalberia.onemoreagain.feature.discount;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.discount.adapter.DiscountAdapter;
import com.jalberia.onemoreagain.feature.discount.adapter.RedPackAdapter;
import com.jalberia.onemoreagain.feature.discount.contract.ActivityDiscountContract;
import com.jalberia.onemoreagain.feature.discount.contract.DiscountPresenter;
import com.jalberia.onemoreagain.feature.discount.model.DiscountModel;
import com.jalberia.onemoreagain.feature.discount.model.RedPackModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.v3.dao.CouponGetBack;
import com.jalberia.onemoreagain.v3.data.HttpRequestHelper;
import com.jalberia.onemoreagain.v3.data.sp.SPUtil;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.net.HttpContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠劵与红包列表页
 *
 */
public class DisCountActivity extends MvpActivity<DiscountPresenter> implements ActivityDiscountContract.View, DiscountAdapter.UseBtnClickListener {
    /**
     * Tab labels in display order; the index of each label is the position onTabSelect receives,
     * so index 0 must stay the coupon tab and index 1 the red packet tab.
     */
    private String[] mTitles = {"优惠劵", "红包"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.discount_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    /**
     * Created by the first red packet success callback and reset to null whenever its tab is
     * selected, so the next result installs a new adapter on the shared RecyclerView instead of
     * only notifying one that is not attached.
     */
    private RedPackAdapter redAdapter;
    /**
     * Backing lists are created once in onCreate and afterwards only cleared and refilled, so the
     * same instance is passed to every new adapter.
     */
    private ArrayList<RedPackModel> redPackModels;
    private DiscountAdapter disAdapter;
    private ArrayList<DiscountModel> discountModels;
    /**
     * 0 for the coupon tab, 1 for the red packet tab; read by the refresh and load-more listeners.
     */
    private int TabType = 0;
    /**
     * One-based page shared by both tabs; raised before a load-more request and lowered again if
     * that request fails.
     */
    private int pagesNum = 1;//当前页

    public void backBtnOnClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Stores false under REDPOINT_TAG each time the page is created, before any list has
        // loaded.
        SPUtil.putBoolean(this, SPUtil.REDPOINT_TAG, false);
        title.setText("优惠劵");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        redPackModels = new ArrayList<>();
        discountModels = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initTab();
        // Pull-to-refresh reloads page 1 of whichever tab TabType names.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(TabType == 0){
                    getDiscountData();
                }else{
                    getRedPackData();
                }
            }
        });
        // Load-more asks for the next page of the current tab; the counter is raised inside the
        // get...LoadMore methods, not here.
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(TabType == 0){
                    getDiscountDataLoadMore();
                }else{
                    getRedPackDataLoadMore();
                }
            }
        });
        // Loads page 1 of coupons, the tab shown first.
        getDiscountData();
    }

    @Override
    protected DiscountPresenter createPresenter() {
        return new DiscountPresenter(this);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DisCountActivity.class));
    }

    @OnClick(R.id.btn_bar_left)
    public void OnClick() {
        finish();
    }

    private void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Requests page 1 of the chosen tab and drops that tab's adapter so its success
                // callback installs a fresh one; TabType is updated for later refresh and
                // load-more gestures.
                if (position == 0) {
                    getDiscountData();
                    disAdapter = null;
                    TabType = 0;
                } else {
                    getRedPackData();
                    redAdapter = null;
                    TabType = 1;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the coupon tab to match the title and the first request in onCreate.
        tabLayout.setCurrentTab(0);
    }

    //获取最新红包列表
    public void getRedPackData() {
        pagesNum = 1;
        // Red packet requests carry status 0; page 1 gives offset 0.
        mvpPresenter.getRedPackList(initParam(0));
    }

    public void getRedPackDataLoadMore() {

        // From page 1 this moves to page 2, so initParam sends offset 10.
        pagesNum = pagesNum + 1;
        mvpPresenter.getRedPackList(initParam(0));
    }

    //获取最新优惠劵列表
    public void getDiscountData() {
        pagesNum = 1;
        // -1 makes initParam leave out the status field entirely.
        mvpPresenter.getDiscountList(initParam(-1));
    }

    public void getDiscountDataLoadMore() {

        pagesNum = pagesNum + 1;
        mvpPresenter.getDiscountList(initParam(-1));

    }


    @Override
    public void getDiscountListSuccess(GroupModel<DiscountModel> discountGroupModel) {
        // Page 1 replaces the list; an empty result still shows an empty list but ends the refresh
        // with false.
        if (pagesNum == 1) {
            discountModels.clear();
            discountModels.addAll(discountGroupModel.getData());
            if (discountModels.size() > 0) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishRefresh(false);
            }
        } else {
            discountModels.addAll(discountGroupModel.getData());
            // A page shorter than the page size of 10 marks the end; after two full pages, a third
            // with 7 rows leaves 27 rows and turns load-more off.
            if (discountGroupModel.getData().size() < 10) {
                smartLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartLayout.finishLoadMore();
            }
        }
        // The first result since the tab was selected installs the adapter; later results only
        // notify it.
        if (disAdapter == null) {
            disAdapter = new DiscountAdapter(discountModels, this, this);
            mRecyclerView.setAdapter(disAdapter);
        } else {
            disAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDiscountListFail(int statusCode, String msg) {
        // Shows the message, then ends whichever gesture was running; a failed load-more lowers
        // pagesNum so the next attempt asks for the same page again.
        toastShow(msg);
        if (pagesNum == 1) {
            smartLayout.finishRefresh(false);
        } else {
            pagesNum = pagesNum - 1;
            smartLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getRedPackListSuccess(GroupModel<RedPackModel> redGroupModel) {
        // Same paging rules as the coupon callback, applied to the red packet list.
        if (pagesNum == 1) {
            redPackModels.clear();
            redPackModels.addAll(redGroupModel.getData());
            if (redPackModels.size() > 0) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishRefresh(false);
            }
        } else {
            redPackModels.addAll(redGroupModel.getData());
            if (redGroupModel.getData().size() < 10) {
                smartLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartLayout.finishLoadMore();
            }
        }
        if (redAdapter == null) {
            redAdapter = new RedPackAdapter(redPackModels, this);
            mRecyclerView.setAdapter(redAdapter);
        } else {
            redAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getRedPackListFail(int statusCode, String msg) {
        // Same counter rollback as the coupon failure, but without a toast.
        if (pagesNum == 1) {
            smartLayout.finishRefresh(false);
        } else {
            pagesNum = pagesNum - 1;
            smartLayout.finishLoadMore(false);
        }
    }

    /**
     * This page never calls getOverTimeList, so these contract callbacks stay empty.
     */
    @Override
    public void getOverTimeListSuccess(GroupModel<DiscountModel> model) {

    }

    @Override
    public void getOverTimeListFail(int statusCode, String msg) {

    }


    /**
     * Builds the query for the current pagesNum: offset is (pagesNum - 1) * 10 with pageSize 10,
     * so page 3 gives offset 20. Status is added only when it is not -1, the token comes from the
     * logged-in user, and longitude and latitude are read from the saved preferences under mylng
     * and mylat.
     */
    private Map<String, String> initParam(int status) {
        Map<String, String> params = MyApplication.getDefaultParams();
        if (status != -1) {
            params.put("status", "" + status);
        }
        params.put("offset", "" + (pagesNum - 1) * 10);
        params.put("pageSize", "10");
        params.put("token", MyApplication.getInstance().getUser_2().getToken());
        SharedPreferences sp = mActivity.getSharedPreferences("xiayidan_onemoreagin", MODE_PRIVATE);
        params.put("longitude", sp.getString("mylng", ""));
        params.put("latitude", sp.getString("mylat", ""));
        return params;
    }

    /**
     * Adapter callback. When isGoHome is true it posts Trigger.START_USE_COUPON on EventBus and closes this
     * page. When false it claims the coupon at position by its couponId.
     */
    @Override
    public void onClick(boolean isGoHome, int position) {
        // false 领取  true 去使用（去首页）
        if (isGoHome) {
            //发事件去首页
            EventBus.getDefault().post(new Trigger(Trigger.START_USE_COUPON));
            finish();
        } else {
            // position indexes discountModels, the list behind the coupon adapter.
            DiscountModel discountModel = (discountModels.get(position));
            List<Long> params = new ArrayList<>();
            // saveList takes a list of ids, so the single coupon id is wrapped in a one-element
            // list.
            params.add(Long.valueOf(discountModel.getCouponId()));
            HttpRequestHelper.getInstance().saveList(params, new HttpContract.CallBack<CouponGetBack.DataBean>() {
                @Override
                public void success(CouponGetBack.DataBean dataBean) {
                    // Updates the local model and redraws it instead of reloading the page from
                    // the server.
                    discountModels.get(position).setIsReceived("");
                    disAdapter.notifyDataSetChanged();
                    toast("领取成功");
                }

                @Override
                public void fail(String errMsg) {
                    toast(errMsg);
                }

                @Override
                public void complete() {

                }
            });
        }
    }
}
