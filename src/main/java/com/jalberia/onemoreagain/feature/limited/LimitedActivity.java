/*
 * Shows a pull-to-refresh list of discounted goods for the category type and the latitude and
 * longitude given in the launch Intent. Every load goes through getLimitData: it starts the
 * refresh animation, builds a parameter map and calls LimitedPresenter. The presenter answers
 * through getLimitedSuccess or getLimitedFail. getLimitedSuccess replaces the contents of the
 * shared goodsModels list that the adapter reads. getLimitedFail shows a toast and switches the
 * empty view's type. Both stop the refresh. The empty view's retry tap and pull-to-refresh reload
 * the same type.
 */
package com.jalberia.onemoreagain.feature.limited;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.limited.adapter.CommLimitAdapter;
import com.jalberia.onemoreagain.feature.limited.contract.LimitedContract;
import com.jalberia.onemoreagain.feature.limited.contract.LimitedPresenter;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyRecyclerView;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LimitedActivity extends MvpActivity<LimitedPresenter> implements LimitedContract.View, CommLimitAdapter.OnRushBuyClickListener {
    @BindView(R.id.limited_recycler_view)
    public EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.frame)
    FrameLayout frame;
    /**
     * Registered with the recycler view as its empty view. Its type is set to 0 after a successful
     * load and to 1 after a failure, and tapping it reloads.
     */
    private EmptyView emptyView;
    /**
     * This is the same list instance given to the adapter, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<GoodsModel> goodsModels;
    CommLimitAdapter adapter;
    /**
     * type is sent as categoryId on every request. latitude and longitude are null when the launch
     * Intent lacks those extras.
     */
    public String type, longitude, latitude;


    public void backBtnOnClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_limited);
        // bind must run after setContentView and before the bound fields (title, btnBarLeft, frame
        // and others) are used below.
        ButterKnife.bind(this);
        UiUtil.setBarColor(this, getResources().getColor(R.color.white_normalColor));
        title.setText("折扣商品");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        type = getIntent().getStringExtra("type");
        if (getIntent() != null) {
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
        }
        // With a missing or empty type no first load starts, and the list stays empty until a
        // refresh or a retry tap.
        if (!TextUtils.isEmpty(type)) {
            getLimitData(type);
        }
        emptyView = new EmptyView(this);
        emptyView.setEmptyClickListener(new EmptyView.EmptyClickListener() {
            @Override
            public void click() {
                getLimitData(type);
            }
        });
        frame.addView(emptyView);
        goodsModels = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommLimitAdapter(goodsModels, this);
        adapter.setOnRushBuyClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(emptyView);
        // Pull-to-refresh reuses getLimitData with the same type. Load-more is off because each
        // success replaces the whole list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLimitData(type);
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick(R.id.btn_bar_left)
    public void OnClick() {
       finish();
    }

    /**
     * autoRefresh runs first, so the refresh indicator shows on every load path (first open,
     * retry, pull). finishRefresh in both result callbacks stops it. The default parameter map
     * then gets categoryId and both coordinates added.
     */
    public void getLimitData(String categoryId) {
        refreshLayout.autoRefresh();
        Map<String, String> param = MyApplication.getDefaultParams();
        param.put("categoryId", categoryId);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        mvpPresenter.getLimited(param);
    }

    /**
     * Builds the presenter with this activity as its view, so results return to getLimitedSuccess
     * and getLimitedFail.
     */
    @Override
    protected LimitedPresenter createPresenter() {
        return new LimitedPresenter(this);
    }

    /**
     * Loading is shown by the refresh layout, so these progress hooks do nothing.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Writes the three extras under the same keys that onCreate reads back.
     */
    public static void startActivity(Context context, String type, String longitude, String latitude) {
        Intent intent = new Intent(context, LimitedActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);
    }


    /**
     * Clearing before addAll replaces the items instead of appending, so repeated refreshes never
     * duplicate rows. notifyDataSetChanged then redraws from the shared list.
     */
    @Override
    public void getLimitedSuccess(GroupModel<GoodsModel> responseObject) {
        goodsModels.clear();
        goodsModels.addAll(responseObject.getData());
        emptyView.setType(0);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    /**
     * goodsModels is left as it is on failure, so items from an earlier success stay in the list.
     */
    @Override
    public void getLimitedFail(int code, String msg) {
        toast(msg);
        emptyView.setType(1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void click(GoodsModel goodsModel, int position) {
        List<GoodsModel> goodsModels = new ArrayList<>();
    }
}
