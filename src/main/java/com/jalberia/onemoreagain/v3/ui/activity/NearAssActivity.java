/*
 * Shows a paged list of nearby entries for the coordinates passed in the launching intent. Each
 * request goes through AssembleViewModel.nearAssembleList with the current pageNum. Results come
 * back through the nearAssData and mErrorMsg observers, which end the refresh and load-more
 * animations and then either replace or append the adapter's data depending on pageNum. pageNum is
 * the shared state: refresh and initData reset it to 0, load-more increments it, and an error
 * rolls it back by one. An EventBus Trigger tagged ASS_ORDER_PAYED reloads the first page.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.v3.adapter.NearAssInfoAdapter;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;
import com.jalberia.onemoreagain.v3.dao.NearAss;
import com.jalberia.onemoreagain.v3.entity.NearAssLevel0Item;
import com.jalberia.onemoreagain.v3.entity.NearAssMulti;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyRecyclerView;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;
import com.jalberia.onemoreagain.v3.utils.StringUtil;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;
import com.jalberia.onemoreagain.v3.viewmodel.AssembleViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearAssActivity extends V3BaseActivity {

    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    @BindView(R.id.smartRl)
    SmartRefreshLayout smartRl;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nearRv)
    EmptyRecyclerView nearRv;

    /**
     * Read once from the intent, defaulting to 0 when the extra is absent, and sent as text with
     * String.valueOf on every request, so 120.5 becomes "120.5".
     */
    private double lng, lat;

    private NearAssInfoAdapter nearAssInfoAdapter;
    /**
     * Page index of the latest request: 0 means the response replaces the list, and anything above
     * 0 means it is appended.
     */
    private int pageNum = 0;
    private AssembleViewModel assembleViewModel;

    /**
     * Delivered on the main thread because it starts a request whose results update views; every
     * tag except ASS_ORDER_PAYED is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTrigger(Trigger trigger) {
        if (trigger.getTag() == Trigger.ASS_ORDER_PAYED) {
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UiUtil.setBarColor(this, ActivityCompat.getColor(this, R.color.white));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_ass);
        // Paired with unregister in onDestroy; without that, the bus would keep delivering to and
        // holding the destroyed activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        assembleViewModel = ViewModelProviders.of(this).get(AssembleViewModel.class);
        // The observers use nearAssInfoAdapter, which initView creates next; LiveData only
        // delivers once the activity is started, after onCreate returns, so the adapter already
        // exists by then.
        initViewModel();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViewModel() {
        assembleViewModel.mErrorMsg.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                smartRl.finishRefresh();
                smartRl.finishLoadMore();
                // Undoes the increment for the failed page so the next load-more asks for it
                // again: if page 2 fails, pageNum goes back to 1 and the next load-more requests 2
                // again. Page 0 stays 0.
                if (pageNum > 0) {
                    pageNum--;
                }
                ToastUtil.toast(NearAssActivity.this, s);
            }
        });
        assembleViewModel.nearAssData.observe(this, new Observer<List<NearAss.DataBean>>() {
            @Override
            public void onChanged(@Nullable List<NearAss.DataBean> dataBeans) {
                // A null list is treated as the end of data: both indicators stop and load-more is
                // disabled.
                if (dataBeans == null) {
                    smartRl.finishRefresh();
                    smartRl.finishLoadMoreWithNoMoreData();
                    return;
                }
                if (pageNum == 0) {
                    //刷新
                    smartRl.finishRefresh();
                    //重新设置数据
                    nearAssInfoAdapter.setNewData(createMultiData(dataBeans));
                } else {
                    //加载更多添加新数据
                    nearAssInfoAdapter.addData(createMultiData(dataBeans));
                }
                // A page with fewer than 10 rows, such as 7, is taken as the last one and disables
                // load-more. A full page of 10 leaves load-more on, and if the next page is empty
                // its size of 0 disables it then.
                if (dataBeans.size() < 10) {
                    smartRl.finishLoadMoreWithNoMoreData();
                } else {
                    smartRl.finishLoadMore();
                }
            }
        });
    }

    /**
     * Turns each DataBean into one NearAssLevel0Item and adds its comList entries as NearAssMulti
     * sub-items; only the level-0 items go into the returned list. A null comList yields an item
     * with no children, and an empty input yields an empty list.
     */
    private List<MultiItemEntity> createMultiData(List<NearAss.DataBean> list) {
        List<MultiItemEntity> multiList = new ArrayList<>();
        for (NearAss.DataBean d : list) {
            NearAssLevel0Item nearAssLevel0Item = new NearAssLevel0Item(d);
            if (d.getComList() != null) {
                for (NearAss.DataBean.ComListBean c : d.getComList()) {
                    NearAssMulti nearAssMulti = new NearAssMulti(c);
                    nearAssLevel0Item.addSubItem(nearAssMulti);
                }
            }
            multiList.add(nearAssLevel0Item);
        }
        return multiList;
    }

    private void initView() {
        title.setText("附近拼团");

        smartRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 0 so the observer replaces the data.
                pageNum = 0;
                assembleViewModel.nearAssembleList(String.valueOf(lng), String.valueOf(lat), pageNum);
            }
        });
        smartRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; the error observer decrements it again if the
                // request fails.
                pageNum++;
                assembleViewModel.nearAssembleList(String.valueOf(lng), String.valueOf(lat), pageNum);
            }
        });

        emptyView.setType(0);
        nearRv.setEmptyView(emptyView);
        nearRv.setLayoutManager(new LinearLayoutManager(this));
        nearAssInfoAdapter = new NearAssInfoAdapter(new ArrayList<MultiItemEntity>());
        nearAssInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.inviteBtn) {
                    // The adapter's data can hold entries other than level-0 items, so the
                    // instanceof check lets only those through.
                    MultiItemEntity item = ((NearAssInfoAdapter) adapter).getData().get(position);
                    if (item instanceof NearAssLevel0Item) {
                        NearAssLevel0Item nearAssLevel0Item = (NearAssLevel0Item) item;
                        // The end date is parsed with StringUtil.formatDate3 and compared with the
                        // current time; a past date only shows the ended toast, and any other date
                        // opens AssInfoActivity.
                        if (StringUtil.formatDate3(((NearAssLevel0Item) item).data.getEndDate()).before(Calendar.getInstance().getTime())) {
                            Toast.makeText(NearAssActivity.this, "当前活动已结束", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(NearAssActivity.this, AssInfoActivity.class);
                            // havePay is always false from this screen; merchantId and
                            // assembleUserId come from the tapped item's data.
                            intent.putExtra("havePay", false);
                            intent.putExtra("merchantId", nearAssLevel0Item.data.getMerchantId());
                            intent.putExtra("assembleUserId", nearAssLevel0Item.data.getAssembleUserId());
                            startActivity(intent);
                        }
                    }

                }
            }
        });
        nearRv.setAdapter(nearAssInfoAdapter);
    }

    /**
     * Resets to page 0 so the result replaces the list. Used at start and on Trigger.ASS_ORDER_PAYED.
     */
    private void initData() {
        pageNum = 0;
        assembleViewModel.nearAssembleList(String.valueOf(lng), String.valueOf(lat), pageNum);
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }
}
