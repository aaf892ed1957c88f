/*
 * Shows the user's saved shops and saved goods under two tabs, each backed by its own ViewPager
 * whose visibility the tab selection toggles. A tab switch, a refresh click or a successful
 * removal asks CollectionPresenter for the selected group's list, using the map initParam builds
 * from stored coordinates and the user's token. The presenter answers through the
 * ActivityCollectContract.View callbacks, which fill the matching list and adapter and show or
 * hide the shared empty view. The adapters report a remove tap back through RemoveListener with a
 * position and type, and deleteData turns that into a cancel request whose success reloads the
 * current tab.
 */
package com.jalberia.onemoreagain.feature.collection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.collection.adapter.CollectionGoodsAdapter;
import com.jalberia.onemoreagain.feature.collection.adapter.CollectionMerAdapter;
import com.jalberia.onemoreagain.feature.collection.contract.ActivityCollectContract;
import com.jalberia.onemoreagain.feature.collection.contract.CollectGoodsModel;
import com.jalberia.onemoreagain.feature.collection.contract.CollectMerModel;
import com.jalberia.onemoreagain.feature.collection.contract.CollectionPresenter;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.utils.ConfigInfo;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/****
 * 我的收藏
 */

public class Activity_Collection extends MvpActivity<CollectionPresenter> implements ActivityCollectContract.View, RemoveListener {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    /**
     * Tab titles, shops first and goods second; their index is the position onTabSelect receives,
     * so 0 means merchants and 1 means goods throughout this class.
     */
    private String[] mTitles = {"店铺", "商品"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    SharedPreferences preferences;
    @BindView(R.id.viewpager_mer)
    ViewPager viewpager_mer;
    @BindView(R.id.viewpager_goods)
    ViewPager viewpager_goods;

    /**
     * Launches this screen from the given context with no extras; nothing is read back from the
     * intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, Activity_Collection.class));

    }

    CollectionGoodsAdapter goodsAdapter;
    CollectionMerAdapter merAdapter;
    @BindView(R.id.btn_empty)
    EmptyView btnEmpty;

    public void backBtnOnClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        UiUtil.setBarColor(this, getResources().getColor(R.color.white_normalColor));
        title.setText("我的收藏");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        // Must be assigned before the first initParam call below, which reads the stored
        // coordinates from it.
        preferences = MyApplication.getInstance().getSharedPreferences("xiayidan_onemoreagin", MODE_PRIVATE);
        viewpager_mer.setVisibility(View.VISIBLE);
        // The shops tab is the starting tab, so its ViewPager is shown and its list is requested
        // before the tab listener is installed.
        mvpPresenter.getMerchantList(initParam(ConfigInfo.GROUP_MERCHANT));
        initTab();
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    private void initTab() {
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Remembered so that refresh and a successful removal reload the list of the tab
                // now shown.
                selectPosition = position;
                if (position == 0) {
                    viewpager_mer.setVisibility(View.VISIBLE);
                    viewpager_goods.setVisibility(View.GONE);
                    mvpPresenter.getMerchantList(initParam(ConfigInfo.GROUP_MERCHANT));
                } else {
                    viewpager_mer.setVisibility(View.GONE);
                    viewpager_goods.setVisibility(View.VISIBLE);
                    mvpPresenter.getGoodsList(initParam(ConfigInfo.GROUP_COMMODITY));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.btn_bar_left})
    public void OnClick() {
        finish();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Starts empty; after a response it is the same list object merAdapter holds, so a position
     * reported by removeListener indexes the data the pages were built from.
     */
    private List<CollectMerModel.DataBean> shopList = new ArrayList<>();

    @Override
    public void getCollectMerchantListSuccess(CollectMerModel collectMerModel) {
        // An empty list means nothing is shown yet, so the response list becomes shopList and a
        // new adapter is attached. Otherwise the same list object is refilled in place and the
        // existing adapter is notified, which rebuilds every page because the adapter returns
        // POSITION_NONE.
        if (shopList.size() == 0) {
            shopList = collectMerModel.getData();
            merAdapter = new CollectionMerAdapter(this, shopList, this);
            viewpager_mer.setAdapter(merAdapter);
        } else {
            shopList.clear();
            shopList.addAll(collectMerModel.getData());
            merAdapter.notifyDataSetChanged();
        }
        // btnEmpty is shared by both tabs, so the latest list response decides its visibility,
        // whichever tab it came from.
        if (collectMerModel.getData().size() == 0) {
            btnEmpty.setVisibility(View.VISIBLE);
        } else {
            btnEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCollectMerchantListFail(int resultCode, String errorMessage) {
        // On failure the message is toasted and the empty view shown, while the current list and
        // pages stay as they were.
        toast(errorMessage);
        btnEmpty.setVisibility(View.VISIBLE);
    }

    private List<GoodsModel> goodsList = new ArrayList<>();

    @Override
    public void getCollectGoodsListSuccess(CollectGoodsModel collectGoodsModel) {
        // Same replace-or-refill scheme as the shop list, feeding goodsAdapter and
        // viewpager_goods.
        if (goodsList.size() == 0) {
            goodsList = collectGoodsModel.getData();
            goodsAdapter = new CollectionGoodsAdapter(this, goodsList, this);
            viewpager_goods.setAdapter(goodsAdapter);
        } else {
            goodsList.clear();
            goodsList.addAll(collectGoodsModel.getData());
            goodsAdapter.notifyDataSetChanged();
        }
        if (collectGoodsModel.getData().size() == 0) {
            btnEmpty.setVisibility(View.VISIBLE);
        } else {
            btnEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCollectGoodsListFail(int resultCode, String errorMessage) {
        toast(errorMessage);
        btnEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelCollectSuccess() {
        // A removal reloads only the list of the tab selected when the response arrives.
        if (selectPosition == 0) {
            mvpPresenter.getMerchantList(initParam(ConfigInfo.GROUP_MERCHANT));
        }
        if (selectPosition == 1) {
            mvpPresenter.getGoodsList(initParam(ConfigInfo.GROUP_COMMODITY));
        }
    }

    @Override
    public void cancelCollectFail() {

    }

    /**
     * Builds the request map for one collection group: the default params plus the longitude and
     * latitude saved under mylng and mylat (empty strings when never saved), the group and the
     * current user's token.
     */
    private Map<String, String> initParam(String group) {
        Map<String, String> paramMap = MyApplication.getDefaultParams();
        String longitude = preferences.getString("mylng", "");
        String latitude = preferences.getString("mylat", "");
        paramMap.put("longitude", longitude);
        paramMap.put("latitude", latitude);
        paramMap.put("group", group);
        paramMap.put("token", (MyApplication.getInstance().getUser_2()).getToken());
        return paramMap;
    }

    /**
     * Asks the presenter to cancel one saved item; merOrComId is a merchant id for GROUP_MERCHANT
     * or a commodity id for GROUP_COMMODITY, and the outcome returns through cancelCollectSuccess
     * or cancelCollectFail.
     */
    public void deleteData(String group, String merOrComId) {
        Map<String, String> paramMap = MyApplication.getDefaultParams();
        paramMap.put("token", (MyApplication.getInstance().getUser_2()).getToken());
        paramMap.put("merOrComId", merOrComId);
        paramMap.put("group", group);
        mvpPresenter.cancelCollect(paramMap);
    }

    /**
     * Index of the selected tab, 0 for shops and 1 for goods; starts at 0 to match the initial
     * tab.
     */
    int selectPosition = 0;

    @Override
    public void removeListener(int position, int type) {
        // Type 0 comes from CollectionMerAdapter and type 1 from CollectionGoodsAdapter; position
        // is the page index, looked up in the list that adapter was built on. Any other type sends
        // nothing.
        if (type == 0) {
            deleteData(ConfigInfo.GROUP_MERCHANT, shopList.get(position).getMerchantId() + "");
        }
        if (type == 1) {
            deleteData(ConfigInfo.GROUP_COMMODITY, goodsList.get(position).getCommodityId() + "");
        }

    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Refresh reloads the selected tab; any position other than 0 is treated as goods.
        if (selectPosition == 0) {
            mvpPresenter.getMerchantList(initParam(ConfigInfo.GROUP_MERCHANT));
        } else {
            mvpPresenter.getGoodsList(initParam(ConfigInfo.GROUP_COMMODITY));
        }
    }

}
