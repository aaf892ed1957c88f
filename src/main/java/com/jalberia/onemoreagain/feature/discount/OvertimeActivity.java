/*
 * Lists either expired red packets or expired coupons, chosen once from the integer passed as the
 * string extra type: 0 means red packets, any other value means coupons. That choice fixes the
 * title, the request sent on create, refresh and load-more, and the mode of the single
 * OverTimeAdapter, so the two lists are never mixed. Paging works as on the coupon page: pagesNum
 * is set before each request, initParam turns it into an offset, and the presenter's success or
 * fail callback reads it again to choose between replacing and appending. An empty first page
 * reveals the nothingLl placeholder with a matching tip.
 */
package com.jalberia.onemoreagain.feature.discount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.discount.adapter.OverTimeAdapter;
import com.jalberia.onemoreagain.feature.discount.contract.ActivityDiscountContract;
import com.jalberia.onemoreagain.feature.discount.contract.DiscountPresenter;
import com.jalberia.onemoreagain.feature.discount.model.DiscountModel;
import com.jalberia.onemoreagain.feature.discount.model.RedPackModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.v3.utils.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * 过期红包与优惠劵页面
 */
public class OvertimeActivity extends MvpActivity<DiscountPresenter> implements ActivityDiscountContract.View {


    /**
     * Built by whichever success callback runs first; because type never changes after onCreate,
     * it stays in red packet mode 0 or in coupon mode 1 for the page's whole life.
     */
    OverTimeAdapter adapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.overtime_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.nothingLl)
    LinearLayout nothingLl;
    @BindView(R.id.nothingTip)
    TextView nothingTip;

    /**
     * Only one of these lists is ever filled, depending on type.
     */
    private ArrayList<RedPackModel> redPackModels;
    private ArrayList<DiscountModel> discountModels;
    private int pagesNum = 1;//当前页

    /**
     * Set from the Intent in onCreate and not changed afterwards.
     */
    private int type = 0;

    public void backBtnOnClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime);

        btnBarLeft.setImageResource(R.drawable.svg_back);

        redPackModels = new ArrayList<>();
        discountModels = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // parseInt needs the extra to be present and numeric; startActivity always stores it as a
        // decimal string, so 1 is stored as "1" and parses back to 1.
        if (getIntent() != null)
            type = Integer.parseInt(getIntent().getStringExtra("type"));

        // The first load starts here, before the refresh and load-more listeners are attached.
        if (type == 0) {
            title.setText("红包");
            getRedPackData();
        } else {
            title.setText("优惠劵");
            getDiscountData();
        }
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type == 0) {
                    getRedPackData();
                } else {
                    getDiscountData();
                }

            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (type == 0) {
                    getRedPackDataLoadMore();
                } else {
                    getDiscountDataLoadMore();
                }
            }
        });

    }

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, OvertimeActivity.class);
        intent.putExtra("type", "" + type);
        context.startActivity(intent);
    }

    public void getRedPackData() {
        pagesNum = 1;
        // Expired red packets are requested with status 2, while coupon requests send no status.
        mvpPresenter.getRedPackList(initParam(2));
    }

    public void getRedPackDataLoadMore() {

        // Load-more moves to the next page, and a failure moves it back.
        pagesNum = pagesNum + 1;
        mvpPresenter.getRedPackList(initParam(2));
    }

    //获取优惠劵列表
    public void getDiscountData() {
        pagesNum = 1;
        // Expired coupons go through the presenter's getOverTimeList, not getDiscountList.
        mvpPresenter.getOverTimeList(initParam(-1));
    }

    public void getDiscountDataLoadMore() {

        pagesNum = pagesNum + 1;
        mvpPresenter.getOverTimeList(initParam(-1));

    }


    @Override
    public void getRedPackListSuccess(GroupModel<RedPackModel> redGroupModel) {
        if (pagesNum == 1) {
            redPackModels.clear();
            redPackModels.addAll(redGroupModel.getData());
            if (redPackModels.size() > 0) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishRefresh(false);
            }
            // The placeholder is updated only for page 1, so appended pages never show or hide it.
            if (redPackModels.isEmpty()) {
                nothingLl.setVisibility(View.VISIBLE);
                nothingTip.setText("暂无过期红包");
            } else {
                nothingLl.setVisibility(View.GONE);
            }
        } else {
            redPackModels.addAll(redGroupModel.getData());
            if (redGroupModel.getData().size() < 10) {
                smartLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartLayout.finishLoadMore();
            }
        }
        if (adapter == null) {
            // Red packet list only, no coupon list, mode 0.
            adapter = new OverTimeAdapter(redPackModels, null, this, 0);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRedPackListFail(int statusCode, String msg) {
        // No toast here; the counter rollback lets the next load-more retry the same page.
        if (pagesNum == 1) {
            smartLayout.finishRefresh(false);
        } else {
            pagesNum = pagesNum - 1;
            smartLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getOverTimeListSuccess(GroupModel<DiscountModel> overtimeGroupModel) {
        if (pagesNum == 1) {
            // Logs the received rows and their count, on first and on later pages alike.
            Log.d(overtimeGroupModel.getData());
            Log.d(Integer.valueOf(overtimeGroupModel.getData().size()));
            discountModels.clear();
            discountModels.addAll(overtimeGroupModel.getData());
            if (discountModels.size() > 0) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishRefresh(false);
            }
            if (discountModels.isEmpty()) {
                nothingLl.setVisibility(View.VISIBLE);
                nothingTip.setText("暂无过期优惠券");
            } else {
                nothingLl.setVisibility(View.GONE);
            }
        } else {
            Log.d(overtimeGroupModel.getData());
            Log.d(Integer.valueOf(overtimeGroupModel.getData().size()));
            discountModels.addAll(overtimeGroupModel.getData());
            // Fewer than 10 rows means the last page was reached, so paging stops.
            if (overtimeGroupModel.getData().size() < 10) {
                smartLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartLayout.finishLoadMore();
            }
        }
        if (adapter == null) {
            // Coupon list only, mode 1.
            adapter = new OverTimeAdapter(null, discountModels, this, 1);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOverTimeListFail(int statusCode, String msg) {
        toastShow(msg);
        if (pagesNum == 1) {
            smartLayout.finishRefresh(false);
        } else {
            pagesNum = pagesNum - 1;
            smartLayout.finishLoadMore(false);
        }
    }

    /**
     * Required by the view contract; this page never requests the current coupon list.
     */
    @Override
    public void getDiscountListSuccess(GroupModel<DiscountModel> model) {

    }

    @Override
    public void getDiscountListFail(int statusCode, String msg) {

    }

    @Override
    protected DiscountPresenter createPresenter() {
        return new DiscountPresenter(this);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Same offset rule as the coupon page (page 2 gives offset 10, with pageSize 10), but without
     * location fields.
     */
    private Map<String, String> initParam(int status) {
        Map<String, String> params = MyApplication.getDefaultParams();
        if (status != -1) {
            params.put("status", "" + status);
        }
        params.put("offset", "" + (pagesNum - 1) * 10);
        params.put("pageSize", "10");
        params.put("token", MyApplication.getInstance().getUser_2().getToken());
        return params;
    }

    @OnClick(R.id.btn_bar_left)
    public void OnClick() {
        finish();
    }
}
