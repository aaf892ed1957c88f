/*
 * Lists traders matching a search key, one page of ten at a time, through
 * ActivitySearchResultGoodsPresenter. pagesNum and order are shared state: getNewData resets to
 * page 1, getMoreData advances a page and getData turns both into request parameters. The
 * presenter answers with getTradeGoodsByKeySuccess, which replaces the list on page 1 and appends
 * otherwise, or with getTradeGoodsByKeyFail. Tabs choose the sort code and restart at page 1. The
 * search key and location come from the launching extras.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_SearchResult_Trader;
import com.jalberia.onemoreagain.feature.search.model.SearchNewModel;
import com.jalberia.onemoreagain.mvp.contract.ActivitySearchResultGoodsContract;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySearchResultGoodsPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Activity_SearchResult_Goods extends MvpActivity<ActivitySearchResultGoodsPresenter> implements ActivitySearchResultGoodsContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private String province, city, searchKey = "";
    private double lat, lng;
    /**
     * order 0 means no order parameter is sent; the tabs set 2, 5 or 1. pagesNum is 1-based once a
     * request has been made.
     */
    private int order, pagesNum;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.btn_clear_key)
    ImageButton btnClearKey;
    @BindView(R.id.txt_key)
    EditText txtKey;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    private ArrayList<TraderModel> listModels;
    private Adapter_SearchResult_Trader listAdapter;
    private MaterialDialog mDialog;
    /**
     * Set once the rows requested reach the server total and cleared on every page-1 response;
     * while set, a footer pull sends no request.
     */
    private boolean lastPage = false;
    /**
     * Indexes 0 to 2 are the tab positions mapped to order codes in the tab listener.
     */
    private String[] mTitles = {"距离最近", "销量最高", "好评优先"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_goods);
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在加载").progress(true, 0).build();
        listModels = new ArrayList<>();
        listAdapter = new Adapter_SearchResult_Trader(this, listModels);
        list.setAdapter(listAdapter);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // The list stays hidden and the empty button shown until a response brings at least one
        // row.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);

        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Picking a tab restarts at page 1 with the matching order code; reselecting the
                // current tab does the same, which reloads it.
                pagesNum = 1;
                switch (position) {
                    case 0:
                        order = 2;
                        break;
                    case 1:
                        order = 5;
                        break;
                    case 2:
                        order = 1;
                        break;
                }
                getData();
            }

            @Override
            public void onTabReselect(int position) {
                pagesNum = 1;
                switch (position) {
                    case 0:
                        order = 2;
                        break;
                    case 1:
                        order = 5;
                        break;
                    case 2:
                        order = 1;
                        break;
                }
                getData();
            }
        });
        tabLayout.setCurrentTab(0);

        // Without extras no search is sent from here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchKey = bundle.getString("searchKey");
            txtKey.setText(searchKey);
            btnClearKey.setVisibility(View.GONE);

            province = bundle.getString("province");
            city = bundle.getString("city");
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
            // The first request therefore carries no order parameter; a tab tap later sets one.
            order = 0;
            getNewData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed with the activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog built for the next showProgress.
        mDialog.hide();
    }

    @Override
    public void getTradeGoodsByKeySuccess(SearchNewModel<TraderModel, GoodsModel> value) {
        GroupModel<TraderModel> group = new GroupModel<>();
        group.setData(new ArrayList<>(value.getData()));
        group.setTotal(value.getTotal());
        getTradeGoodsByKeySuccess(group);
    }

    public void getTradeGoodsByKeySuccess(GroupModel<TraderModel> value) {
        // Page 1 replaces the list and shows the footer again, undoing any earlier last-page
        // state.
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // This is the last page once the rows requested so far reach the total. With pagesNum 3
        // and total 25, 30 >= 25. With total 20 on page 2, 20 >= 20, so no empty page is
        // requested.
        if (pagesNum * 10 >= value.getTotal()) {
            lastPage = true;
        }
        ArrayList<TraderModel> models = value.getData();
        for (int i = 0; i < models.size(); i++) {
            listModels.add(models.get(i));
        }
        listAdapter.notifyDataSetChanged();
        // Both refresh indicators are stopped whichever one started the request; the header shows
        // the time as HH:mm.
        mainPullRefreshView.onFooterRefreshComplete();
        String time = DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm");
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + time);
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
        // The list is shown when it holds rows; otherwise the empty button is shown, and tapping
        // it calls getNewData.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTradeGoodsByKeyFail(int code, String msg) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // For this code the stored user data is cleared and the same request is sent again with
        // the unchanged page number.
        if (MyApplication.isOutOfLine(code)) {
            MyApplication.getInstance().getUser_2().clear();
            getData();
        } else {
            // Other failures step back one page so the next footer pull asks for the same page
            // again; page 1 is never stepped below.
            if (pagesNum > 1) {
                pagesNum--;
            }
            toastShow(msg);
        }
    }

    @Override
    protected ActivitySearchResultGoodsPresenter createPresenter() {
        return new ActivitySearchResultGoodsPresenter(this);
    }

    @OnTextChanged(value = R.id.txt_key, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtKeyTextChanged(CharSequence text, int start, int before, int count) {
        if (txtKey.getText().toString().equals("")) {
            btnClearKey.setVisibility(View.GONE);
        } else {
            if (btnClearKey.getVisibility() != View.VISIBLE)
                btnClearKey.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange(R.id.txt_key)
    public void onFocusChange(View view, boolean b) {
        if (view.hasFocus()) {
            String content = ((TextView) view).getText().toString();
            if (!content.equals("") && view.getId() == R.id.txt_key) {
                btnClearKey.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getId() == R.id.txt_key)
                btnClearKey.setVisibility(View.GONE);
        }
    }

    @OnEditorAction(R.id.txt_key)
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (view.getId() == R.id.txt_key) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (txtKey.getText().toString().isEmpty()) {
                    toastShow("请输入搜索关键字");
                } else {
                    searchKey = txtKey.getText().toString();
                    getNewData();
                }
            }
        }
        return false;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // No request is made; the indicators are stopped so the pull gesture ends.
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

    @OnClick({R.id.btn_bar_left, R.id.btn_bar_right, R.id.btn_clear_key, R.id.btn_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_empty:
                getNewData();
                break;
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_bar_right:
                if (txtKey.getText().toString().isEmpty()) {
                    toastShow("请输入搜索关键字");
                } else {
                    searchKey = txtKey.getText().toString();
                    getNewData();
                }
                break;
            case R.id.btn_clear_key:
                txtKey.setText("");
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // The clicked position indexes listModels, the list behind the adapter.
        TraderModel _Model = listModels.get(position);
        Intent intent = new Intent(this, Activity_TraderInfo.class);
        Bundle bundle = new Bundle();
        bundle.putLong("merchantId", _Model.getMerchantId());
        bundle.putString("shopPhotoUrl", _Model.getHeadImageUrl());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getNewData() {
        pagesNum = 1;
        getData();
    }

    private void getMoreData() {
        // getData or a failure callback steps this back again when the request cannot be made or
        // fails.
        pagesNum++;
        getData();
    }

    private void getData() {
        // Without a network the page number is rolled back and the indicators stopped, as on a
        // failed request.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            if (pagesNum > 1) {
                pagesNum--;
            }
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
            return;
        }
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("shopName", searchKey);
        // The offset counts rows already loaded; pagesNum 3 gives (3 - 1) * 10 = 20.
        params.put("offset", "" + (pagesNum - 1) * 10);
        params.put("pageSize", "10");
        // The coordinates go as text; they are 0.0 when the launching extras did not set them.
        params.put("longitude", "" + lng);
        params.put("latitude", "" + lat);
        params.put("province", province);
        params.put("city", city);
        // Only a positive order is sent, so the default 0 leaves the sort to the server.
        if (order > 0) {
            params.put("order", order + "");
        }
        mvpPresenter.getTradeGoodsByKey(params);
    }
}
