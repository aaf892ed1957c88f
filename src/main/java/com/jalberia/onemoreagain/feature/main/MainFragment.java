/*
 * Drives a home screen that first fixes a location and then loads location-based sections into one
 * RecyclerView. The location comes from the location client plus reverse geocoding, from the
 * user's saved addresses as a fallback, or from the location picker. Each candidate place is
 * checked with isAgentOpen before use. Only on success does setLocationCity copy it into the
 * shared province, city, area, lat and lng fields, which every request builder reads.
 * getNewData_WithNewLocation then asks the presenter for categories, adverts and the first page of
 * nearby traders. The presenter's callbacks refill lists that the delegate adapters hold by
 * reference.
 */
package com.jalberia.onemoreagain.feature.main;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalberia.onemoreagain.adapter.Adapter_AddressListNoEdit;
import com.jalberia.onemoreagain.adapter.Adapter_AutoScrollPic;
import com.jalberia.onemoreagain.adapter.Adapter_Tab0;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter's view and as the listener for location, geocoding, list clicks and the
 * coupon dialog, so all these asynchronous results come back through methods of this one object.
 */
public class MainFragment extends MvpFragment<FragmentTab0Presenter> implements FragmentTab0Contract.View, BDLocationListener, OnGetGeoCoderResultListener, MainListItemClickListener, RedPackDialogListener {

    /**
     * View-type ids passed to the section adapters; the title sections pass 10 and 11 in the same
     * argument slot, so any new id here must not reuse those values.
     */
    int SEARCH_VIEW_TYPE = 1;
    int BANNER_VIEW_TYPE = 2;
    int ROUND_VIEW_TYPE = 3;
    int INDICATOR_VIEW_TYPE = 4;
    int LIST_VIEW_TYPE = 5;
    int HOR_LISTVIEW_TYPE = 6;

    /**
     * Refreshed in getAddressSuccess only when it has already been set; nothing shown here assigns
     * it.
     */
    private Adapter_AddressListNoEdit listAddressAdapter;
    /**
     * Non-default saved addresses collected by getAddressSuccess when the user has several and
     * none is marked default.
     */
    private ArrayList<AddressModel> listAddressModels;
    /**
     * Backs merAdapter by reference, so it is cleared and refilled in place rather than replaced;
     * a new list object would leave the adapter showing stale data.
     */
    private ArrayList<TraderModel> listModels;
    /**
     * Backs roundAdapter by reference; refilled in initGridViewAdapter with each entry stamped
     * with the location in use.
     */
    private ArrayList<TraderTypeModel> arrayListTraderTypeModel;
    /**
     * Banner data read by AutoScrollViewPager_FillView; its size also sets the number of indicator
     * dots.
     */
    private ArrayList<AdvertModel> advertModelArrayList;
    /**
     * Holds the JSON of the last non-empty category list under "round" and the last non-empty
     * advert list under "banner".
     */
    private ACache aCache;
    private Gson gson;
    private RedPackDialog dialog;
    private Adapter_Tab0 listAdapter;
    private boolean isCache;


    /**
     * Coordinates are assigned only in setLocationCity, so they stay 0.0 until an area passes the
     * agent check; every request and LimitedActivity launch appends them as strings.
     */
    private double lat;
    private double lng;
    /**
     * The two pending places are kept exclusive: whichever is set, the other is nulled, so
     * isAgentOpenSuccess knows which source to adopt.
     */
    private AddressModel theAddressModel;
    private LocationModel theLocationModel;
    @BindView(R.id.click_enter_location_tv)
    TextView lblAddStr;
    @BindView(R.id.smart_id)
    SmartRefreshLayout smartLayout;
    private LocationClient mLocationClient = null;
    /**
     * Empty until a place is adopted; the refresh listener treats an empty province as not located
     * yet and restarts location.
     */
    private String province = "", city = "", area = "";
    private GeoCoder mSearch;
    private String streetNum;
    private boolean lastPage = false;//是否最后一页标识
    /**
     * Set true when a list request starts and back to false on a trader-list failure.
     */
    private boolean thelock = false;//请求中标识
    /**
     * One-based page; getNearTraderLiss turns it into an offset of (pagesNum - 1) * 20, so page 3
     * asks for offset 40.
     */
    private int pagesNum = 1;//请求的页码，每页数量是20个
    Context mContext;
    Unbinder unbinder;
    @BindView(R.id.click_enter_search_liner)
    LinearLayout searchLiner;
    @BindView(R.id.arc_layout)
    RelativeLayout arcLayout;
    private View headview;
    @BindView(R.id.recycler_view)
    RecyclerView mainList;
    @BindView(R.id.bottom_bg)
    LinearLayout bottomBgLinear;

    //定义banner参数
    AutoScrollViewPager autoScrollViewPager;
    LinearLayout layoutIndex;
    RelativeLayout layoutPic;

    /**
     * Checked as one group by reGetData and startLocation; when not granted, reGetData asks for
     * them with request code 321.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Holds the sections in display order: grid, limited title, limited area, merchant title,
     * merchant list, with the banner inserted at index 1 once adverts arrive.
     */
    private DelegateAdapter adapters;
    private BaseDelegateAdapter bannerAdapter;
    private MainMerAdapter merAdapter;
    private MainGridAdapter roundAdapter;
    private BaseDelegateAdapter limitedAdapter;
    private BaseDelegateAdapter titleMerAdapter;
    private BaseDelegateAdapter titleLimitAdapter;

    private SingleLayoutHelper merTitleHelper;
    private SingleLayoutHelper limitTitleHelper;
    private GridLayoutHelper gridHelper;
    private SingleLayoutHelper limitedHelper;
    private LinearLayoutHelper mainListHelper;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, which is why the inflate-params lint check is suppressed.
        View view = inflater.inflate(R.layout.layout_main_fragment, null);
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated views; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the GPS-hint flag each time the host activity is created, so the GPS hint toast
        // in reGetData or startLocation can show once per creation.
        FileUtil.writeShared("xiayidan_client_system", "", "GPSShowed");
        mContext = getActivity();
        // Collections must exist before initAdapter hands them to the adapters.
        initData();


        // Pull-to-refresh restarts from page 1; when no province is known yet it also restarts
        // location, then reloads with whatever location is current.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagesNum = 1;
                if (TextUtils.isEmpty(province))//当省没有找到
                {
                    reGetData();
                }
                getNewData_WithNewLocation();
            }
        });
        // Advances the page before asking; getNearTraderListFail rolls it back if the request
        // fails.
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pagesNum++;
                getNearTraderLiss();
            }
        });
        // With auto load-more off, further pages load only when the user pulls up at the end.
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableOverScrollDrag(false);
        smartLayout.setEnableOverScrollBounce(false);


        // Reverse-geocode answers arrive in onGetReverseGeoCodeResult because this fragment is
        // registered as the listener.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // Uses the application context; the listener registered here is removed in onDestroyView
        // before the client is stopped.
        mLocationClient = new LocationClient(KissTools.getApplicationContext());
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Address data is requested so that the fix carries province, city and district, which
        // onReceiveLocation needs before it can proceed.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setEnableSimulateGps(false);// 设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        // bd09ll coordinates match what the reverse geocoder is later given through
        // theLocationModel.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);


        // Location only starts with a network; otherwise the screen waits for a pull-to-refresh.
        if (NetworkHelper.checkNetWorkStatus())
        {
            reGetData();
        }
        // Helpers must exist first because initAdapter passes them into the section adapters.
        initHelper();
        initAdapter();
        // Asks for a coupon; a non-empty answer opens the red-pack dialog in getCouponSuccess.
        getDialogInfo();


    }

    private void initData() {
        gson = new Gson();
        aCache = ACache.get(mContext);
        listAddressModels = new ArrayList<>();
        listModels = new ArrayList<>();
        arrayListTraderTypeModel = new ArrayList<>();
        advertModelArrayList = new ArrayList<>();
        goodLimits =new ArrayList<>();
    }
    /**
     * Configures the layout of each section: a four-column category grid, padded single-item title
     * rows and a white merchant list with 50-pixel dividers.
     */
    public void initHelper() {
        gridHelper = new GridLayoutHelper(4);
        gridHelper.setVGap(25);
        gridHelper.setPaddingTop(20);
        gridHelper.setBgColor(0);
        gridHelper.setAutoExpand(true);

        limitTitleHelper = new SingleLayoutHelper();
        gridHelper.setBgColor(0);
        limitTitleHelper.setPadding(0, 40, 0, 40);

        merTitleHelper = new SingleLayoutHelper();
        merTitleHelper.setBgColor(Color.WHITE);
        merTitleHelper.setPadding(0, 0, 0, 30);

        mainListHelper = new LinearLayoutHelper();
        mainListHelper.setDividerHeight(50);
        mainListHelper.setBgColor(Color.WHITE);

        mainListHelper.setPadding(20, 30, 20, 10);
        limitedHelper = new SingleLayoutHelper();
        limitedHelper.setBgColor(Color.WHITE);
    }
    /**
     * Wires the virtual layout manager and the delegate adapter into the RecyclerView; the order
     * of addAdapter calls fixes the top-to-bottom order of the sections.
     */
    public void initAdapter() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mainList.setLayoutManager(layoutManager);

        // Created only once; later calls reuse the existing delegate adapter.
        if (adapters == null) {
            adapters = new DelegateAdapter(layoutManager, true);
        }
        mainList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Category grid shares arrayListTraderTypeModel by reference; taps go to onItemGridClick.
        roundAdapter = new MainGridAdapter(mContext, gridHelper, arrayListTraderTypeModel, ROUND_VIEW_TYPE);
        roundAdapter.setOnItemClickListener(this);
        titleLimitAdapter = new BaseDelegateAdapter(mContext, limitTitleHelper, R.layout.item_main_title1, 1, 10) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView cleanImg = holder.getView(R.id.red_title_img);
                cleanImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty token means not logged in, so the login screen opens; otherwise
                        // the invitation page opens in the web view with its title.
                        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                            toastShow("请先登录");
                            Intent intent = new Intent(getActivity(), Activity_Login.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, Activity_WebView.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", " http://www.shop.example/invitation/invitation.html");
                            bundle.putString("title", "邀请好友领红包");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                });
            }
        };
        //限时优惠专区
        limitedAdapter = new BaseDelegateAdapter(mContext, limitedHelper, R.layout.recycler_hor, 1, HOR_LISTVIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView cleanImg = holder.getView(R.id.clean_img);
                cleanImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LimitedActivity.startActivity(getActivity(), "1001", lng + "", lat + "");
                    }
                });
                ImageView hotFoodImg = holder.getView(R.id.hot_food);
                hotFoodImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LimitedActivity.startActivity(getActivity(), "1002", lng + "", lat + "");
                    }
                });
                ImageView hotDrinksImg = holder.getView(R.id.hot_drinks);
                hotDrinksImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LimitedActivity.startActivity(getActivity(), "1008", lng + "", lat + "");
                    }
                });
            }
        };
        titleMerAdapter = new BaseDelegateAdapter(mContext, merTitleHelper, R.layout.item_main_title2, 1, 11);
        merAdapter = new MainMerAdapter(mContext, mainListHelper, listModels, LIST_VIEW_TYPE);
        merAdapter.setOnItemClickListener(this);
        // A dedicated pool caps cached merchant-row views at two.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mainList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(LIST_VIEW_TYPE, 2);
        // Adding order is display order; the banner is slotted in later at index 1, between the
        // grid and the limited title.
        adapters.addAdapter(roundAdapter);
        adapters.addAdapter(titleLimitAdapter);
        adapters.addAdapter(limitedAdapter);
        adapters.addAdapter(titleMerAdapter);
        adapters.addAdapter(merAdapter);
        mainList.setAdapter(adapters);
    }

    /**
     * Builds the banner section on the first advert response and inserts it after the grid; later
     * calls only rebuild the pager with the new adverts.
     */
    public void initBannerAdapter() {
        if (bannerAdapter == null) {
            bannerAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.item_main_banner, 1, BANNER_VIEW_TYPE) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Wires the pager only on the first bind, because the view references are then
                    // kept in fields and reused for later refills.
                    if (autoScrollViewPager == null) {
                        autoScrollViewPager = holder.getView(R.id.id_autoScrollViewPager);
                        layoutPic = holder.getView(R.id.layout_pic);
                        layoutIndex = holder.getView(R.id.layout_index);
                        AutoScrollViewPager_Action();
                        AutoScrollViewPager_FillView();
                    }
                }
            };
            // Index 1 places the banner right after the category grid.
            adapters.addAdapter(1, bannerAdapter);
            adapters.notifyDataSetChanged();
        } else {
            bannerAdapter.notifyDataSetChanged();
            AutoScrollViewPager_FillView();
            adapters.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the categories in place and stamps each with the current province, city and
     * coordinates, so a later tap searches where the list was loaded.
     */
    public void initGridViewAdapter(GroupModel<TraderTypeModel> response) {

        arrayListTraderTypeModel.clear();

        for (int i = 0; i < response.getData().size(); i++) {
            TraderTypeModel model =response.getData().get(i);
            model.setProvince(province);
            model.setCity(city);
            model.setLat(lat);
            model.setLng(lng);
            arrayListTraderTypeModel.add(model);
        }


        // Only non-empty lists are cached, so an empty response leaves the earlier cached
        // categories in place.
        if (arrayListTraderTypeModel.size() > 0) {
            aCache.put("round", gson.toJson(arrayListTraderTypeModel));
        }

        roundAdapter.notifyDataSetChanged();
        adapters.notifyDataSetChanged();
    }

    private List<GoodsModel> goodLimits;
    public void initLimitedAdapter(List<GoodsModel> listGoodsModels) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 按当前位置刷新首页数据
     */
    public void getNewData_WithNewLocation() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            smartLayout.finishRefresh();
            smartLayout.finishRefresh(false);
        } else {
            Map<String, String> maps = MyApplication.getDefaultParams();
            maps.put("province", province);
            maps.put("city", city);
            maps.put("area", area);
            maps.put("longitude", lng + "");
            maps.put("latitude", lat + "");
            // Shown here and hidden when the trader list answers, succeeds or fails.
            showProgress();
            pagesNum = 1;
            mvpPresenter.getTraderType(maps);
            mvpPresenter.getAdvert(maps);
            getNearTraderLiss();

        }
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
     * Copies the adverts into the shared list, caches non-empty results, then creates or refreshes
     * the banner.
     */
    @Override
    public void getAdvertSuccess(GroupModel<AdvertModel> response) {

        advertModelArrayList.clear();
        for (int i = 0; i < response.getData().size(); i++) {
            advertModelArrayList.add(response.getData().get(i));
        }
        if (advertModelArrayList.size() > 0) {
            aCache.put("banner", gson.toJson(advertModelArrayList));
        }
        initBannerAdapter();
    }

    /**
     * Failures of each request hide the progress dialog so a failed load does not leave it up.
     */
    @Override
    public void getAdvertFail(int code, String msg) {
        toastShow(msg);
        hideProgress();
    }

    @Override
    public void getTraderTypeSuccess(GroupModel<TraderTypeModel> response) {
        initGridViewAdapter(response);
    }

    @Override
    public void getTraderTypeFail(int code, String msg) {
        toastShow(msg);
        hideProgress();
    }

    /**
     * Page 1 replaces the list and marks the refresh failed when it comes back empty. Later pages
     * append only when the list already has rows. Load-more stops once pagesNum * 20 reaches the
     * server total. With a total of 45, page 2 gives 40, so more can load, while page 3 gives 60
     * and ends paging.
     */
    @Override
    public void getNearTraderListSuccess(GroupModel<TraderModel> response) {
        hideProgress();
        if (pagesNum == 1) {
            if (listModels.size() > 0)
                listModels.clear();

            listModels.addAll(response.getData());
            merAdapter.notifyDataSetChanged();
            adapters.notifyDataSetChanged();
            if (listModels.size() > 0) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishRefresh(false);
            }
        } else {
            if (listModels.size()>0){
                listModels.addAll(response.getData());
                merAdapter.notifyDataSetChanged();
                adapters.notifyDataSetChanged();
                if (pagesNum * 20 >= response.getTotal()) {
                    // onResume clears this no-more-data state again.
                    smartLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }else {
                    smartLayout.finishLoadMore();
                }
            }
            else{
                smartLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * Undoes the page increment from load-more so the next pull retries the same page, and ends
     * whichever gesture started the request as failed.
     */
    @Override
    public void getNearTraderListFail(int code, String msg) {
        thelock = false;
        hideProgress();
        toastShow(msg);
        if (pagesNum > 1) {
            pagesNum--;
            smartLayout.finishLoadMore(false);
        } else {
            smartLayout.finishRefresh(false);
        }
    }

    /**
     * A single address is checked directly. With several, the first one marked default is checked
     * and the loop returns at once. Addresses seen before it have already been added to
     * listAddressModels. When none is default, every address ends up in that list.
     */
    @Override
    public void getAddressSuccess(GroupModel<AddressModel> response) {
        ArrayList<AddressModel> addressModels = response.getData();
        hideProgress();

        if (addressModels.size() > 0) {
            if (addressModels.size() == 1) {
                theAddressModel = addressModels.get(0);
                theLocationModel = null;
                checkAgentOpen(addressModels.get(0).getProvince(), addressModels.get(0).getCity(), addressModels.get(0).getArea());
            } else {
                listAddressModels.clear();

                for (int i = 0; i < addressModels.size(); i++) {
                    AddressModel model = addressModels.get(i);
                    if (model.isDefault()) {
                        theAddressModel = model;
                        theLocationModel = null;
                        checkAgentOpen(model.getProvince(), model.getCity(), model.getArea());
                        return;
                    }
                    listAddressModels.add(model);
                }
                if (listAddressModels.size() > 0 && listAddressAdapter != null) {
                    listAddressAdapter.notifyDataSetChanged();
                }

            }
        }


    }

    /**
     * A code that MyApplication treats as logged out sends the user to login; any other error is
     * just shown.
     */
    @Override
    public void getAddressFail(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(mContext, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(msg);
        }
    }

    /**
     * Builds a 20-per-page request at the current location; the offset comes from pagesNum, so
     * callers set the page before calling.
     */
    public void getNearTraderLiss() {
        thelock=true;
        Map<String, String> maps = MyApplication.getDefaultParams();
        maps.put("longitude", lng + "");
        maps.put("latitude", lat + "");
        maps.put("province", province);
        maps.put("city", city);
        maps.put("pageSize", "20");
        // Worked example: pagesNum 2 gives offset 20, the start of the second page.
        maps.put("offset", (pagesNum - 1) * 20 + "");
        mvpPresenter.getNearTraderList(maps);
    }
    //获取最新的限时抢购数据
    public void getLimitedList() {
        thelock=true;
        Map<String, String> maps = MyApplication.getDefaultParams();
        maps.put("longitude", lng + "");
        maps.put("latitude", lat + "");
        mvpPresenter.getLimited(maps);
    }

    /**
     * Only a served region is adopted. The pending saved address takes priority over the pending
     * location, and adopting it triggers a full reload. An unserved region only shows a toast and
     * leaves the current fields unchanged.
     */
    @Override
    public void isAgentOpenSuccess(ResultModel response) {
        hideProgress();
        if (response.isResult()) {
            if (theAddressModel != null) {
                setLocationCity(theAddressModel);
            } else if (theLocationModel != null) {
                setLocationCity(theLocationModel);
            }
        } else {
            toastShow("该地区代理商还未开通");
        }
    }

    @Override
    public void isAgentOpenFail(int code, String msg) {
        hideProgress();
        toastShow(msg);
    }

    @Override
    public void getLimitedSuccess(GroupModel<GoodsModel> response) {
        initLimitedAdapter(response.getData());
    }

    @Override
    public void getLimitedFail(int code, String msg) {
    }

    /**
     * The dialog opens only when the response carries data, and its buttons report back through
     * onDialogCloseClick and onDialogSaveClick.
     */
    @Override
    public void getCouponSuccess(GroupDiscountModel response) {
        if (response.getData() != null) {
            dialog = new RedPackDialog(getActivity());
            dialog.setData(response);
            dialog.setListener(this);
            dialog.show();
        }
    }

    @Override
    public void getCouponFail(int code, String msg) {
    }

    @Override
    public void saveCouponSuccess(JSONObject response) {

    }

    @Override
    public void saveCouponFail(int code, String msg) {

    }

    @Override
    protected FragmentTab0Presenter createPresenter() {
        return new FragmentTab0Presenter(this);
    }

    /**
     * Opens the location picker with request code 1, which onActivityResult handles.
     */
    @OnClick(R.id.click_enter_location_tv)
    public void onClick() {
        Intent intent = new Intent(mContext, Activity_SelectLocation.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForAddressSel", false);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.click_enter_search_liner)
    public void onSearchClick() {
        Intent intent = new Intent(mContext, Activity_Search.class);
        Bundle bundle = new Bundle();
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Handles the picked place. The label shows the address, else the title, else the area. The
     * place then goes to the agent check and is stored under the same keys that onReceiveLocation
     * writes. The label changes before the check, but the shared location fields change only if it
     * succeeds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        theLocationModel = bundle.getParcelable("locationModel");
                        // Clears any pending saved address so isAgentOpenSuccess adopts this
                        // picked location.
                        theAddressModel = null;
                        if (theLocationModel.getAddress() != null && theLocationModel.getAddress().length() > 0) {
                            setLblAddStrText(theLocationModel.getAddress());
                        } else if (theLocationModel.getTitle() != null && theLocationModel.getTitle().length() > 0) {
                            setLblAddStrText(theLocationModel.getTitle());
                        } else {
                            setLblAddStrText(theLocationModel.getArea());
                        }
                        checkAgentOpen(theLocationModel.getProvince(), theLocationModel.getCity(), theLocationModel.getArea());
                        FileUtil.writeShared("xiayidan_client_system", theLocationModel.getProvince(), "reproince");
                        FileUtil.writeShared("xiayidan_client_system", theLocationModel.getCity(), "recity");
                        FileUtil.writeShared("xiayidan_client_system", theLocationModel.getArea(), "rearea");
                    }

                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Re-enables load-more in case an earlier last page marked the list as having no more data.
     */
    @Override
    public void onResume() {
        super.onResume();
        smartLayout.setNoMoreData(false);
    }

    //定位回调
    @Override
    public void onReceiveLocation(BDLocation location) {
        mLocationClient.stop();
        if (location != null && location.getProvince() != null) {
            FileUtil.writeShared("xiayidan_client_system", location.getProvince(), "reproince");
            FileUtil.writeShared("xiayidan_client_system", location.getCity(), "recity");
            FileUtil.writeShared("xiayidan_client_system", location.getDistrict(), "rearea");
            theAddressModel = null;
            theLocationModel = new LocationModel(location);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(theLocationModel.getLatLng()));
        } else {
            if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> maps = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(maps);
            } else {
                hideProgress();
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    /**
     * On success, the district from the geocoder overwrites the area before the label update and
     * the agent check. A failed lookup falls back to saved addresses in the same way as a missing
     * fix.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            theAddressModel = null;
            theLocationModel.setArea(result.getAddressDetail().district);
            hideProgress();
            setLblAddStrText(theLocationModel.getArea());
            checkAgentOpen(theLocationModel.getProvince(), theLocationModel.getCity(), theLocationModel.getArea());
        } else {
            if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> maps = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(maps);
            } else {
                hideProgress();
            }
        }
    }

    /**
     * Adopts a checked location into the shared fields, shows its title in the label and stores
     * the coordinates as strings. commit writes them before the reload begins.
     */
    public void setLocationCity(LocationModel locationModel) {
        province = locationModel.getProvince();
        city = locationModel.getCity();
        area = locationModel.getArea();
        streetNum = locationModel.getTitle();

        lat = locationModel.getLat();
        lng = locationModel.getLng();
        setLblAddStrText(streetNum);
        SharedPreferences preferences = mActivity.getSharedPreferences("xiayidan_onemoreagin",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mylng", lng + "");
        editor.putString("mylat", lat + "");
        editor.commit();
        getNewData_WithNewLocation();

    }

    /**
     * Same adoption as the location variant, but the label shows the saved street address and the
     * coordinates come from the address.
     */
    public void setLocationCity(AddressModel addressModel) {
        province = addressModel.getProvince();
        city = addressModel.getCity();
        area = addressModel.getArea();
        streetNum = addressModel.getAddress();
        lat = addressModel.getLatitude();
        lng = addressModel.getLongitude();
        setLblAddStrText(streetNum);
        SharedPreferences preferences = mActivity.getSharedPreferences("xiayidan_onemoreagin",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mylng", lng + "");
        editor.putString("mylat", lat + "");
        editor.commit();
        getNewData_WithNewLocation();

    }

    /**
     * Sends the check only when all three parts are non-null. Otherwise it shows a toast and sends
     * nothing, so a partial place is never adopted.
     */
    private void checkAgentOpen(String mProvince, String mCity, String mArea) {
        Map<String, String> maps = new HashMap<String, String>();
        if (mProvince != null && mCity != null && mArea != null) {
            maps.put("province", mProvince);
            maps.put("city", mCity);
            maps.put("area", mArea);
            mvpPresenter.isAgentOpen(maps);
            showProgress();
        } else {
            toastShow("获取地址失败，换个地址看看吧");
        }

    }

    /**
     * Detaches the location listener and destroys the geocoder before the view goes, so late
     * callbacks do not touch unbound views; views are unbound last.
     */
    @Override
    public void onDestroyView() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Starts location with a progress dialog once the permissions are granted, otherwise requests
     * them. The GPS hint shows only while the flag is unset; writing "1" keeps it from repeating
     * until onActivityCreated resets it.
     */
    public void reGetData() {
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            showProgress();
            mLocationClient.start();
            String GPSShowed = FileUtil.readSharedString("xiayidan_client_system", "GPSShowed");
            if (!DeviceUtil.isGPSOpen() && GPSShowed.equals("")) {
                toastShow("打开GPS，定位更准确");
                FileUtil.writeShared("xiayidan_client_system", "1", "GPSShowed");
            }
        } else {
            ActivityCompat.requestPermissions(getActivity(), permissions, 321);
        }
    }

    //有定位权限时开始定位，否则加载收货地址
    public void startLocation() {
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            mLocationClient.start();
            String GPSShowed = FileUtil.readSharedString("xiayidan_client_system", "GPSShowed");
            if (!DeviceUtil.isGPSOpen() && GPSShowed.equals("")) {
                toastShow("打开GPS，定位更准确");
                FileUtil.writeShared("xiayidan_client_system", "1", "GPSShowed");
            }

        } else {
            if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> maps = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(maps);
            } else {
                toastShow("无法获取定位权限，数据无法加载");
            }
        }
    }

    //banner轮播图
    public void AutoScrollViewPager_Action() {
        // The banner is sized from the screen width using the 710:360 ratio; with integer
        // division, a 1080 px width gives 1080 * 360 / 710 = 547 px.
        int picWidth = DeviceUtil.getWidth_px();
        //按710:360的宽高比计算高度
        int picHeight = picWidth * 360 / 710;
        LinearLayout.LayoutParams params_img = new LinearLayout.LayoutParams(picWidth, picHeight);
        layoutPic.setLayoutParams(params_img);
        //添加滑动事件
        autoScrollViewPager.addOnPageChangeListener(new AutoScrollViewPagerChangeListener());
        // Slows each page transition by a factor of 3 and advances every 4000 ms.
        autoScrollViewPager.setScrollDurationFactor(3);
        autoScrollViewPager.setInterval(4000);
    }

    /**
     * Rebuilds the dots and the looping pager from the current adverts. The advert count goes into
     * the tag because onPageSelected needs it to map looped positions back to dots.
     */
    public void AutoScrollViewPager_FillView() {
        addPageIndex(advertModelArrayList.size());
        PagerAdapter pagerAdapter = new Adapter_AutoScrollPic(mActivity, advertModelArrayList).setInfiniteLoop(true);
        autoScrollViewPager.setTag(advertModelArrayList.size());
        autoScrollViewPager.setAdapter(pagerAdapter);
        autoScrollViewPager.startAutoScroll();
        autoScrollViewPager.setStopScrollWhenTouch(true);
        autoScrollViewPager.setCurrentItem(0);
    }


    @Override
    public void onItemListClick(TraderModel model) {
        Intent intent = new Intent(mActivity, Activity_TraderInfo.class);
        Bundle bundle = new Bundle();
        bundle.putString("shopPhotoUrl", model.getHeadImageUrl());
        bundle.putLong("merchantId", model.getMerchantId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemGridClick(TraderTypeModel model) {
        Intent intent = new Intent(mContext, Activity_SearchResult_Trader.class);
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", model.getName());
        bundle.putString("categoryCode", model.getCategoryCode());
        bundle.putString("province",  model.getProvince());
        bundle.putString("city",  model.getCity());
        bundle.putDouble("lat",  model.getLat());
        bundle.putDouble("lng",  model.getLng());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemHorListClick() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pauses auto-scroll while the fragment is hidden and resumes it when shown; before the banner
     * is bound the pager is null and nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (autoScrollViewPager != null) {
            if (!isVisibleToUser) {
                Log.e("VisibleHint", "停止");
                autoScrollViewPager.stopAutoScroll();
            } else {
                Log.e("VisibleHint", "开始");
                autoScrollViewPager.startAutoScroll();
            }
        }
    }

    /**
     * Tints the header behind the banner by blending between five fixed colours while pages
     * scroll, and keeps the dot indicator in step with the selected page.
     */
    public class AutoScrollViewPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            ArgbEvaluator evaluator = new ArgbEvaluator();
            int evaluate = 16777215;
            // position % 5 picks a pair of neighbouring colours and positionOffset blends them.
            // Position 7 gives 2, so halfway through the scroll the colour sits midway between
            // banner_three and banner_four.
            if (position % 5 == 0) {
                evaluate = (int) evaluator.evaluate(positionOffset, ContextCompat.getColor(mContext, R.color.banner_one),
                        ContextCompat.getColor(mContext, R.color.banner_two));
            } else if (position % 5 == 1) {
                evaluate = (int) evaluator.evaluate(positionOffset, ContextCompat.getColor(mContext, R.color.banner_two),
                        ContextCompat.getColor(mContext, R.color.banner_three));
            } else if (position % 5 == 2) {
                evaluate = (int) evaluator.evaluate(positionOffset, ContextCompat.getColor(mContext, R.color.banner_three),
                        ContextCompat.getColor(mContext, R.color.banner_four));
            } else if (position % 5 == 3) {
                evaluate = (int) evaluator.evaluate(positionOffset, ContextCompat.getColor(mContext, R.color.banner_four),
                        ContextCompat.getColor(mContext, R.color.banner_five));
            } else if (position % 5 == 4) {
                evaluate = (int) evaluator.evaluate(positionOffset, ContextCompat.getColor(mContext, R.color.banner_five),
                        ContextCompat.getColor(mContext, R.color.banner_one));
            }

            arcLayout.setBackgroundColor(evaluate);
            // Sends the colour to the host activity only when it implements Notification.
            if (mContext instanceof Notification) {
                ((MainFragment.Notification) mContext).sentNotificationColor(evaluate);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

            // The looping adapter reports positions beyond the advert count, so the index wraps.
            // With 3 adverts, position 7 gives dot 1. The check for a positive size avoids
            // dividing by zero when there are no adverts.
            int pageSize = Integer.parseInt(autoScrollViewPager.getTag().toString());
            if (pageSize > 0) {
                int index = position % pageSize;
                for (int i = 0; i < layoutIndex.getChildCount(); i++) {
                    layoutIndex.getChildAt(i).setBackgroundResource(R.drawable.banner_unchecked);
                }
                layoutIndex.getChildAt(index).setBackgroundResource(R.drawable.banner_checked);
            }
        }

    }

    /**
     * Recreates one 20 x 3 dp bar per advert with 5-pixel side margins, marking the first as
     * checked to match setCurrentItem(0).
     */
    private void addPageIndex(int pageSize) {
        layoutIndex.removeAllViews();
        for (int i = 0; i < pageSize; i++) {
            View view = new View(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.dp2px(20), DeviceUtil.dp2px(3));
            params.setMargins(5, 0, 5, 0);
            view.setLayoutParams(params);
            //第一个
            if (i == 0) {
                view.setBackgroundResource(R.drawable.banner_checked);
            } else {
                view.setBackgroundResource(R.drawable.banner_unchecked);
            }
            layoutIndex.addView(view);
        }
    }

    @Override
    public void onDialogCloseClick() {
        dialog.dismiss();
    }

    /**
     * Saves the coupon directly through the API client instead of the presenter. The call runs on
     * the io scheduler and its result is observed on the main thread. The dialog closes on both
     * success and error, and only an error shows a retry toast.
     */
    @Override
    public void onDialogSaveClick(String couponId) {
        Map<String, String> maps = MyApplication.getInstance().getDefaultParamsUseToken();
        maps.put("couponId", couponId);
        ApiStores api = AppClient.retrofit().create(ApiStores.class);
        api.saveCoupon(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastShow("领取失败，请重试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Lets the host activity receive the current banner colour while the pages scroll.
     */
    public interface Notification {
        void sentNotificationColor(int resourceID);
    }

    /**
     * Sends the token parameters; getCouponSuccess decides whether a dialog is shown.
     */
    public void getDialogInfo() {
        Map<String, String> maps = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getCoupon(maps);
    }

    /**
     * Keeps the label short: strings of up to 6 characters show as they are, and longer ones show
     * their first 6 characters plus "..", so a 9-character address becomes 6 characters and "..".
     * Nothing happens while the view is unbound.
     */
    public void setLblAddStrText(String site) {
        if (lblAddStr != null) {
            if (site.length() <= 6) {
                lblAddStr.setText(site);
            } else {
                lblAddStr.setText(site.substring(0, 6) + "..");
            }
        }
    }


}
