/*
 * Loads three lists for a province, city and area picker, each as a GroupModel of AreaModel with
 * parameters from the caller's map. The three methods are identical apart from the apiStores call
 * and the view callbacks they use. Each shows progress, subscribes through addSubscription,
 * forwards the result or the failure code and message, and hides progress in onCompleted. The
 * presenter stores no selection, so any parent choice the server needs has to travel in the map
 * the view passes to the next call.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivitySelectAreaContract;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 选择省市区
 */
public class ActivitySelectAreaPresenter extends BasePresenter<ActivitySelectAreaContract.View> implements ActivitySelectAreaContract.Presenter {

    public ActivitySelectAreaPresenter(ActivitySelectAreaContract.View view) {
        attachView(view);
    }

    @Override
    public void getProvinceList(Map<String, String> map) {
        // Nothing in this class cancels an earlier request when another level is loaded, so
        // several can be in flight at once, each closing progress in its own onCompleted.
        mvpView.showProgress();
        addSubscription(apiStores.getProvinceList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AreaModel>>() {
            @Override
            public void onSuccess(GroupModel<AreaModel> model) {
                mvpView.getProvinceListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getProvinceListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getCityList(Map<String, String> map) {
        mvpView.showProgress();
        // Same callback shape as getProvinceList; only the endpoint and the City view methods
        // differ.
        addSubscription(apiStores.getCityList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AreaModel>>() {
            @Override
            public void onSuccess(GroupModel<AreaModel> model) {
                mvpView.getCityListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getCityListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getAreaList(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getAreaList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AreaModel>>() {
            @Override
            public void onSuccess(GroupModel<AreaModel> model) {
                mvpView.getAreaListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getAreaListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
