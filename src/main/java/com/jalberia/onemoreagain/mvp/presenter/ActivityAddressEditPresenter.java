/*
 * Presenter for the address form. Each method shows progress, passes the caller's map to the
 * matching apiStores call through addSubscription, and forwards success or failure to the view
 * method of the same name. Progress is hidden only in onCompleted.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityAddressEditContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 收货地址新增、修改
 */
public class ActivityAddressEditPresenter extends BasePresenter<ActivityAddressEditContract.View> implements ActivityAddressEditContract.Presenter {

    /**
     * The view is attached in the constructor, so mvpView is set before any request method uses
     * it.
     */
    public ActivityAddressEditPresenter(ActivityAddressEditContract.View view) {
        attachView(view);
    }

    @Override
    public void addAddress(Map<String, String> map) {
        mvpView.showProgress();
        // The map goes through unchanged, so its keys must be the request fields the address API
        // expects.
        addSubscription(apiStores.addAddress(map), new SubscriberCallBack<>(new ApiCallback<AddressModel>() {
            @Override
            public void onSuccess(AddressModel model) {
                mvpView.addAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure path only reports code and message; it does not hide progress
                // itself, which is left to onCompleted.
                mvpView.addAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void updateAddress(Map<String, String> map) {
        // Same flow as addAddress, with the update call and the update callbacks on the view.
        mvpView.showProgress();
        addSubscription(apiStores.updateAddress(map), new SubscriberCallBack<>(new ApiCallback<AddressModel>() {
            @Override
            public void onSuccess(AddressModel model) {
                mvpView.updateAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.updateAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
