/*
 * Lets the user pick a place and hands it back to the caller as a parcelable "locationModel" extra
 * with RESULT_OK. The place can be their own position from a one-shot location fix, a saved
 * address, or a point of interest found nearby or by keyword in a city. A location fix fills
 * myLocal and the city, then either loads saved addresses through the presenter or goes straight
 * to doSearch. Each search result lands in onGetPoiResult, and showData rebuilds the grouped list
 * from myLocal, myAddressList and searchList. pagesNum is shared by every search: it is reset to 0
 * for a fresh query and raised by the footer pull for the next page, and a picked row lacking
 * province or area is completed by reverse geocoding before it is returned.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_SelectLocation;
import com.jalberia.onemoreagain.mvp.contract.ActivitySelectLocationContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LocationModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySelectLocationPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as its own listener for list clicks, pull-to-refresh, location fixes, POI search and
 * geocoding, all registered in onCreate.
 */
public class Activity_SelectLocation extends MvpActivity<ActivitySelectLocationPresenter> implements ActivitySelectLocationContract.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, BDLocationListener, OnGetPoiSearchResultListener, OnGetGeoCoderResultListener {


    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_right)
    Button btnBarRight;
    @BindView(R.id.txt_key)
    EditText txtKey;
    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.btn_empty)
    ImageButton btnEmpty;
    @BindView(R.id.lbl_city)
    TextView lblCity;
    @BindView(R.id.btn_clear_key)
    ImageButton btnClearKey;

    /**
     * Groups shown by the adapter; showData clears and refills this same list instance, which the
     * adapter was built with, so notifyDataSetChanged picks up the new rows.
     */
    private ArrayList<GroupModel<LocationModel>> listModels;
    private Adapter_SelectLocation listAdapter;

    /**
     * Read from the "isForAddressSel" intent extra; when true the add-address button is hidden and
     * a location fix skips loading saved addresses.
     */
    private Boolean isForAddressSel=false;//是否为选择地址（收货地址使用），不需要新增地址操作

    //自动定位使用
    private LocationClient mLocationClient = null;
    // 搜索相关
    private PoiSearch mPoiSearch = null;
    /**
     * Set by a location fix or by the city picker; a keyword search cannot run while it is null.
     */
    private String city;

    /**
     * Zero-based page index passed to both kinds of POI search; 0 also tells onGetPoiResult to
     * drop earlier pages instead of appending.
     */
    private int pagesNum=0;

    /**
     * Until the first location fix it is an empty place with no city, which showData shows as the
     * "打开GPS" row. An empty-key search and showData both read it.
     */
    private LocationModel myLocal = new LocationModel();
    /**
     * Nearby or keyword results, accumulated across pages until a page-0 result clears it.
     */
    private GroupModel<LocationModel> searchList;
    /**
     * Saved addresses converted to rows; shown only while the key is empty and it has at least one
     * entry.
     */
    private GroupModel<LocationModel> myAddressList;

    private String province;

    /**
     * Indeterminate loading dialog; showProgress shows it, and showData or a failed address load
     * hides it.
     */
    private MaterialDialog mDialog;

    /**
     * The row the user tapped, kept until the reverse geocode callback fills in its area, city and
     * province.
     */
    private LocationModel theLcationModel;//当前选择的地址
    private GeoCoder geoCoder;//逆地址解析
    /**
     * Set by showData: true once the own-location row has a city; onChildClick uses it to keep the
     * placeholder row from being returned.
     */
    private boolean ishaveOpenNowPosition;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A 0x1111 message sent through this handler, which the list adapter is also given,
            // starts a new location fix and gives the same one-off GPS hint as onCreate.
            if (msg.what == 0x1111) {
                mLocationClient.start();

                // The hint shows only while GPS is off and the stored GPSShowed flag reads empty;
                // writing "1" keeps it from showing again.
                String GPSShowed = FileUtil.readSharedString("xiayidan_client_system", "GPSShowed");
                if (!DeviceUtil.isGPSOpen()&&GPSShowed.equals("")) {
                    toastShow("打开GPS，定位更准确");
                    FileUtil.writeShared("xiayidan_client_system", "1", "GPSShowed");
                }

            }
        }
    };
    /**
     * Both location permissions are requested together under request code 321, which
     * onRequestPermissionsResult matches.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectlocation);
        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));

        //绑定标题栏按钮的显示
        title.setText("定位地址");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        btnBarRight.setText("新增地址");

        mDialog=new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0).build();

        myAddressList = new GroupModel<>();
        searchList = new GroupModel<>();

        // The extras bundle may be absent, in which case the activity runs in the default mode
        // with the add-address button visible.
        Bundle bundle=this.getIntent().getExtras();
        if(bundle != null) {
            isForAddressSel = bundle.getBoolean("isForAddressSel");
            if (isForAddressSel) {
                btnBarRight.setVisibility(View.INVISIBLE);
            }
        }

         //pulltorefresh
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);

        // The list and the empty-state button both stay hidden until the first showData decides
        // which one to show.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.GONE);

        //list
        listModels = new ArrayList<>();
        listAdapter = new Adapter_SelectLocation(this, listModels, handler);
        list.setAdapter(listAdapter);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        //逆地址解析
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

         //region  自动定位模块
        ishaveOpenNowPosition=false;
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(this);
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        // Asks for a high-accuracy fix with address details, so onReceiveLocation can read
        // province, city, district and street.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);
        //可选，默认false,设置是否使用gps
        option.setEnableSimulateGps(false);
        //可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        option.setCoorType("bd09ll");
        //可选，默认gcj02，设置返回的定位结果坐标系

        mLocationClient.setLocOption(option);

        //endregion

        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
            // Without permission the client is not started here; onRequestPermissionsResult starts
            // it once access is granted.
            ActivityCompat.requestPermissions(this, permissions, 321);
        } else {
            mLocationClient.start();
            String GPSShowed = FileUtil.readSharedString("xiayidan_client_system", "GPSShowed");
            if (!DeviceUtil.isGPSOpen()&&GPSShowed.equals("")) {
                toastShow("打开GPS，定位更准确");
                FileUtil.writeShared("xiayidan_client_system", "1", "GPSShowed");
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are removed first so a queued 0x1111 cannot restart the client
        // after it is stopped.
        handler.removeCallbacksAndMessages(null);
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.stop();
        mPoiSearch.destroy();
        mSearch.destroy();
        super.onDestroy();
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    @Override
    public void getAddressSuccess(GroupModel<AddressModel> data) {
        // Each saved address becomes a type-1 row titled with its street address, with province
        // and city joined as its address, e.g. province "A" and city "B" give "AB"; the group is
        // cleared first so repeated loads do not duplicate rows.
        ArrayList<AddressModel> addressModels=data.getData();
        myAddressList.getData().clear();
        myAddressList.setTitle("常用地址");
        for (int i=0;i<addressModels.size();i++){
            AddressModel addressModel=addressModels.get(i);
            LocationModel locationModel=new LocationModel();
            locationModel.setProvince(addressModel.getProvince());
            locationModel.setCity(addressModel.getCity());
            locationModel.setArea(addressModel.getArea());

            locationModel.setTitle(addressModel.getAddress());
            locationModel.setAddress(addressModel.getProvince() + addressModel.getCity());
            locationModel.setLat(addressModel.getLatitude());
            locationModel.setLng(addressModel.getLongitude());
            locationModel.setType(1);

            myAddressList.getData().add(locationModel);
        }
        // A fresh page-0 search follows, and its result triggers the showData that displays saved
        // addresses and results together.
        pagesNum = 0;
        doSearch();
    }


    @Override
    public void getAddressFail(int errorCode, String message) {
        // The dialog is hidden here because no search follows on the offline branch, so showData
        // will not hide it.
        hideProgress();

        if(MyApplication.isOutOfLine(errorCode)) {//下线
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(message);
            // Other failures still run the search, so results are shown without saved addresses.
            pagesNum = 0;
            doSearch();
        }
    }

    //region mvp
    @Override
    protected ActivitySelectLocationPresenter createPresenter() {
        return new ActivitySelectLocationPresenter(this);
    }


    //endregion

    //region control event
    @OnTextChanged(value = R.id.txt_key, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtKeyTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the key only hides the clear button; no search runs, so the list keeps its
        // current groups until the next refresh or search.
        if (txtKey.getText().toString().equals("")) {
            btnClearKey.setVisibility(View.GONE);
        } else {
            if(btnClearKey.getVisibility() != View.VISIBLE) {
                btnClearKey.setVisibility(View.VISIBLE);
            }

            // Every edit with a non-empty key restarts at page 0, so each keystroke sends a new
            // city search.
            pagesNum = 0;
            doSearch();
        }
    }

    @OnFocusChange({R.id.txt_key})
    public void onFocusChange(View view, boolean hasFocus) {
        // Reads focus from the view itself rather than the hasFocus argument; the clear button
        // shows only when the field is focused and not empty.
        if (view.hasFocus()) {
            if (!((TextView) view).getText().toString().equals("")) {
                switch (view.getId()) {
                    case R.id.txt_key:
                        btnClearKey.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (view.getId()) {
                case R.id.txt_key:
                    btnClearKey.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @OnEditorAction({R.id.txt_key})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.txt_key:
               // Done resends the current query at the current pagesNum, without resetting it to
               // 0.
               if(actionId== EditorInfo.IME_ACTION_DONE){
                   doSearch();
               }
                break;

            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
    //endregion

    @OnClick({R.id.btn_bar_left, R.id.layout_city, R.id.btn_bar_right, R.id.btn_clear_key, R.id.btn_empty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                // The title-bar back button reports RESULT_CANCELED, while the system back key
                // reports 100 in onBackPressed.
                setResult(RESULT_CANCELED);
                this.finish();
                break;
            case R.id.layout_city:
                Intent intent = new Intent(this, Activity_SelectCity.class);
                // Request code 1 is matched in onActivityResult, where the chosen city is read
                // from the "data" extra.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_bar_right:
                // Adding an address needs a login token; without one the user is sent to the login
                // screen instead.
                if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                    toastShow("请先登录");
                    Intent intent1 = new Intent(this, Activity_Login.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, Activity_AddressList.class);
                    startActivity(intent1);
                }
                break;
            case R.id.btn_clear_key:
                // Emptying the text fires ontxtKeyTextChanged, which hides this button.
                txtKey.setText("");
                break;
            case R.id.btn_empty:
                // Retries the location fix; onReceiveLocation stops the client again after one
                // result.
                mLocationClient.start();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        setResult(100);
        super.onBackPressed();
    }

    //region Function Method

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1 is handled: the picked city replaces the current one and
        // a page-0 search runs, which for a non-empty key searches that city.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            city = bundle.getString("data");
                            lblCity.setText(city);
                            pagesNum = 0;
                            doSearch();
                        }
                        break;
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    //endregion

    //region listview event

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Consuming group clicks keeps every group expanded as showData left it.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // With an empty key and no located city, group 0 holds the placeholder row, and tapping it
        // only shows a hint; the title check keeps this from matching when a typed key makes group
        // 0 the search results.
        if (!ishaveOpenNowPosition
                && groupPosition == 0
                && listModels.get(0).getTitle().equals("获取地址失败")) {
            toastShow("打开GPS获取当前位置");
        } else {

            // POI rows carry no province or area, so they always go through reverse geocoding; a
            // fix or saved address with both set is returned at once.
            theLcationModel=listModels.get(groupPosition).getData().get(childPosition);

            //有区和省，不需再进行逆编码
            if(theLcationModel.getArea() == null
                    || theLcationModel.getArea().length() ==0
                    || theLcationModel.getProvince() == null
                    || theLcationModel.getProvince().length() == 0){

                LatLng ptCenter = new LatLng(theLcationModel.getLat(), theLcationModel.getLng());
                // The result arrives in onGetReverseGeoCodeResult, which completes the row and
                // finishes the activity.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter).newVersion(1));

            }else {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("locationModel", theLcationModel);
                intent.putExtras(bundle);
                this.setResult(RESULT_OK, intent);//提交result

                this.finish();


            }
        }
        return false;
    }


    //endregion

    //region pulltorefreshview
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Loads the next page; onGetPoiResult appends it because pagesNum is above 0.
        pagesNum += 1;
        doSearch();
    }
    //endregion

    //region pulltorefreshview
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Starts over at page 0, so earlier results are cleared when the new ones arrive.
        pagesNum = 0;
        doSearch();
    }
    //endregion

    //region  自动定位模块

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping at once makes each start() yield a single fix.
        mLocationClient.stop();
        //免登录或者选址时，不进行地址获取
        province = location.getProvince();
        city = location.getCity();

        lblCity.setText(city);//需要前置

        // A new type-0 row replaces the placeholder; its title joins street and street number,
        // e.g. street "X" and number "5" give "X5".
        LocationModel myLocal = new LocationModel();
        myLocal.setProvince(location.getProvince());
        myLocal.setCity(location.getCity());
        myLocal.setArea(location.getDistrict());
        myLocal.setTitle(location.getAddress().street + location.getAddress().streetNumber);
        myLocal.setAddress(province + city);
        myLocal.setLat(location.getLatitude());
        myLocal.setLng(location.getLongitude());
        myLocal.setType(0);
        this.myLocal = myLocal;

        // Saved addresses load only for a logged-in user outside address-selection mode, and
        // getAddressSuccess or getAddressFail then starts the search; without a network the method
        // returns and no list is shown.
        if (!MyApplication.getInstance().getUser_2().getToken().isEmpty()&&!isForAddressSel) {
            // 已登录且非选址
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
                return;
            }

            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();

            mvpPresenter.getAddress(params);

        }else{//未登录,进行地图地址获取
            pagesNum = 0;
            doSearch();
        }

    }
    //endregion

    //region poi search  模块
    @Override
    public void onGetPoiResult(PoiResult res) {
        // A null or failed result leaves searchList as it was, but showData still runs to end the
        // refresh indicators.
        if (res != null && res.error == SearchResult.ERRORNO.NO_ERROR) {
            // Page 0 starts a new result set; later pages append to it.
            if (pagesNum == 0) {
                searchList.getData().clear();
            }
            // The group title follows the key as it reads now, not as it read when the search was
            // sent.
            if (txtKey.getText().toString().isEmpty()) {
                searchList.setTitle("附近地址");
            } else {
                searchList.setTitle("搜索结果");
            }
            for (int i = 0; i < res.getAllPoi().size(); i++) {
                PoiInfo poiInfo = res.getAllPoi().get(i);


                LocationModel locationModel = new LocationModel();


                // POIs missing city, name, address or coordinates are skipped, so a page can add
                // fewer rows than it returned.
                if(poiInfo.city == null
                        || poiInfo.name == null
                        || poiInfo.address == null
                        || poiInfo.location == null){
                    continue;
                }


                locationModel.setCity(poiInfo.city);
                locationModel.setTitle(poiInfo.name);
                locationModel.setAddress(poiInfo.address);
                locationModel.setLat(poiInfo.location.latitude);
                locationModel.setLng(poiInfo.location.longitude);

                locationModel.setType(1);

                searchList.getData().add(locationModel);

            }
        }
        showData();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Detail and indoor results add no rows; they only redraw the list.
        showData();
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        showData();
    }

    private void doSearch() {
        String currentKey=txtKey.getText().toString();
        if (currentKey.isEmpty()) {
            // With an empty key this is a nearby "美食" search within 1000 m of myLocal, nearest
            // first. With a key it is a city search, which needs a city.
            PoiNearbySearchOption option = new PoiNearbySearchOption()
                    .keyword("美食")
                    .sortType(PoiSortType.distance_from_near_to_far)
                    .location(myLocal.getLatLng())
                    .radius(1000)
                    .pageNum(pagesNum);
            mPoiSearch.searchNearby(option);
        } else {

            // Without a city the keyword search is dropped with a hint, and no result callback
            // follows.
            if(city == null){
                toastShow("请选择城市");
                return;
            }

            PoiCitySearchOption option=new PoiCitySearchOption()
                    .city(city)
                    .keyword(currentKey)
                    .pageNum(pagesNum);
            mPoiSearch.searchInCity(option);
        }
    }

    private void showData() {
        // Groups are rebuilt in a fixed order: own location and saved addresses, both only for an
        // empty key, then search results; e.g. an empty key, a located city, two saved addresses
        // and five nearby POIs give three groups of 1, 2 and 5 rows.
        listModels.clear();
        if (txtKey.getText().toString().isEmpty()) {
            GroupModel<LocationModel> modelGroupModel = new GroupModel<LocationModel>();
            // No city means no fix has arrived, so the shared placeholder row is relabelled as a
            // retry hint.
            if (myLocal.getCity() == null) {
                ishaveOpenNowPosition = false;

                // The label reports no city only when neither a fix nor the picker has set one.
                if(city == null){

                    lblCity.setText("暂无城市");
                }

                modelGroupModel.setTitle("获取地址失败");
                myLocal.setTitle("打开GPS");
                myLocal.setAddress("重新获取地址");
            } else {
                ishaveOpenNowPosition = true;
                modelGroupModel.setTitle("当前地址");
            }
            modelGroupModel.getData().add(myLocal);
            listModels.add(modelGroupModel);

            if(myAddressList.getData().size() > 0){
                listModels.add(myAddressList);
            }
        }
        // Search results are added regardless of the key, so they appear alone while a keyword is
        // typed.
        if (searchList.getData().size() > 0) {
            listModels.add(searchList);
        }
        listAdapter.notifyDataSetChanged();
        // Every group is expanded after each rebuild, and onGroupClick keeps them open.
        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }


        // Both indicators are completed because this runs after any search, whether a header pull,
        // a footer pull or neither started it.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:"

                + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm")
        );

        hideProgress();
        // The list can be empty only with a non-empty key and no results, since an empty key
        // always adds the own-location group.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
            toastShow("打开GPS，定位更准确");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permissions passed with the result; if they are granted the fix starts just
        // as in onCreate.
        if (requestCode == 321) {
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                mLocationClient.start();
                String GPSShowed = FileUtil.readSharedString("xiayidan_client_system", "GPSShowed");
                if (!DeviceUtil.isGPSOpen()&&GPSShowed.equals("")) {
                    toastShow("打开GPS，定位更准确");
                    FileUtil.writeShared("xiayidan_client_system", "1", "GPSShowed");
                }
            } else {

                // Without location, a logged-in user with a network still gets saved addresses,
                // after which getAddressSuccess runs a search.
                if (!MyApplication.getInstance().getUser_2().getToken().isEmpty()) {

                    if(!NetworkHelper.checkNetWorkStatus()){

                        toastShow("无法获取定位权限，数据无法加载");
                    }else {
                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();

                        mvpPresenter.getAddress(params);
                    }
                } else {


                    toastShow("无法获取定位权限，数据无法加载");
                }
            }
        }
    }
    //endregion

    //region 逆地址解析
    private GeoCoder mSearch; // 逆地址解析搜索模块
    /**
     * Only reverse geocoding is requested, so this forward-geocoding callback has nothing to do.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    /**
     * On failure the activity stays open so another row can be tapped.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        //解析结果

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //获取地址信息失败
            toastShow("获取地址信息失败");
            return;
        }


        // The tapped row object itself is updated, so the same entry in the list now holds these
        // fields too.
        theLcationModel.setArea(result.getAddressDetail().district);
        theLcationModel.setCity(result.getAddressDetail().city);
        theLcationModel.setProvince(result.getAddressDetail().province);


        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("locationModel", theLcationModel);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);//提交result

        this.finish();//销毁当前activity
    }
    //endregion



}
