/*
 * Shows a Baidu map centred on the device's position, with buttons that open the distribution
 * screen or locate again. initView, run from onActivityCreated, sets up the map layer, a
 * LocationClient with its listener, and a progress dialog. MyLocationListener draws each fix on
 * the map and then stops the client, so each start yields one fix. The MapView follows the
 * fragment lifecycle through onResume, onPause and onDestroy, while the location client and dialog
 * are released in onDestroyView. The presenter reports progress and employ results back through
 * the View contract methods.
 */
package com.jalberia.onemoreagain.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_Distribution;
import com.jalberia.onemoreagain.mvp.contract.FragmentTab1Contract;
import com.jalberia.onemoreagain.mvp.model.EmployModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab1Presenter;
import com.jalberia.onemoreagain.utils.base.MvpFragment;

public class Fragment_Tab1 extends MvpFragment<FragmentTab1Presenter> implements FragmentTab1Contract.View {

    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.title)
    TextView title;

    private BaiduMap mBaiduMap;
    //定位
    private LocationClient mLocationClient = null;
    /**
     * Created with the fragment, so the same listener instance is registered in initView and
     * unregistered in onDestroyView.
     */
    private BDLocationListener myListener = new MyLocationListener();
    /**
     * Built in initView and shared by showProgress, hideProgress and onDestroyView, so it must
     * exist before the presenter asks for progress.
     */
    private MaterialDialog mDialog;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View thisview = inflater.inflate(R.layout.fragment_tab1, null);
        super.onViewCreated(thisview, savedInstanceState);
        return thisview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, which the LocationClient and the dialog builder need
        // through getActivity().
        initView();
        getData();
    }

    private void initView() {

        title.setText(getString(R.string.app_name));
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode does not move the map with the user, so centring is done by hand in the
        // listener; the direction arrow is on and the null marker keeps the default icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // 定位初始化
        mLocationClient = new LocationClient(getActivity());
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.
                Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // bd09ll is the coordinate system the Baidu map draws in, so the fix can go straight into
        // setMyLocationData.
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setOpenGps(true);
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
        // Requests a fix; the listener stops the client again after the first one arrives.
        mLocationClient.start();

        // Locating still runs without GPS; the toast only advises turning it on.
        if (!DeviceUtil.isGPSOpen()) {
            toastShow("打开GPS，定位更准确");
        }

        mDialog = new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("正在加载...")
                .progress(true, 0)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs the fragment lifecycle forwarded to it: resume and pause here, destroy
        // in onDestroy after the view teardown.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before stopping keeps any late fix from reaching the listener once the
        // view is being torn down.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        mDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bmapView.onDestroy();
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
    public void getEmploySuccess(GroupModel<EmployModel> model) {

    }

    @Override
    public void getEmployFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    protected FragmentTab1Presenter createPresenter() {
        return new FragmentTab1Presenter(this);
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on every callback makes each start() deliver a single fix; btn_location
            // calls start() again for a new one.
            mLocationClient.stop();
            // A null fix or an unbound map view leaves the map unchanged.
            if (location == null || bmapView == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            mBaiduMap.setMyLocationData(locData);
            MapStatus.Builder builder = new MapStatus.Builder();
            // Keeps the user's current zoom and only moves the centre to the new fix.
            builder.zoom(mBaiduMap.getMapStatus().zoom);
            builder.target(new LatLng(location.getLatitude(),
                    location.getLongitude()));
            //改变地图状态
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @OnClick({R.id.btn_distribution,R.id.btn_location})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_distribution:
                startActivity(new Intent(getActivity(),Activity_Distribution.class));
                break;
            case R.id.btn_location:
                // Restarts the client that the listener stopped, which yields one more fix and
                // recentres the map.
                mLocationClient.start();
                if (!DeviceUtil.isGPSOpen()) {
                    toastShow("打开GPS，定位更准确");
                }
                break;
        }
    }

    private void getData() {
    }

}
