/*
 * Lists merchants of one category near a given place, ten per page, inside a pull-to-refresh list
 * with four sort tabs and an empty view. `onCreate` reads the category, region and coordinates
 * from the intent and asks for page 1. Choosing a tab, pulling the header or tapping the empty
 * view restarts at page 1; pulling the footer advances a page. `pagesNum` is shared between
 * `getData`, which builds the request offset from it, and the success and failure callbacks. Those
 * callbacks use it to replace or append rows, and they step it back when a later page fails.
 * Tapping a row opens the trader detail screen.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_SearchResult_Trader;
import com.jalberia.onemoreagain.mvp.contract.ActivitySearchResultTraderContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySearchResultTraderPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Activity_SearchResult_Trader extends MvpActivity<ActivitySearchResultTraderPresenter> implements ActivitySearchResultTraderContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    private Adapter_SearchResult_Trader listAdapter;
    private ArrayList<TraderModel> listModels;
    private EmptyView emptyView;
    private MaterialDialog mDialog;
    /**
     * 1-based page index; the request offset is `(pagesNum - 1) * 10`.
     */
    private int pagesNum;
    /**
     * Once true, a footer pull only shows a toast and sends no request; it resets when page 1
     * arrives.
     */
    private boolean lastPage = false;
    private String province, city;
    private double lat, lng;
    /**
     * Tab labels in tab order; the index of each label selects an `order` value in the tab
     * listener below.
     */
    private String[] mTitles = new String[]{"综合排序", "距离最近", "销量最高", "好评优先"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String categoryName = "";
    private String categoryCode = "";
    /**
     * Sort code sent to the server; tab positions 0, 1, 2, 3 map to 0, 2, 5, 1, and 0 is left out
     * of the request.
     */
    private int order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_trader);
        ButterKnife.bind(this);
        UiUtil.setBarColor(Activity_SearchResult_Trader.this, getResources().getColor(R.color.white_normalColor));
        // The empty view sits in `frame` and reloads page 1 when tapped; it stays visible until a
        // non-empty result arrives.
        emptyView = new EmptyView(this);
        emptyView.setType(0);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewData();
            }
        });
        frame.addView(emptyView);
        // Indeterminate progress dialog, shown and hidden through `showProgress` and
        // `hideProgress`.
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在加载").progress(true, 0).build();
        listModels = new ArrayList<>();
        listAdapter = new Adapter_SearchResult_Trader(this, listModels);
        list.setAdapter(listAdapter);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // The list starts hidden behind the empty view; the success callbacks swap the two
        // depending on the row count.
        mainPullRefreshView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        mTabEntities.clear();
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pagesNum = 1;
                // Maps the tab position to a sort code, for example tab 2 gives `order = 5`; a
                // position outside 0..3 leaves `order` unchanged.
                switch (position) {
                    case 0:
                        order = 0;
                        break;
                    case 1:
                        order = 2;
                        break;
                    case 2:
                        order=5;
                        break;
                    case 3:
                        order = 1;
                        break;
                }
                getNewData();
            }

            @Override
            public void onTabReselect(int position) {
                pagesNum = 1;
                switch (position) {
                    case 0:
                        order = 0;
                        break;
                    case 1:
                        order = 2;
                        break;
                    case 2:
                        order=5;
                        break;
                    case 3:
                        order = 1;
                        break;
                }
                getNewData();
            }
        });
        // Marks the first tab as selected; `order` already defaults to 0, which matches that tab.
        tabLayout.setCurrentTab(0);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, no request is sent and the empty view stays up; the category code stays
        // "" and province and city stay null.
        if (bundle != null) {

            categoryName = bundle.getString("categoryName");
            categoryCode = bundle.getString("categoryCode");
            title.setText(categoryName);
            province = bundle.getString("province");
            city = bundle.getString("city");
            // `Bundle.getDouble` returns 0.0 for a missing key, so absent coordinates are sent as
            // 0.0.
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
            Log.e("searchdebug", lat + "");
            Log.e("searchdebug", lng + "");
            Log.e("searchdebug", city + "");
            Log.e("searchdebug", province + "");
            getNewData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // `hide` keeps the dialog built, so it can be shown again for the next request.
        mDialog.hide();
    }


    @Override
    public void getTraderByTypeSuccess(GroupModel<TraderModel> obj) {
        // Page 1 replaces the rows and turns the footer back on; later pages only append.
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // The check counts pages, not rows: with a total of 25, page 2 gives 20 < 25 (more to
        // load) and page 3 gives 30 >= 25 (last page).
        if (pagesNum * 10 >= obj.getTotal()) {
            lastPage = true;
        }
        ArrayList<TraderModel> groupModels = obj.getData();
        for (int i = 0; i < groupModels.size(); i++) {
            listModels.add(groupModels.get(i));
        }
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();
        // Ends both refresh indicators and stamps the header with the current time in HH:mm
        // format.
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
        // Decides on the whole accumulated list, so an empty later page still keeps the list
        // visible.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTraderByTypeFail(int status, String msg) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // When `isOutOfLine` accepts the status, the stored user is cleared and the same page is
        // requested again, with `pagesNum` unchanged.
        if (MyApplication.isOutOfLine(status)) {
            MyApplication.getInstance().getUser_2().clear();
            getData();
        } else {
            toastShow(msg);
            // Stepping the page back makes the next footer pull ask for the failed page again;
            // page 1 is never decremented.
            if (pagesNum > 1) {
                pagesNum--;
            }
        }
    }

    @Override
    public void getTraderByActiveSuccess(GroupModel<TraderModel> obj) {
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        if (pagesNum * 10 >= obj.getTotal()) {
            lastPage = true;
        }
        ArrayList<TraderModel> groupModels = obj.getData();
        for (int i = 0; i < groupModels.size(); i++) {
            listModels.add(groupModels.get(i));
        }
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTraderByActiveFail(int status, String msg) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        if (MyApplication.isOutOfLine(status)) {
            MyApplication.getInstance().getUser_2().clear();
            getData();
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected ActivitySearchResultTraderPresenter createPresenter() {
        return new ActivitySearchResultTraderPresenter(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // On the last page no request is made, but both indicators are still completed so the pull
        // animation stops.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
            return;
        }
        getMoreData();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    @OnClick(R.id.btn_bar_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // `position` indexes `listModels` directly; that is the same list the adapter shows.
        TraderModel traderModel = listModels.get(position);
        Intent intent = new Intent(Activity_SearchResult_Trader.this, Activity_TraderInfo.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the merchant id and the head image URL under the keys
        // `merchantId` and `shopPhotoUrl`.
        bundle.putLong("merchantId", traderModel.getMerchantId());
        bundle.putString("shopPhotoUrl", traderModel.getHeadImageUrl());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getNewData() {
        pagesNum = 1;
        getData();
    }

    private void getMoreData() {
        // The page is advanced before the request; `getData` and `getTraderByTypeFail` undo the
        // step if it fails.
        pagesNum++;
        getData();
    }

    private void getData() {
        // With no network, it shows a toast, undoes any page advance beyond 1, stops both
        // indicators and sends nothing.
        boolean isAvailable = NetworkHelper.checkNetWorkStatus();
        if (!isAvailable) {
            toastShow("没有网络，不可操作");
            if (pagesNum > 1) {
                pagesNum--;
            }
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
            return;
        }
        // Starts from the shared default parameters and adds the search fields, using the keys
        // exactly as written here.
        Map<String, String> paramsMap = MyApplication.getDefaultParams();
        paramsMap.put("categroyCode", categoryCode);
        // For example, page 3 sends offset 20 with pageSize 10.
        paramsMap.put("offset", "" + (pagesNum - 1) * 10);
        paramsMap.put("pageSize", "10");
        paramsMap.put("longitude", "" + lng);
        paramsMap.put("latitude", "" + lat);
        paramsMap.put("province", province);
        paramsMap.put("city", city);
        if (order > 0) {
            paramsMap.put("order", "" + order);
        }
        // Every load goes through this one presenter call; its result comes back in
        // `getTraderByTypeSuccess` or `getTraderByTypeFail`.
        mvpPresenter.getTraderByType(paramsMap);
    }
}
