/*
 * Shows a home screen of nearby shops, an advert carousel and a category grid for one chosen
 * location, and resolves that location before loading anything. On start it checks permissions and
 * starts the device location client. A fix is reverse-geocoded, and the resulting province, city
 * and area go through a service-availability check. If location fails, the user's saved addresses
 * are fetched instead, and the default or only one is checked the same way. A location picked on
 * another screen also goes through that check. Only a positive check copies the place into the
 * shared location fields and fires the three data requests, whose presenter callbacks fill the
 * views or swap in a message panel.
 */
package com.jalberia.onemoreagain.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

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
import com.jalberia.gridviewforscrollview.GridViewForScrollView;
import com.jalberia.kisstools.KissTools;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Search;
import com.jalberia.onemoreagain.activity.Activity_SelectLocation;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.activity.Activity_WebView;
import com.jalberia.onemoreagain.adapter.Adapter_AddressListNoEdit;
import com.jalberia.onemoreagain.adapter.Adapter_AutoScrollPic;
import com.jalberia.onemoreagain.adapter.Adapter_Tab0;
import com.jalberia.onemoreagain.adapter.Adapter_Tab0Grid2;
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
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.ScrollableLayout;

/**
 * Acts as the presenter's view and receives both the location-client fix and the reverse-geocode
 * result, so the location flow and the data flow both end in callbacks on this class.
 */
public class Fragment_Tab0 extends MvpFragment<FragmentTab0Presenter> implements FragmentTab0Contract.View, BDLocationListener, OnGetGeoCoderResultListener {

    /**
     * Released in onDestroyView only after the location client and geocoder have been detached.
     */
    Unbinder unbinder;
    //多个权限申请
    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * 定位相关
     */
    private LocationClient mLocationClient = null;
    /**
     * Every path that assigns theLocationModel or theAddressModel sets the other to null, so
     * isAgentOpenSuccess can tell which source to apply. It checks theAddressModel first.
     */
    private LocationModel theLocationModel;
    private AddressModel theAddressModel;

    private GeoCoder mSearch;
    /**
     * lat and lng stay 0.0 until setLocationCity runs. They are sent as strings built with "" +
     * value, so an unset value goes out as "0.0".
     */
    private double lat;
    private double lng;
    /**
     * These start empty and are overwritten only by setLocationCity. The advert, category and
     * shop-list requests all read them, but only the advert and category maps include area.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String streetNum;

    /**
     * 各个布局控件
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refreshlayout;//可刷新布局控件
    @BindView(R.id.scrollable_layout)
    ScrollableLayout scrollablelayout;//可滚动布局控件
    /**
     * Inflated once and added as the list's header, so it takes list position 0. The click and
     * scroll handlers below allow for that.
     */
    private View headview;//列表头部布局
    /**
     * Refilled on each advert success. Its size sets the number of indicator dots and the count
     * stored in the pager's tag.
     */
    private ArrayList<AdvertModel> advertModelArrayList;//广告列表

    //轮播控件相关
    @BindView(R.id.id_autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;//轮播
    @BindView(R.id.layout_pic)
    RelativeLayout layoutPic;//轮播布局
    @BindView(R.id.layout_index)
    LinearLayout layoutIndex;//轮播指示点

    //主内容
    @BindView(R.id.relative_message)
    LinearLayout relativemessage;//提示布局
    @BindView(R.id.main_re)
    RelativeLayout mainRe;//主屏蔽层
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;//切换地址布局
    @BindView(R.id.lbl_addStr)
    TextView lblAddStr;
    @BindView(R.id.lbl_addStr_copy)
    TextView lblAddStr_copy;
    @BindView(R.id.listaddress)
    ListView listaddress;

    @BindView(R.id.btn_noopen)
    LinearLayout btn_noopen;//未开通提示布局
    @BindView(R.id.btn_empty)
    LinearLayout btnEmpty;//空提示布局
    @BindView(R.id.btn_empty_image)
    ImageView btn_empty_image;//空提示图标
    @BindView(R.id.btn_empty_top)
    TextView btn_empty_top;//空提示标题
    @BindView(R.id.btn_empty_bottom)
    TextView btn_empty_bottom;//空提示内容

    @BindView(R.id.list)
    ListView list;


    @BindView(R.id.id_grid)
    GridViewForScrollView grid;//分类列表

    /**
     * The adapter is given this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called rather than making a new adapter.
     */
    private Adapter_Tab0 listAdapter;
    private ArrayList<TraderModel> listModels;//列表内容
    /**
     * When several addresses come back, this holds only the non-default ones. The address picker
     * panel shows it, and onListItemClick indexes into it.
     */
    private ArrayList<AddressModel> listAddressModels;//列表内容
    private Adapter_AddressListNoEdit listAddressAdapter;
    /**
     * 控制参数
     */
    private int pagesNum;//所查的页码
    /**
     * Reset to false when page 1 succeeds and set to true when a later page comes back empty.
     * While true, the scroll listener stops asking for more pages.
     */
    private boolean lastPage = false;
    /**
     * Set to true in getNearTraderLiss and cleared by both the success and the fail callback.
     * While a page request is pending, further scroll events do not start another.
     */
    private boolean thelock = false;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab0, null);
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clears the flag that reGetData and startLocation read before showing the "turn on GPS"
        // hint. As a result the hint appears at most once per creation of this fragment, then the
        // flag is set to "1".
        FileUtil.writeShared("xiayidan_client_system", "", "GPSShowed");
        listModels = new ArrayList<>();
        // The shop and address adapters are created before any request can return, because the
        // success callbacks call notifyDataSetChanged on them.
        listAdapter = new Adapter_Tab0(getActivity(), listModels);
        list.setAdapter(listAdapter);

        listAddressModels = new ArrayList<>();
        listAddressAdapter = new Adapter_AddressListNoEdit(getActivity(), listAddressModels);
        listaddress.setAdapter(listAddressAdapter);

        advertModelArrayList = new ArrayList<>();

        //地址搜索类
        mSearch = GeoCoder.newInstance();
        // Registers this class for reverse-geocode results, which onReceiveLocation triggers once
        // a fix arrives.
        mSearch.setOnGetGeoCodeResultListener(this);

        // The client is fully configured here before any start(). Every start() call is in
        // reGetData or startLocation.
        mLocationClient = new LocationClient(KissTools.getApplicationContext());
        //注册定位回调
        mLocationClient.registerLocationListener(this);
        LocationClientOption locationOption = new LocationClientOption();
        //高精度定位模式
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //需要地址信息
        locationOption.setIsNeedAddress(true);
        //开启gps
        locationOption.setOpenGps(true);
        //不允许模拟gps定位
        locationOption.setEnableSimulateGps(false);
        //百度经纬度坐标
        locationOption.setCoorType("bd09ll");
        //设置定位参数
        mLocationClient.setLocOption(locationOption);

        //无网络则显示提示，否则开始定位
        if (!NetworkHelper.checkNetWorkStatus()) {
            showMessage(2);//无网络
        } else {
            // Starts the chain: permission check, then location, then reverse geocode, then the
            // availability check, then setLocationCity, then the three data requests.
            reGetData();
        }


        /**
         * 下拉刷新
         */
        swipe_refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses the location already stored in the fields. No new fix is taken, because
                // the location client is not started here.
                getNewData_WithNewLocation();
                // Clears the pull spinner at once. The progress dialog shown by
                // getNewData_WithNewLocation covers the actual load.
                swipe_refreshlayout.setRefreshing(false);
            }
        });


        scrollablelayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // Answers the outer layout's question about vertical scrolling with the inner
                // list's own ability to scroll in that direction.
                return list.canScrollVertically(direction);
            }
        });

        scrollablelayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                // Whatever fling distance y the outer layout did not use is passed to the list as
                // a smooth scroll.
                list.smoothScrollBy(0, y);
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(mActivity, Activity_TraderInfo.class);
                Bundle extras = new Bundle();

                //第一项是列表头部
                if ((position - 1 >= 0)) {
                    // Subtracts one for the header, so list position 3 opens listModels.get(2). A
                    // tap on the header (position 0) starts nothing.
                    TraderModel theTrader = listModels.get(position - 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("shopPhotoUrl", theTrader.getHeadImageUrl());
                    bundle.putLong("merchantId", theTrader.getMerchantId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        //滚动到底部时加载更多
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last visible row is the last row. Example: first 5, visible 8,
                // total 13 loads the next page. totalItemCount > 1 rules out a list holding only
                // the header.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount > 1 && !lastPage && !thelock)
                    getData_WithMore();
            }
        });

        addHeadView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * ##############################################API数据获取方法##########################################################
     */

    //用当前位置重新获取店铺列表、广告和分类
    public void getNewData_WithNewLocation() {

        // Offline, this shows the no-network panel and returns before any request is sent.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            showMessage(2);
            return;
        }

        // This map serves only the advert and category requests. getNearTraderLiss builds its own
        // map with paging fields and without area.
        Map<String, String> map = MyApplication.getDefaultParams();
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("longitude", "" + lng);
        map.put("latitude", "" + lat);
        showProgress();
        // Resets paging before the list request, so the offset is 0 and the success callback
        // replaces the list instead of appending.
        pagesNum = 1;

        getNearTraderLiss();

        //重新获取广告
        mvpPresenter.getAdvert(map);
        mvpPresenter.getTraderType(map);
    }


    /**
     * 加载下一页店铺
     */
    private void getData_WithMore() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        if (!lastPage) {
            // Advances the page before the request. getNearTraderListFail steps it back if the
            // request fails.
            pagesNum++;
            getNearTraderLiss();
        } else {
            toastShow("没有更多店铺了");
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


    @Override
    public void getAdvertSuccess(GroupModel<AdvertModel> list) {
        // Cleared first, so a second success replaces the carousel contents instead of adding to
        // them.
        advertModelArrayList.clear();

        for (int i = 0; i < list.getData().size(); i++) {
            AdvertModel model = list.getData().get(i);
            advertModelArrayList.add(model);
        }
        // Sets the carousel size and timing first, then builds the dots and adapter from the
        // freshly copied adverts.
        AutoScrollViewPager_Action();
        AutoScrollViewPager_FillView();

        hideMessage();
        hideProgress();
    }

    @Override
    public void getAdvertFail(int errorCode, String msg) {
        toastShow(msg);
        hideProgress();
    }

    @Override
    public void getTraderTypeSuccess(GroupModel<TraderTypeModel> list) {

        // Each category is stamped with the current province, city and coordinates, so its grid
        // item carries the location that was used to load it.
        ArrayList<TraderTypeModel> tempList = new ArrayList<>();
        for (int i = 0; i < list.getData().size(); i++) {
            TraderTypeModel model = list.getData().get(i);
            model.setProvince(province);
            model.setCity(city);
            model.setLat(lat);
            model.setLng(lng);
            tempList.add(model);
        }

        // A new adapter is built on every success instead of updating the old one.
        final Adapter_Tab0Grid2 adapter = new Adapter_Tab0Grid2(mActivity, tempList);
        grid.setAdapter(adapter);

        hideMessage();
    }

    @Override
    public void getTraderTypeFail(int errorCode, String msg) {
        toastShow(msg);
        hideProgress();
    }

    @Override
    public void getNearTraderListSuccess(GroupModel<TraderModel> list) {

        hideProgress();
        // Page 1 replaces the list and clears lastPage. Any later page is appended.
        if (pagesNum == 1) {
            listModels.clear();
            ArrayList<TraderModel> historyList = new ArrayList<>();
            for (int i = 0; i < list.getData().size(); i++) {
                listModels.add(list.getData().get(i));
            }
            lastPage = false;
        } else {
            // Only an empty later page marks the end. Example: page 3 returning 0 shops sets
            // lastPage, while page 3 returning 7 shops keeps loading.
            if (list.getData().size() == 0) {
                lastPage = true;
            }
            for (int i = 0; i < list.getData().size(); i++) {
                listModels.add(list.getData().get(i));
            }
        }

        // Unlocks paging before refreshing the adapter, so the next scroll to the bottom can
        // request again.
        thelock = false;
        listAdapter.notifyDataSetChanged();
        hideMessage();
    }

    /**
     * 加载列表头部view
     */
    private void addHeadView() {
        // Runs the inflation and listener setup only while headview is still null.
        if (headview == null) {
            headview = LayoutInflater.from(mActivity).inflate(R.layout.item_tab0_listheadview, null);
            ImageView block_01 = headview.findViewById(R.id.block_01);
            ImageView block_02 = headview.findViewById(R.id.block_02);
            ImageView block_03 = headview.findViewById(R.id.block_03);
            ImageView block_04 = headview.findViewById(R.id.block_04);

            // Each of the four header images opens the in-app web view with its own fixed address
            // and title.
            block_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, Activity_WebView.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://203.0.113.10/smallProgram/demo/recommend.html");
                    bundle.putString("title", "元气三餐");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            block_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, Activity_WebView.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://203.0.113.10/smallProgram/demo/story.html");
                    bundle.putString("title", "厨房物语");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            block_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, Activity_WebView.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://203.0.113.10/smallProgram/demo/recipe.html");
                    bundle.putString("title", "今日菜谱");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            block_04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, Activity_WebView.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://203.0.113.10/smallProgram/demo/bonus.html");
                    bundle.putString("title", "新人福利");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            list.addHeaderView(headview);
        }
    }

    @Override
    public void getNearTraderListFail(int errorCode, String msg) {
        // Unlocks paging and steps back a failed page, so the next scroll retries it. Example:
        // page 3 fails, pagesNum drops to 2, and the next load asks for 3 again. Page 1 is never
        // lowered.
        thelock = false;
        if (pagesNum > 1) {
            pagesNum--;
        }
        hideProgress();
        toastShow(msg);
    }

    /**
     * The coupon and limited-goods callbacks below are part of the presenter contract and do
     * nothing on this screen.
     */
    @Override
    public void saveCouponFail(int errorCode, String msg) {

    }

    @Override
    public void saveCouponSuccess(JSONObject data) {
    }

    @Override
    public void getCouponSuccess(GroupDiscountModel list) {
    }

    @Override
    public void getCouponFail(int errorCode, String msg) {

    }


    @Override
    public void getLimitedSuccess(GroupModel<GoodsModel> list) {
    }

    @Override
    public void getLimitedFail(int errorCode, String msg) {

    }

    @Override
    public void getAddressSuccess(GroupModel<AddressModel> list) {

        //方法开始 ，处理显示信息
        ArrayList<AddressModel> addarraylist = list.getData();

        hideProgress();
        //填充显示
        if (addarraylist.size() > 0) {
            // A single address is used directly, whether or not it is flagged as default.
            if (addarraylist.size() == 1) {
                //默认显示唯一的一个地址
                AddressModel theModel = addarraylist.get(0);
                theAddressModel = theModel;
                theLocationModel = null;
                checkAgentOpen(theModel.getProvince(), theModel.getCity(), theModel.getArea());
            } else {
                // Rebuilt on each call, so the picker never mixes addresses from an earlier
                // response.
                listAddressModels.clear();
                for (int i = 0; i < addarraylist.size(); i++) {
                    AddressModel thetempModel = addarraylist.get(i);
                    // Non-default addresses are collected until a default one appears.
                    if (!thetempModel.isDefault()) {
                        //非默认地址
                        listAddressModels.add(thetempModel);
                    } else {
                        //是默认地址
                        AddressModel theModel = thetempModel;
                        theAddressModel = theModel;
                        theLocationModel = null;
                        checkAgentOpen(theModel.getProvince(), theModel.getCity(), theModel.getArea());
                        // The first default address found wins. Returning here skips the picker
                        // even if non-default addresses were already collected.
                        return;
                    }
                }

                //没有默认值但是有数量
                if (listAddressModels.size() > 0) {
                    // The picker panel (type 0) appears only when there is no default and at least
                    // one other address. An empty response changes nothing beyond hiding the
                    // progress dialog.
                    listAddressAdapter.notifyDataSetChanged();
                    showMessage(0);
                }

            }
        }

    }

    @Override
    public void getAddressFail(int errorCode, String msg) {

        // An expired session sends the user to login. Any other error shows the no-data panel
        // (type 3).
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(getActivity(), Activity_Login.class);
            startActivity(intent);
        } else {
            showMessage(3);
            toastShow(msg);
        }
    }

    public void getNearTraderLiss() {

        //锁住防止多次下滑
        thelock = true;
        // Each page asks for 20 shops.
        Map<String, String> map = MyApplication.getDefaultParams();
        map.put("longitude", "" + lng);
        map.put("latitude", "" + lat);
        map.put("province", province);
        map.put("city", city);
        map.put("pageSize", "20");
        // Turns the page number into a row offset. Example: page 3 gives (3 - 1) * 20 = 40.
        map.put("offset", "" + ((pagesNum - 1) * 20));
        mvpPresenter.getNearTraderList(map);
    }


    @Override
    public void isAgentOpenSuccess(ResultModel model) {
        hideProgress();
        // A positive result applies the stored location and loads data. A negative one shows the
        // not-open panel (type 1).
        if (model.isResult()) {
            //设置地址和获取店铺列表
            if (theAddressModel != null) {
                // Prefers theAddressModel. Only one of the two is ever non-null after a selection
                // path.
                setLocationCity(theAddressModel);
            } else if (theLocationModel != null) {
                setLocationCity(theLocationModel);
            }

        } else {
            showMessage(1);
            toastShow("该地区代理商还未开通");
        }
    }

    @Override
    public void isAgentOpenFail(int errorCode, String msg) {
        hideProgress();
        showMessage(3);
        toastShow(msg);
    }

    /**
     * ##############################################多个模式绑定##########################################################
     */


    @Override
    protected FragmentTab0Presenter createPresenter() {
        return new FragmentTab0Presenter(this);
    }

    /**
     * The address labels, search bars and message-panel buttons all route through this one
     * handler, keyed by view id.
     */
    @OnClick({R.id.layout_addStr, R.id.layout_search, R.id.btn_empty_bottom, R.id.btn_noopen_text3, R.id.btn_noopen_text4, R.id.layout_search_copy, R.id.layout_addStr_copy})
    public void onBtnClick(View view) {
        Bundle mbundle;
        switch (view.getId()) {
            //选择定位区域
            case R.id.layout_addStr:

                Intent intent4_addStr = new Intent(getActivity(), Activity_SelectLocation.class);
                mbundle = new Bundle();
                mbundle.putBoolean("isForAddressSel", false);
                intent4_addStr.putExtras(mbundle);
                // Request code 1 is the only one onActivityResult handles. All three picker
                // launches in this handler use it.
                startActivityForResult(intent4_addStr, 1);

                break;
            case R.id.layout_addStr_copy:

                Intent intent5 = new Intent(getActivity(), Activity_SelectLocation.class);
                mbundle = new Bundle();
                mbundle.putBoolean("isForAddressSel", false);
                intent5.putExtras(mbundle);
                startActivityForResult(intent5, 1);

                break;
            //搜索
            case R.id.layout_search_copy:
            // Both search views hand the current location fields to the search screen.
            case R.id.layout_search:
                Intent intentSearch = new Intent(getActivity(), Activity_Search.class);
                mbundle = new Bundle();
                mbundle.putString("province", province);
                mbundle.putString("city", city);
                mbundle.putDouble("lat", lat);
                mbundle.putDouble("lng", lng);
                intentSearch.putExtras(mbundle);
                startActivity(intentSearch);
                break;

            //刷新
            case R.id.btn_empty_bottom:

                // Checks for a network first, so an offline tap leaves the current panel visible.
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    return;
                }

                hideMessage();
                // Picks the action by the label text that showMessage set from string resources. A
                // label matching neither literal only hides the panel.
                String bottomStr = btn_empty_bottom.getText().toString();
                if (bottomStr.equals("刷新试试？")) {
                    reGetData();
                } else if (bottomStr.equals("换个地址看看")) {
                    Intent intent = new Intent(getActivity(), Activity_SelectLocation.class);
                    mbundle = new Bundle();
                    mbundle.putBoolean("isForAddressSel", false);
                    intent.putExtras(mbundle);
                    startActivityForResult(intent, 1);
                }
                break;

            //在线留言
            case R.id.btn_noopen_text4:
                Intent intentAddNewAddress = new Intent(mActivity, Activity_WebView.class);
                mbundle = new Bundle();
                mbundle.putString("url", "https://support.example/message");
                mbundle.putString("title", "在线留言");
                intentAddNewAddress.putExtras(mbundle);
                startActivity(intentAddNewAddress);
                break;

            //打电话
            case R.id.btn_noopen_text3:
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call, so no call permission is needed.
                Intent intentDial = new Intent(Intent.ACTION_DIAL);
                Uri data2 = Uri.parse("tel:4000000000");
                intentDial.setData(data2);
                startActivity(intentDial);
                break;

            default:
                break;
        }
    }

    @OnItemClick({R.id.listaddress})
    public void onListItemClick(int index) {
        // The index points into listAddressModels, which holds the non-default addresses shown in
        // the picker.
        theAddressModel = listAddressModels.get(index);
        theLocationModel = null;
        checkAgentOpen(theAddressModel.getProvince(), theAddressModel.getCity(), theAddressModel.getArea());
        hideMessage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Accepts only a successful result from the location picker launched with request code 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                theLocationModel = bundle.getParcelable("locationModel");
                theAddressModel = null;

                // Chooses the label text in order: the address if non-empty, else the title, else
                // the area.
                if (theLocationModel.getAddress() != null && theLocationModel.getAddress().length() != 0) {
                    lblAddStr.setText(theLocationModel.getAddress());
                    lblAddStr_copy.setText(theLocationModel.getAddress());
                } else if (theLocationModel.getTitle() != null && theLocationModel.getTitle().length() != 0) {
                    lblAddStr.setText(theLocationModel.getTitle());
                    lblAddStr_copy.setText(theLocationModel.getTitle());
                } else {
                    lblAddStr.setText(theLocationModel.getArea());
                    lblAddStr_copy.setText(theLocationModel.getArea());
                }

                checkAgentOpen(theLocationModel.getProvince(), theLocationModel.getCity(), theLocationModel.getArea());

                // Saves under the same keys that onReceiveLocation writes, so a picked location
                // overwrites a located one.
                FileUtil.writeShared("xiayidan_client_system", theLocationModel.getProvince(), "reproince");
                FileUtil.writeShared("xiayidan_client_system", theLocationModel.getCity(), "recity");
                FileUtil.writeShared("xiayidan_client_system", theLocationModel.getArea(), "rearea");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ##############################################定位服务监听实现##########################################################
     */

    /**
     * 判断数据是否获取成功，成功则进行相关ui填充
     *
     * @param location 定位回调
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stops the client on every callback, so each start() yields at most one fix.
        mLocationClient.stop();

        // A fix counts as usable only if it carries a province, because the availability check
        // needs the administrative names.
        if (location != null && location.getProvince() != null) {
            FileUtil.writeShared("xiayidan_client_system", location.getProvince(), "reproince");
            FileUtil.writeShared("xiayidan_client_system", location.getCity(), "recity");
            FileUtil.writeShared("xiayidan_client_system", location.getDistrict(), "rearea");

            theAddressModel = null;
            theLocationModel = new LocationModel(location);
            // Reverse-geocodes the fix. The area used for the availability check then comes from
            // onGetReverseGeoCodeResult.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(theLocationModel.getLatLng()));
        } else {
            //定位不成功 则填充默认地址
            if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
                // Falls back to the user's saved addresses only when a login token exists and the
                // network is up. Otherwise the no-data panel is shown.
                Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(map);
            } else {
                hideProgress();
                showMessage(3);
            }
        }
    }


    /**
     * ##############################################地址搜索监听实现##########################################################
     */

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // A failed reverse geocode uses the same saved-address fallback. Without it, only the
            // progress dialog is hidden and no panel is shown.
            if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(map);
            } else {
                hideProgress();
            }
        } else {

            theAddressModel = null;
            // Replaces the area from the fix with the district returned by the reverse geocode
            // before checking availability.
            theLocationModel.setArea(reverseGeoCodeResult.getAddressDetail().district);

            hideProgress();
            // The main label shows the area and the copy label shows the full address.
            // setLocationCity later overwrites both with the title.
            lblAddStr.setText(theLocationModel.getArea());
            lblAddStr_copy.setText(theLocationModel.getAddress());
            checkAgentOpen(theLocationModel.getProvince(), theLocationModel.getCity(), theLocationModel.getArea());
        }
    }


    /**
     * ##############################################可复用方法##########################################################
     */

    public void setLocationCity(LocationModel theModel) {
        // Copies the location into the fields that every later request reads.
        province = theModel.getProvince();
        city = theModel.getCity();
        area = theModel.getArea();
        streetNum = theModel.getTitle();
        lat = theModel.getLat();
        lng = theModel.getLng();

        // Both address labels show the same text. One sits in the main layout and one in its copy.
        lblAddStr.setText(streetNum);
        lblAddStr_copy.setText(streetNum);

        // Saves the coordinates as strings in private preferences. commit writes them
        // synchronously before the reload starts.
        SharedPreferences preferences = mActivity.getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mylng", lng + "");
        editor.putString("mylat", lat + "");
        editor.commit();

        // Loads shops, adverts and categories for the newly stored location.
        getNewData_WithNewLocation();
    }

    /**
     * Works the same as the other overload, but reads the address text and the latitude and
     * longitude getters of a saved address.
     */
    public void setLocationCity(AddressModel theModel) {
        province = theModel.getProvince();
        city = theModel.getCity();
        area = theModel.getArea();
        streetNum = theModel.getAddress();
        lat = theModel.getLatitude();
        lng = theModel.getLongitude();

        lblAddStr.setText(streetNum);
        lblAddStr_copy.setText(streetNum);

        SharedPreferences preferences = mActivity.getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mylng", lng + "");
        editor.putString("mylat", lat + "");
        editor.commit();

        getNewData_WithNewLocation();
    }


    /**
     * 判断该地址是否已开通相关服务
     *
     * @param province 省
     * @param city     市
     * @param area     区
     */
    private void checkAgentOpen(String province, String city, String area) {

        Map<String, String> param = new HashMap<>();
        // Any null part skips the request and shows a toast. Empty strings still pass and are sent
        // as they are.
        if (null != province && null != city && null != area) {
            param.put("province", province);
            param.put("city", city);
            param.put("area", area);
            mvpPresenter.isAgentOpen(param);
            // The progress dialog is hidden by whichever availability callback arrives.
            showProgress();
        } else {
            toastShow("获取地址失败，换个地址看看吧");
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the location listener and stops the client before the views are unbound, so no
        // late fix reaches them.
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
     * ##############################################定位与提示布局方法##########################################################
     */

    /**
     * 重新获取数据
     */
    public void reGetData() {

        // All five permissions in the array must be granted. Otherwise they are requested together
        // and nothing else happens here.
        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 321);
        } else {
            showProgress();
            // Each fix that follows arrives in onReceiveLocation, which stops the client again.
            mLocationClient.start();//开始定位
            String GPSShowed = FileUtil.readSharedString("xiayidan_client_system", "GPSShowed");
            if (DeviceUtil.isGPSOpen() == false) {
                // The hint is shown only while GPS is off and the flag is still empty, and the
                // flag is set to "1" right after.
                if (GPSShowed.equals("")) {
                    toastShow("打开GPS，定位更准确");
                    FileUtil.writeShared("xiayidan_client_system", "1", "GPSShowed");
                }
            }
        }
    }

    /**
     * 开始获取定位数据
     */
    public void startLocation() {

        // Unlike reGetData, this does not request permissions. Without them it goes straight to
        // the saved-address fallback.
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            mLocationClient.start();
            String GPSShowed = FileUtil.readSharedString("xiayidan_client_system", "GPSShowed");
            if (DeviceUtil.isGPSOpen() == false) {
                if (GPSShowed.equals("")) {
                    toastShow("打开GPS，定位更准确");
                    FileUtil.writeShared("xiayidan_client_system", "1", "GPSShowed");
                }
            }
        } else {

            // Used when permissions are missing: fetches saved addresses if there is a login token
            // and a network connection, and otherwise only shows a toast.
            if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(map);
            } else {
                //既无定位权限又无登录信息
                toastShow("无法获取定位权限，数据无法加载");
            }
        }
    }


    /**
     * 显示各种提示
     *
     * @param type 消息类型
     */
    public void showMessage(int type) {
        // Hides the main content and shows the message container, then turns on only the panel for
        // the given type. hideMessage is what turns all panels off.
        relativemessage.setVisibility(View.VISIBLE);
        swipe_refreshlayout.setVisibility(View.GONE);

        // Type 0 is the address picker, 1 is not-open, 2 is no-network, and 3 is no-data. Types 2
        // and 3 share one panel and differ only in the image and the two texts.
        if (type == 0) {
            layoutAddress.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            btn_noopen.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            btnEmpty.setVisibility(View.VISIBLE);

            btn_empty_image.setBackgroundResource(R.drawable.nowifi);
            btn_empty_top.setText(R.string.nowifitop);
            btn_empty_bottom.setText(R.string.nowifi);

        } else if (type == 3) {
            btnEmpty.setVisibility(View.VISIBLE);

            btn_empty_image.setBackgroundResource(R.drawable.nodata);
            btn_empty_top.setText(R.string.nodatatop);
            btn_empty_bottom.setText(R.string.nodata);
        }
    }

    /**
     * 隐藏全部提示
     */
    public void hideMessage() {
        // Hides every panel and shows the main content again. The success callbacks call it after
        // filling the views.
        layoutAddress.setVisibility(View.GONE);
        btn_noopen.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.GONE);
        relativemessage.setVisibility(View.GONE);
        swipe_refreshlayout.setVisibility(View.VISIBLE);
    }

    /**
     * 自动轮播图片
     */
    public void AutoScrollViewPager_Action() {
        // Sets the carousel height to 300/750 of the screen width. Example: 1080 px wide gives
        // 1080 * 300 / 750 = 432 px tall.
        int mwidth = DeviceUtil.getWidth_px();
        int mwidth_new = mwidth * 300 / 750;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mwidth, mwidth_new);
        layoutPic.setLayoutParams(layoutParams);

        // Adds a page listener that keeps the indicator dots in step with the pager.
        autoScrollViewPager.addOnPageChangeListener(new AutoScrollViewPagerChangeListener());
        autoScrollViewPager.setScrollDurationFactor(3); //控制切换速度
        // Flips the page every 5000 ms. The duration factor of 3 slows each slide animation.
        autoScrollViewPager.setInterval(5000); //控制循环间隔
    }

    /**
     * 填充轮播图
     */
    public void AutoScrollViewPager_FillView() {
        // Rebuilds one dot per advert, with the first dot selected to match setCurrentItem(0).
        addPageIndex(advertModelArrayList.size());//添加指示点
        // An infinite loop makes pager positions run past the advert count. onPageSelected maps
        // them back with a modulo.
        final Adapter_AutoScrollPic adapter_autoScrollViewPager = new Adapter_AutoScrollPic(mActivity, advertModelArrayList).setInfiniteLoop(true);
        // Stores the advert count in the pager's tag. onPageSelected reads it back when choosing
        // the dot.
        autoScrollViewPager.setTag(advertModelArrayList.size());
        autoScrollViewPager.setAdapter(adapter_autoScrollViewPager);
        autoScrollViewPager.startAutoScroll();
        autoScrollViewPager.setStopScrollWhenTouch(true);
        autoScrollViewPager.setCurrentItem(0);
    }


    /**
     * 填充轮播图指示点
     *
     * @param count 指示点数量
     */
    private void addPageIndex(int count) {
        // Removes the dots from a previous fill before adding the new ones.
        layoutIndex.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(mActivity);
            // Each dot is 5 dp square. setMargins takes pixels, so the 5 on each side is in px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.dp2px(5), DeviceUtil.dp2px(5));
            layoutParams.setMargins(5, 0, 5, 0);
            view.setLayoutParams(layoutParams);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.svg_pageindex_sel);
            } else {
                view.setBackgroundResource(R.drawable.svg_pageindex_unsel);
            }
            layoutIndex.addView(view);
        }
    }

    /**
     * 自定义内部类ViewPager切换监听器
     */
    public class AutoScrollViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Reads back the advert count stored as the pager tag in AutoScrollViewPager_FillView.
            int count = Integer.parseInt(autoScrollViewPager.getTag().toString());
            // Skips the update when there are no adverts, which also keeps the modulo below from
            // dividing by zero.
            if (count > 0) {
                // Maps an endless-loop position onto a dot. Example: position 7 with 3 adverts
                // selects dot 7 % 3 = 1.
                int selectIndex = position % count;
                for (int i = 0; i < layoutIndex.getChildCount(); i++) {
                    View view_normal = layoutIndex.getChildAt(i);
                    view_normal.setBackgroundResource(R.drawable.svg_pageindex_unsel);
                }
                View view = layoutIndex.getChildAt(selectIndex);
                view.setBackgroundResource(R.drawable.svg_pageindex_sel);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
