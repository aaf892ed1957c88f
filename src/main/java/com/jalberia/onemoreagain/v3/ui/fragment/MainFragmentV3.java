/*
 * Drives the home screen: it finds a location from a device fix, a picked place or the user's
 * saved addresses, and asks the server whether service is open there. When it is open, it stores
 * that location and loads the category grid, the banner adverts, a nearby merchant list paged 20
 * at a time, and a horizontal goods strip. Everything shows in one RecyclerView, where a vlayout
 * DelegateAdapter stacks section adapters. The banner and goods sections are inserted later, when
 * their data arrives. Presenter callbacks and a ViewModel LiveData fill the sections, while the
 * fields province, city, area, lat, lng and pagesNum hold the state that every request reads. The
 * usual chain is reGetData, then onReceiveLocation, then reverse geocoding, then checkAgentOpen,
 * then isAgentOpenSuccess, then setLocationCity, then getNewData_WithNewLocation.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jalberia.kisstools.KissTools;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Search;
import com.jalberia.onemoreagain.activity.Activity_SearchResult_Trader;
import com.jalberia.onemoreagain.activity.Activity_SelectLocation;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.activity.Activity_WebView;
import com.jalberia.onemoreagain.adapter.Adapter_AutoScrollPic;
import com.jalberia.onemoreagain.adapter.BaseDelegateAdapter;
import com.jalberia.onemoreagain.feature.limited.LimitedActivity;
import com.jalberia.onemoreagain.feature.main.adapter.MainGridAdapter;
import com.jalberia.onemoreagain.feature.main.adapter.MainMerAdapter;
import com.jalberia.onemoreagain.feature.main.listener.MainListItemClickListener;
import com.jalberia.onemoreagain.feature.main.listener.RedPackDialogListener;
import com.jalberia.onemoreagain.mvp.contract.FragmentTab0Contract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupDiscountModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LocationModel;
import com.jalberia.onemoreagain.mvp.model.ResultModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab0Presenter;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.api.AppClient;
import com.jalberia.onemoreagain.utils.base.MvpFragment;
import com.jalberia.onemoreagain.utils.view.ACache;
import com.jalberia.onemoreagain.utils.view.RedPackDialog;
import com.jalberia.onemoreagain.v3.adapter.MainGoodsAdapter;
import com.jalberia.onemoreagain.v3.dao.Goods;
import com.jalberia.onemoreagain.v3.data.sp.SPUtil;
import com.jalberia.onemoreagain.v3.eventbus.GetAddress;
import com.jalberia.onemoreagain.v3.ui.activity.NearAssActivity;
import com.jalberia.onemoreagain.v3.utils.StringUtil;
import com.jalberia.onemoreagain.v3.viewmodel.MainCouponViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is its own listener for location fixes, geocoder results, grid and list item
 * clicks, red-pack dialog buttons and goods child clicks, so all these callbacks share the fields
 * below.
 */
public class MainFragmentV3 extends MvpFragment<FragmentTab0Presenter> implements FragmentTab0Contract.View, BDLocationListener, OnGetGeoCoderResultListener, MainListItemClickListener, RedPackDialogListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Pull-to-refresh container for the section list. A refresh reloads from page 1 and a
     * load-more moves to the next page. It is hidden while the chosen address has no service.
     */
    @BindView(R.id.smart_id)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.arc_layout)
    RelativeLayout arcLayout;
    /**
     * Address label. It is written only through setLblAddStrText, which cuts long text to six
     * characters.
     */
    @BindView(R.id.click_enter_location_tv)
    TextView lblAddStr;
    @BindView(R.id.floatingBtn)
    FloatingActionButton floatingBtn;
    @BindView(R.id.parentFra)
    FrameLayout parentFra;
    /**
     * Panel shown in place of smartLayout when isAgentOpenSuccess gets a false result.
     */
    @BindView(R.id.btn_noopen)
    LinearLayout btnNoOpen;
    @BindView(R.id.btn_noopen_text3)
    TextView btn_noopen_text3;
    @BindView(R.id.btn_noopen_text4)
    TextView btn_noopen_text4;
    /**
     * Placeholder whose height is set from the saved status bar height in onCreateView.
     */
    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * These three banner views are not bound by ButterKnife. They are taken from the banner row's
     * view holder the first time it binds, so they stay null until the first advert reply has been
     * shown.
     */
    RelativeLayout layout_pic;
    LinearLayout layout_index;
    AutoScrollViewPager autoScrollViewPager;

    @BindView(R.id.click_enter_search_liner)
    LinearLayout searchLiner;
    @BindView(R.id.bottom_bg)
    LinearLayout bottomBgLinear;
    @BindView(R.id.recycler_view)
    RecyclerView mainList;
    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;
    Context mContext;

    /**
     * Composite adapter; its order of sections is the order on screen. initAdapter adds six
     * sections, the banner is later put at index 0, and the goods strip goes to index 3 or 4.
     */
    private DelegateAdapter adapters;
    /**
     * Null until the first advert success creates it; initAdapter sets it back to null.
     */
    private BaseDelegateAdapter bannerAdapter;
    private MainGridAdapter roundAdapter;
    private BaseDelegateAdapter limitedAdapter;
    /**
     * Inner horizontal goods adapter, created again each time the goods row binds.
     */
    private MainGoodsAdapter goodsAdapter;
    /**
     * Outer goods-strip section. It is null when the ViewModel has no goods and is replaced on
     * every LiveData change.
     */
    private BaseDelegateAdapter mainGoodsAdapter;
    private BaseDelegateAdapter desBannerAdapter;
    private BaseDelegateAdapter vegetableAdapter;
    private MainMerAdapter merAdapter;
    private BaseDelegateAdapter titleMerAdapter;
    private SingleLayoutHelper mainGoodsHelper;
    private SingleLayoutHelper limitedHelper;
    private SingleLayoutHelper merTitleHelper;
    private SingleLayoutHelper desBannerHelper;
    private SingleLayoutHelper vegetableHelper;
    private GridLayoutHelper gridHelper;
    private LinearLayoutHelper mainListHelper;

    private RedPackDialog dialog;
    /**
     * View type ids handed to the section adapters. The title and des-banner sections use the
     * literals 11, 12 and 13 instead, and LIST_VIEW_TYPE also keys the recycled view pool limit.
     */
    int SEARCH_VIEW_TYPE = 1;
    int BANNER_VIEW_TYPE = 2;
    int ROUND_VIEW_TYPE = 3;
    int INDICATOR_VIEW_TYPE = 4;
    int LIST_VIEW_TYPE = 5;
    int HOR_LISTVIEW_TYPE = 6;
    int COUPON_VIEW_TYPE = 7;
    int GOODS_TYPE = 8;
    private Gson gson;
    private ACache aCache;

    /**
     * The same list object is given to roundAdapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<TraderTypeModel> arrayListTraderTypeModel;

    private ArrayList<AdvertModel> advertModelArrayList;
    /**
     * Shared by reference with merAdapter and filled by getNearTraderListSuccess.
     */
    private ArrayList<TraderModel> listModels;
    private LocationClient mLocationClient = null;
    /**
     * Location used by every data request. These fields and lat/lng are assigned only in the two
     * setLocationCity overloads, so they stay empty (and lat/lng stay 0) until service has been
     * confirmed open for some address.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String streetNum;
    private double lng;
    private double lat;
    /**
     * One-based page of the merchant list. The request offset is (pagesNum - 1) * 20, so page 3
     * asks from offset 40.
     */
    private int pagesNum = 1;
    private GeoCoder mSearch;
    /**
     * The pending address whose service status is being checked. Each code path sets one of these
     * two and nulls the other; isAgentOpenSuccess tries theAddressModel first.
     */
    private LocationModel theLocationModel;
    private AddressModel theAddressModel;
    private Map<Integer, Integer> themeColorMap = new HashMap<>();
    /**
     * Location, storage and camera permissions. reGetData and startLocation check all of them
     * together, and reGetData requests them with request code 321.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest
            .permission
            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private MainCouponViewModel mainCouponViewModel;

    /**
     * Implemented by a host activity to receive the header background colour. The instanceof check
     * skips hosts that do not implement it.
     */
    public interface Notification {
        void sentNotificationColor(int mainColor);
    }

    /**
     * Inflates without a parent and binds the views. When a nonzero status bar height has been
     * saved, the placeholder is sized to it so the content starts below the status bar; with zero,
     * the layout's own height stays.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_main_fragment, null);
        super.onViewCreated(v, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);

        if (SPUtil.getInt(getContext(), SPUtil.STATUS_BAR_HEIGHT) != 0) {
            RelativeLayout.LayoutParams statusBarParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            statusBarParam.height = SPUtil.getInt(getContext(), SPUtil.STATUS_BAR_HEIGHT);
            statusBar.setLayoutParams(statusBarParam);
        }
        return v;
    }

    /**
     * Setup order matters here. initData must run before initAdapter because the section adapters
     * take the list objects it creates, and initHelper must run before initAdapter because each
     * section is built with its helper.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainCouponViewModel = ViewModelProviders.of(this).get(MainCouponViewModel.class);
        // Clears the GPS hint flag, so the "open GPS" toast in reGetData and startLocation can
        // appear once again after each creation of this fragment.
        FileUtil.writeShared("xiayidan_client_system", "", "GPSShowed");
        // mContext is set here, before initData and the adapters use it.
        mContext = getActivity();

        int mainBgColor = getResources().getColor(R.color.mainBgColor);
        arcLayout.setBackgroundColor(mainBgColor);

        if (mContext instanceof Notification) {
            ((Notification) mContext).sentNotificationColor(mainBgColor);
        }

        initData();

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh goes back to page 1. When no province has been set yet, it also
                // restarts the location lookup before reloading with the current fields.
                pagesNum = 1;
                if (TextUtils.isEmpty(province)) {
                    reGetData();
                }
                getNewData_WithNewLocation();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pagesNum is raised first, so getNearTraderLiss computes the next offset. Without
                // a network, the load-more is ended after 600 ms as failed.
                pagesNum++;
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    smartLayout.finishLoadMore(600, false, true);
                    return;
                }
                getNearTraderLiss();
            }
        });

        // The geocoder and the location client both report back to this fragment. The options ask
        // for high accuracy with GPS, address details and bd09ll coordinates, and refuse simulated
        // GPS.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mLocationClient = new LocationClient(KissTools.getApplicationContext());
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setEnableSimulateGps(false);
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);

        // The location lookup starts only when a network is available; offline, the screen waits
        // for a pull to refresh.
        if (NetworkHelper.checkNetWorkStatus()) {
            reGetData();
        }

        initHelper();
        initAdapter();

        // The goods strip follows the ViewModel list. A null or empty list removes the section.
        // Otherwise any old section is removed and a fresh one inserted, so at most one goods
        // section is ever present.
        mainCouponViewModel.getVegetables().observe(this, new Observer<List<Goods.DataBeanX.DataBean>>() {
            @Override
            public void onChanged(@Nullable List<Goods.DataBeanX.DataBean> dataBeans) {
                if (dataBeans == null || dataBeans.isEmpty()) {
                    if (mainGoodsAdapter != null) {
                        adapters.removeAdapter(mainGoodsAdapter);
                        adapters.notifyDataSetChanged();
                        mainGoodsAdapter = null;
                    }
                    return;
                }
                if (mainGoodsAdapter != null) {
                    adapters.removeAdapter(mainGoodsAdapter);
                    adapters.notifyDataSetChanged();
                    mainGoodsAdapter = null;
                }
                // A one-item section. Each bind builds a horizontal RecyclerView with a new
                // MainGoodsAdapter, fed from the dataBeans captured by this observer call.
                mainGoodsAdapter = new BaseDelegateAdapter(mContext, mainGoodsHelper, R.layout.item_main_coupon, 1,
                        COUPON_VIEW_TYPE) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        RecyclerView recyclerView = holder.getView(R.id.coupon_rv);
                        goodsAdapter = new MainGoodsAdapter();
                        goodsAdapter.setOnItemChildClickListener(MainFragmentV3.this);
                        LinearLayoutManager llm = new LinearLayoutManager(getContext());
                        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(llm);
                        recyclerView.setAdapter(goodsAdapter);
                        goodsAdapter.setNewData(dataBeans);
                    }
                };
                // The six sections from initAdapter put the strip at index 3, after the vegetable
                // title and before the limited section. When the banner is also present, the count
                // is 7, which is more than 6, so index 4 keeps the same spot after the shifted
                // sections. The old strip is removed before this count.
                int pos = 3;
                if (adapters.getAdaptersCount() > 6) {
                    pos = 4;
                }
                adapters.addAdapter(pos, mainGoodsAdapter);
                adapters.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reacts only to child clicks from the goods strip and opens the trader screen with the tapped
     * item's merchant, category and commodity ids.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof MainGoodsAdapter) {
            Goods.DataBeanX.DataBean bean = ((Goods.DataBeanX.DataBean) adapter.getData().get(position));
            Intent i = new Intent(mActivity, Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putLong("merchantId", bean.getMerchantId());
            bundle.putLong("categoryId", bean.getCategoryId());
            bundle.putLong("commodityId", bean.getCommodityId());
            i.putExtras(bundle);
            startActivity(i);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        gson = new Gson();
        aCache = ACache.get(mContext);

        listModels = new ArrayList<>();
        arrayListTraderTypeModel = new ArrayList<>();
        advertModelArrayList = new ArrayList<>();
    }

    /**
     * 初始化 Layout Helper
     */
    public void initHelper() {
        gridHelper = new GridLayoutHelper(4);
        gridHelper.setVGap(25);
        gridHelper.setPaddingTop(30);
        gridHelper.setPaddingBottom(30);
        gridHelper.setBgColor(Color.WHITE);
        gridHelper.setAutoExpand(true);

        limitedHelper = new SingleLayoutHelper();
        limitedHelper.setMarginTop(30);
        limitedHelper.setMarginBottom(30);
        limitedHelper.setBgColor(Color.WHITE);

        mainGoodsHelper = new SingleLayoutHelper();
        mainGoodsHelper.setPaddingBottom(30);
        mainGoodsHelper.setBgColor(Color.WHITE);

        merTitleHelper = new SingleLayoutHelper();
        merTitleHelper.setBgColor(Color.WHITE);
        merTitleHelper.setPadding(0, 0, 0, 0);

        desBannerHelper = new SingleLayoutHelper();
        desBannerHelper.setBgColor(Color.WHITE);
        desBannerHelper.setPaddingTop(30);
        desBannerHelper.setPaddingBottom(30);

        vegetableHelper = new SingleLayoutHelper();
        vegetableHelper.setBgColor(Color.WHITE);
        vegetableHelper.setMarginTop(30);

        mainListHelper = new LinearLayoutHelper();
        mainListHelper.setBgColor(Color.WHITE);

    }

    /**
     * Rebuilds the section stack from scratch. Any running banner auto-scroll is stopped and the
     * banner fields are cleared, so the next advert success adds a fresh banner at index 0.
     */
    public void initAdapter() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);

        mainList.setLayoutManager(virtualLayoutManager);

        adapters = new DelegateAdapter(virtualLayoutManager, false);
        if (autoScrollViewPager != null) {
            autoScrollViewPager.stopAutoScroll();
        }
        bannerAdapter = null;
        autoScrollViewPager = null;

        roundAdapter = new MainGridAdapter(mContext, gridHelper, arrayListTraderTypeModel, ROUND_VIEW_TYPE);
        roundAdapter.setOnItemClickListener(this);

        // One-item section with four image shortcuts. Three open LimitedActivity with a fixed code
        // and the lng/lat read at click time; the fourth opens NearAssActivity with the same
        // coordinates.
        limitedAdapter = new BaseDelegateAdapter(mContext, limitedHelper, R.layout.recycler_hor, 1, HOR_LISTVIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView imageView = holder.getView(R.id.clean_img);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LimitedActivity.startActivity(getActivity(), "1001", "" + lng, "" + lat);
                    }
                });
                ImageView hot_food = holder.getView(R.id.hot_food);
                hot_food.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LimitedActivity.startActivity(getActivity(), "1002", "" + lng, "" + lat);
                    }
                });
                ImageView hot_fruit = holder.getView(R.id.hot_fruit);
                hot_fruit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LimitedActivity.startActivity(getActivity(), "1009", "" + lng, "" + lat);
                    }
                });
                ImageView hot_ass = holder.getView(R.id.hot_ass);
                hot_ass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), NearAssActivity.class);
                        intent.putExtra("lng", lng);
                        intent.putExtra("lat", lat);
                        startActivity(intent);
                    }
                });
            }
        };
        // Single-row title and des-banner sections, each with its own literal view type.
        desBannerAdapter = new BaseDelegateAdapter(mContext, desBannerHelper, R.layout.item_des_banner, 1, 13);
        vegetableAdapter = new BaseDelegateAdapter(mContext, vegetableHelper, R.layout.item_main_title3, 1, 12);
        titleMerAdapter = new BaseDelegateAdapter(mContext, merTitleHelper, R.layout.item_main_title2, 1, 11);
        merAdapter = new MainMerAdapter(mContext, mainListHelper, listModels, LIST_VIEW_TYPE);
        merAdapter.setOnItemClickListener(this);

        // A dedicated pool keeps at most two recycled merchant-list rows.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mainList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(LIST_VIEW_TYPE, 2);

        // The order of these calls is the order on screen before the banner and goods sections are
        // inserted.
        adapters.addAdapter(desBannerAdapter);
        adapters.addAdapter(roundAdapter);
        adapters.addAdapter(vegetableAdapter);
        adapters.addAdapter(limitedAdapter);
        adapters.addAdapter(titleMerAdapter);
        adapters.addAdapter(merAdapter);
        mainList.setAdapter(adapters);
    }

    /**
     * The first call creates the banner section and inserts it at index 0. Later calls refill the
     * existing pager with the new adverts, if it has bound already.
     */
    public void initBannerAdapter() {
        if (bannerAdapter == null) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(Color.WHITE);
            bannerAdapter = new BaseDelegateAdapter(mContext, singleLayoutHelper, R.layout.item_main_banner, 1,
                    BANNER_VIEW_TYPE) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The pager is captured and configured only on the first bind. Later binds
                    // reuse it, so its listener is not added twice.
                    if (autoScrollViewPager == null) {
                        autoScrollViewPager = holder.getView(R.id.id_autoScrollViewPager);
                        layout_pic = holder.getView(R.id.layout_pic);
                        layout_index = holder.getView(R.id.layout_index);
                        AutoScrollViewPager_Action();
                        AutoScrollViewPager_FillView();
                    }
                }
            };
            adapters.addAdapter(0, bannerAdapter);
            adapters.notifyDataSetChanged();
        } else {
            bannerAdapter.notifyDataSetChanged();
            if (autoScrollViewPager != null) {
                AutoScrollViewPager_FillView();
            }
            adapters.notifyDataSetChanged();
        }
    }

    /**
     * Copies each category and stamps the current province, city, lat and lng onto it, so a grid
     * click carries that location to the search screen. The JSON is cached under "round" only when
     * the reply is not empty, so an empty reply leaves the old cache.
     */
    public void initGridViewAdapter(GroupModel<TraderTypeModel> groupModel) {
        arrayListTraderTypeModel.clear();
        for (int i = 0; i < groupModel.getData().size(); i++) {
            TraderTypeModel traderTypeModel = groupModel.getData().get(i);
            traderTypeModel.setProvince(province);
            traderTypeModel.setCity(city);
            traderTypeModel.setLat(lat);
            traderTypeModel.setLng(lng);
            arrayListTraderTypeModel.add(traderTypeModel);
        }
        if (arrayListTraderTypeModel.size() > 0) {
            aCache.put("round", gson.toJson(arrayListTraderTypeModel));
        }
        roundAdapter.notifyDataSetChanged();
        adapters.notifyDataSetChanged();
    }


    /**
     * Stops the location client and unregisters this listener, then destroys the geocoder.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(this);
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * Without a network, it ends the refresh as failed after 600 ms. Otherwise it sends the
     * current location to the category, advert and merchant-list requests and to the goods load,
     * with pagesNum reset so the merchant list is replaced.
     */
    public void getNewData_WithNewLocation() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            smartLayout.finishRefresh(600, false);
            return;
        }
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("longitude", "" + lng);
        params.put("latitude", "" + lat);
        showProgress();
        pagesNum = 1;

        mvpPresenter.getTraderType(params);
        mvpPresenter.getAdvert(params);
        getNearTraderLiss();

        mainCouponViewModel.loadVegetables(String.valueOf(lng), String.valueOf(lat));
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
     * The advert list is refilled in place and cached as JSON under "banner" when not empty; then
     * the banner section is created or refreshed.
     */
    @Override
    public void getAdvertSuccess(GroupModel<AdvertModel> groupModel) {
        advertModelArrayList.clear();
        themeColorMap.clear();
        advertModelArrayList.addAll(groupModel.getData());
        if (advertModelArrayList.size() > 0) {
            aCache.put("banner", gson.toJson(advertModelArrayList));
        }
        initBannerAdapter();
    }


    /**
     * Shows the server message and hides the progress dialog.
     */
    @Override
    public void getAdvertFail(int errorCode, String errorMessage) {
        toastShow(errorMessage);
        hideProgress();
    }


    @Override
    public void getTraderTypeSuccess(GroupModel<TraderTypeModel> groupModel) {
        initGridViewAdapter(groupModel);
    }

    @Override
    public void getTraderTypeFail(int errorCode, String errorMessage) {
        toastShow(errorMessage);
        hideProgress();
    }

    /**
     * Page 1 replaces the list, and the refresh is reported as failed when the result is empty.
     * Later pages append only if the list already holds items, and report no more data once
     * pagesNum * 20 reaches the total. Example: page 3 with a total of 55 gives 60 >= 55, so there
     * is no more data; with a total of 70 it allows another load.
     */
    @Override
    public void getNearTraderListSuccess(GroupModel<TraderModel> groupModel) {
        hideProgress();
        if (pagesNum == 1) {
            if (listModels.size() > 0) {
                listModels.clear();
            }
            listModels.addAll(groupModel.getData());
            merAdapter.notifyDataSetChanged();
            adapters.notifyDataSetChanged();
            if (listModels.size() > 0) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishRefresh(false);
            }
        } else {
            if (listModels.size() > 0) {
                listModels.addAll(groupModel.getData());
                merAdapter.notifyDataSetChanged();
                adapters.notifyDataSetChanged();
                if (pagesNum * 20 >= groupModel.getTotal()) {
                    smartLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartLayout.finishLoadMore();
                }
            } else {
                smartLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * A failed later page moves pagesNum back, so the next load-more asks for the same offset
     * again.
     */
    @Override
    public void getNearTraderListFail(int errorCode, String errorMessage) {
        hideProgress();
        toastShow(errorMessage);
        if (pagesNum > 1) {
            pagesNum--;
            smartLayout.finishLoadMore(false);
        } else {
            smartLayout.finishRefresh(false);
        }
    }

    /**
     * A single address is used directly. With several, the first one marked default is used, and
     * if none is default nothing further happens. An empty list does nothing beyond hiding the
     * progress dialog.
     */
    @Override
    public void getAddressSuccess(GroupModel<AddressModel> groupModel) {
        ArrayList<AddressModel> addressModelArrayList = groupModel.getData();
        hideProgress();
        if (addressModelArrayList.size() > 0) {
            if (addressModelArrayList.size() == 1) {
                AddressModel addressModel = addressModelArrayList.get(0);
                theAddressModel = addressModel;
                theLocationModel = null;
                checkAgentOpen(addressModel.getProvince(), addressModel.getCity(), addressModel.getArea());
            } else {
                for (int i = 0; i < addressModelArrayList.size(); i++) {
                    if (addressModelArrayList.get(i).isDefault()) {
                        AddressModel addressModel = addressModelArrayList.get(i);
                        theAddressModel = addressModel;
                        theLocationModel = null;
                        checkAgentOpen(addressModel.getProvince(), addressModel.getCity(), addressModel.getArea());
                        return;
                    }

                }
            }
        }
    }

    /**
     * An error code that means the session is gone sends the user to the login screen; any other
     * error only shows its message.
     */
    @Override
    public void getAddressFail(int errorCode, String errorMessage) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mContext, Activity_Login.class));
        } else {
            toastShow(errorMessage);
        }
    }

    /**
     * Example of paging: with pagesNum 2, the request asks for 20 merchants from offset 20.
     * Without a network, the load-more is ended after 600 ms as failed.
     */
    public void getNearTraderLiss() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            smartLayout.finishLoadMore(600, false, false);
            return;
        }
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("longitude", "" + lng);
        params.put("latitude", "" + lat);
        params.put("province", province);
        params.put("city", city);
        params.put("pageSize", "20");
        params.put("offset", "" + (pagesNum - 1) * 20);
        mvpPresenter.getNearTraderList(params);
    }

    /**
     * Asks the presenter for limited goods near the current coordinates; both reply handlers below
     * do nothing.
     */
    public void getLimitedList() {
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("longitude", "" + lng);
        params.put("latitude", "" + lat);
        mvpPresenter.getLimited(params);
    }

    @Override
    public void getLimitedSuccess(GroupModel<GoodsModel> groupModel) {
    }

    @Override
    public void getLimitedFail(int errorCode, String errorMessage) {

    }

    /**
     * A true result shows the content and commits the pending address through setLocationCity,
     * which then loads all data; theAddressModel wins when both are set. A false result shows the
     * panel for areas without service.
     */
    @Override
    public void isAgentOpenSuccess(ResultModel resultModel) {
        hideProgress();
        if (resultModel.isResult()) {//已开通
            btnNoOpen.setVisibility(View.GONE);
            smartLayout.setVisibility(View.VISIBLE);
            if (theAddressModel != null) {
                setLocationCity(theAddressModel);
            } else if (theLocationModel != null) {
                setLocationCity(theLocationModel);
            }
        } else {//没有开通
            btnNoOpen.setVisibility(View.VISIBLE);
            smartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void isAgentOpenFail(int errorCode, String errorMessage) {
        hideProgress();
        toastShow(errorMessage);
    }

    /**
     * A reply with null data shows no dialog. The dialog is kept in a field so the close and save
     * callbacks can dismiss it.
     */
    @Override
    public void getCouponSuccess(GroupDiscountModel groupDiscountModel) {
        if (groupDiscountModel.getData() == null) {
            return;
        }

        dialog = new RedPackDialog(getActivity());
        dialog.setData(groupDiscountModel);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void getCouponFail(int errorCode, String errorMessage) {

    }

    @Override
    protected FragmentTab0Presenter createPresenter() {
        return new FragmentTab0Presenter(this);
    }

    /**
     * The first text opens the dialer with the support number filled in (ACTION_DIAL does not
     * place the call); the second opens the online message page in the in-app web view.
     */
    @OnClick({R.id.btn_noopen_text3, R.id.btn_noopen_text4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_noopen_text3:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            case R.id.btn_noopen_text4:
                Intent i = new Intent(mActivity, Activity_WebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://support.example/message");
                bundle.putString("title", "在线留言");
                i.putExtras(bundle);
                this.startActivity(i);
                break;
        }
    }

    /**
     * Opens the place picker with request code 1; the chosen place comes back in onActivityResult.
     */
    @OnClick({R.id.click_enter_location_tv})
    public void onClick() {
        Intent i = new Intent(mContext, Activity_SelectLocation.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForAddressSel", false);
        i.putExtras(bundle);
        startActivityForResult(i, 1);
    }

    /**
     * Passes the current province, city and coordinates to the search screen.
     */
    @OnClick({R.id.click_enter_search_liner})
    public void onSearchClick() {
        Intent i = new Intent(mContext, Activity_Search.class);
        Bundle bundle = new Bundle();
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * For request 1, the label uses the place title, then the area, then the full address,
     * whichever is first not empty. It then checks service for the place and saves its province,
     * city and area to shared storage. super is called for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {// 结果码
            switch (requestCode) {
                case 1:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        theLocationModel = bundle.getParcelable("locationModel");
                        theAddressModel = null;
                        if (theLocationModel != null) {
                            if (!StringUtil.isEmpty(theLocationModel.getTitle())) {
                                setLblAddStrText(theLocationModel.getTitle());
                            } else {
                                if (!StringUtil.isEmpty(theLocationModel.getArea())) {
                                    setLblAddStrText(theLocationModel.getArea());
                                } else {
                                    setLblAddStrText(theLocationModel.getAddress());
                                }
                            }

                            checkAgentOpen(theLocationModel.getProvince(), theLocationModel.getCity(), theLocationModel
                                    .getArea());
                            FileUtil.writeShared("xiayidan_client_system", theLocationModel.getProvince(), "reproince");
                            FileUtil.writeShared("xiayidan_client_system", theLocationModel.getCity(), "recity");
                            FileUtil.writeShared("xiayidan_client_system", theLocationModel.getArea(), "rearea");

                        }
                    }
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Works as a one-shot lookup: the client is stopped on the first fix. A fix with a province is
     * saved and posted as a GetAddress event when its longitude is nonzero, then reverse geocoded
     * to get the district. A fix without one falls back to the user's saved addresses when logged
     * in and online.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        mLocationClient.stop();
        if (bdLocation != null && bdLocation.getProvince() != null) {
            FileUtil.writeShared("xiayidan_client_system", bdLocation.getProvince(), "reproince");
            FileUtil.writeShared("xiayidan_client_system", bdLocation.getCity(), "recity");
            FileUtil.writeShared("xiayidan_client_system", bdLocation.getDistrict(), "rearea");
            theAddressModel = null;
            theLocationModel = new LocationModel(bdLocation);
            if (theLocationModel.getLng() != 0) {
                EventBus.getDefault().post(new GetAddress(String.valueOf(theLocationModel.getLng()), String.valueOf(theLocationModel.getLat())));
            }

            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(theLocationModel.getLatLng()));
        } else {
            if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(params);
            } else {
                hideProgress();
            }

        }

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Depends on theLocationModel having been set in onReceiveLocation before reverseGeoCode was
     * called. On success the district becomes the area and service is checked; on failure it falls
     * back to saved addresses as onReceiveLocation does.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(params);
            } else {
                hideProgress();
            }
        } else {
            theAddressModel = null;
            theLocationModel.setArea(reverseGeoCodeResult.getAddressDetail().district);
            hideProgress();
            setLblAddStrText(theLocationModel.getArea());
            checkAgentOpen(theLocationModel.getProvince(), theLocationModel.getCity(), theLocationModel.getArea());
        }
    }

    //设置地址
    public void setLocationCity(LocationModel theLocationModel) {
        province = theLocationModel.getProvince();
        city = theLocationModel.getCity();
        area = theLocationModel.getArea();
        streetNum = theLocationModel.getTitle();
        lat = theLocationModel.getLat();
        lng = theLocationModel.getLng();
        setLblAddStrText(streetNum);
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("xiayidan_onemoreagin", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mylng", "" + lng);
        editor.putString("mylat", "" + lat);
        editor.commit();
        getNewData_WithNewLocation();
    }

    //设置地址
    public void setLocationCity(AddressModel theAddressModel) {
        province = theAddressModel.getProvince();
        city = theAddressModel.getCity();
        area = theAddressModel.getArea();
        streetNum = theAddressModel.getAddress();
        lat = theAddressModel.getLatitude();
        lng = theAddressModel.getLongitude();
        setLblAddStrText(streetNum);
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("xiayidan_onemoreagin", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mylng", "" + lng);
        editor.putString("mylat", "" + lat);
        editor.commit();

        getNewData_WithNewLocation();
    }

    //检查当前地址有没有开通
    private void checkAgentOpen(String province, String city, String area) {
        Map<String, String> params = new HashMap<>();
        if (province == null || city == null || area == null) {
            toastShow("获取地址失败，换个地址看看吧");
            return;
        }
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        mvpPresenter.isAgentOpen(params);

        //首次登入APP统计
        if (SPUtil.getBoolean(getContext(), SPUtil.FIRST_START_APP)) {
            mainCouponViewModel.activeAmountStat(province, city, area);
        }
        showProgress();
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Without every permission, it only requests them with code 321. With them, it shows progress,
     * starts the location client, and shows the GPS hint when GPS is off and the flag is still
     * empty, then sets the flag so the hint shows once.
     */
    public void reGetData() {
        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 321);
        } else {
            showProgress();
            mLocationClient.start();
            String gpsShowed = FileUtil.readSharedString("xiayidan_client_system", "GPSShowed");
            if (!DeviceUtil.isGPSOpen() && gpsShowed.equals("")) {
                toastShow("打开GPS，定位更准确");
                FileUtil.writeShared("xiayidan_client_system", "1", "GPSShowed");
            }
        }
    }

    /**
     * Like reGetData, but it never requests permissions or shows progress. Without permissions it
     * loads the user's saved addresses when logged in and online, and otherwise explains that no
     * data can load.
     */
    public void startLocation() {

        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            mLocationClient.start();
            String gpsShowed = FileUtil.readSharedString("xiayidan_client_system", "GPSShowed");
            if (!DeviceUtil.isGPSOpen() && gpsShowed.equals("")) {
                toastShow("打开GPS，定位更准确");
                FileUtil.writeShared("xiayidan_client_system", "1", "GPSShowed");
            }
        } else if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getAddress(params);
        } else {
            toastShow("无法获取定位权限，数据无法加载");
        }
    }

    /**
     * The banner height keeps a 360:710 ratio to the screen width. Example: 1080 px wide gives
     * 1080 * 360 / 710 = 547 px, using integer division. Pages turn every 4000 ms, and the factor
     * of 3 stretches each scroll animation.
     */
    public void AutoScrollViewPager_Action() {
        int widthPx = DeviceUtil.getWidth_px();
        int height = 710;
        int showHeigth = 360;
        int pic_height = widthPx * showHeigth / height;
        LinearLayout.LayoutParams layout_linearParamsZ = new LinearLayout.LayoutParams(widthPx, pic_height);
        layout_pic.setLayoutParams(layout_linearParamsZ);
        autoScrollViewPager.addOnPageChangeListener(new AutoScrollViewPagerChangeListener());
        autoScrollViewPager.setScrollDurationFactor((double) 3);
        autoScrollViewPager.setInterval(4000);
    }

    /**
     * Rebuilds the dots and sets an infinite-loop adapter over the advert list. The real advert
     * count is stored in the pager tag so the page listener can map looped positions back.
     */
    public void AutoScrollViewPager_FillView() {
        addPageIndex(advertModelArrayList.size());
        Adapter_AutoScrollPic adapter = new Adapter_AutoScrollPic(mActivity, advertModelArrayList).setInfiniteLoop(true);
        autoScrollViewPager.setTag(advertModelArrayList.size());
        autoScrollViewPager.setAdapter(adapter);
        autoScrollViewPager.startAutoScroll();
        autoScrollViewPager.setStopScrollWhenTouch(true);
        autoScrollViewPager.setCurrentItem(0);
    }

    /**
     * 商家游览
     *
     * @param traderModel
     */
    @Override
    public void onItemListClick(TraderModel traderModel) {
        Intent i = new Intent(mActivity, Activity_TraderInfo.class);
        Bundle bundle = new Bundle();
        bundle.putString("shopPhotoUrl", traderModel.getHeadImageUrl());
        bundle.putLong("merchantId", traderModel.getMerchantId());
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void onItemGridClick(TraderTypeModel traderTypeModel) {
        Intent i = new Intent(mContext, Activity_SearchResult_Trader.class);
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", traderTypeModel.getName());
        bundle.putString("categoryCode", traderTypeModel.getCategoryCode());
        bundle.putString("province", traderTypeModel.getProvince());
        bundle.putString("city", traderTypeModel.getCity());
        bundle.putDouble("lat", traderTypeModel.getLat());
        bundle.putDouble("lng", traderTypeModel.getLng());
        i.putExtras(bundle);
        mContext.startActivity(i);
    }

    @Override
    public void saveCouponSuccess(JSONObject jsonObject) {

    }

    @Override
    public void saveCouponFail(int errorCode, String errorMessage) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pauses banner auto-scroll while the fragment is not visible and resumes it when it becomes
     * visible again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (autoScrollViewPager != null) {
            if (!isVisibleToUser) {
                com.jalberia.onemoreagain.v3.utils.Log.e("VisibleHint", "停止");
                autoScrollViewPager.stopAutoScroll();
            } else {
                com.jalberia.onemoreagain.v3.utils.Log.e("VisibleHint", "开始");
                autoScrollViewPager.startAutoScroll();
            }
        }
    }

    /**
     * Keeps the dot row in step with the banner pages. onPageSelected reduces the looped position
     * modulo the advert count, shrinks every dot to a 3x3 dp unchecked dot, then widens the
     * selected one to 8x3 dp. Example: 4 adverts at position 9 select dot 1. A count of 0 changes
     * nothing.
     */
    public class AutoScrollViewPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            int size = Integer.parseInt(autoScrollViewPager.getTag().toString());
            LinearLayout.LayoutParams layout_linearParams1 = new LinearLayout.LayoutParams(DeviceUtil.dp2px(3), DeviceUtil.dp2px(3));
            layout_linearParams1.setMargins(5, 0, 5, 0);
            LinearLayout.LayoutParams layout_linearParams2 = new LinearLayout.LayoutParams(DeviceUtil.dp2px(8), DeviceUtil.dp2px(3));
            layout_linearParams2.setMargins(5, 0, 5, 0);
            if (size > 0) {
                int p = position % size;
                for (int i = 0; i < layout_index.getChildCount(); i++) {
                    layout_index.getChildAt(i).setLayoutParams(layout_linearParams1);
                    layout_index.getChildAt(i).setBackgroundResource(R.drawable.bg_banner_unchecked);
                }
                layout_index.getChildAt(p).setLayoutParams(layout_linearParams2);
                layout_index.getChildAt(p).setBackgroundResource(R.drawable.bg_banner_checked);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Adds one dot per advert; the first starts wide and checked. A size of 0 leaves the row
     * empty.
     */
    private void addPageIndex(int size) {
        layout_index.removeAllViews();
        LinearLayout.LayoutParams layout_linearParams1 = new LinearLayout.LayoutParams(DeviceUtil.dp2px(3), DeviceUtil.dp2px(3));
        layout_linearParams1.setMargins(5, 0, 5, 0);
        LinearLayout.LayoutParams layout_linearParams2 = new LinearLayout.LayoutParams(DeviceUtil.dp2px(8), DeviceUtil.dp2px(3));
        layout_linearParams2.setMargins(5, 0, 5, 0);
        for (int i = 0; i < size; i++) {
            View view = new View(mActivity);
            if (i == 0) {
                view.setLayoutParams(layout_linearParams2);
                view.setBackgroundResource(R.drawable.bg_banner_checked);
            } else {
                view.setLayoutParams(layout_linearParams1);
                view.setBackgroundResource(R.drawable.bg_banner_unchecked);
            }
            layout_index.addView(view);
        }
    }

    @Override
    public void onItemHorListClick() {
    }

    /**
     * Closes the red-pack dialog opened in getCouponSuccess.
     */
    @Override
    public void onDialogCloseClick() {
        dialog.dismiss();
    }

    /**
     * Saves the coupon with the token parameters directly through Retrofit. The request runs on
     * the io scheduler and is observed on the main thread. The dialog is dismissed on success or
     * error, and the response body is ignored.
     */
    @Override
    public void onDialogSaveClick(String couponId) {
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("couponId", couponId);

        AppClient.retrofit().create(ApiStores.class).saveCoupon(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<JSONObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Does nothing when the label view is not bound. Text of six characters or fewer is shown
     * whole; a nine-character text shows its first six followed by two dots.
     */
    public void setLblAddStrText(String lblAddStr) {
        if (this.lblAddStr != null) {
            if (lblAddStr.length() <= 6) {

                this.lblAddStr.setText(lblAddStr);
            } else {
                this.lblAddStr.setText(lblAddStr.substring(0, 6) + "..");
            }
        }
    }
}
