/*
 * Presenter for the address list, with one request to load addresses and one to delete. Both show
 * progress, subscribe to an apiStores call with the caller's map, forward onSuccess or onFailure
 * to the matching view method, and hide progress only in onCompleted. The presenter keeps no list
 * of its own, so after a delete the view must ask for the list again to see the change.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityAddressListContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

/**
 * 收货地址列表
 */
public class ActivityAddressListPresenter extends BasePresenter<ActivityAddressListContract.View> implements ActivityAddressListContract.Presenter {

    /**
     * The view is attached before any request can run, so mvpView is never read before it is set.
     */
    public ActivityAddressListPresenter(ActivityAddressListContract.View view) {
        attachView(view);
    }

    @Override
    public void getAddress(Map<String, String> map) {
        mvpView.showProgress();
        // The reply is a GroupModel whose data list holds the addresses, and the whole GroupModel
        // is passed to the view.
        addSubscription(apiStores.getAddress(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AddressModel>>() {
            @Override
            public void onSuccess(GroupModel<AddressModel> model) {
                mvpView.getAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void deleteAddress(Map<String, String> map) {
        mvpView.showProgress();
        // Delete returns a raw JSONObject, which reaches the view unparsed.
        addSubscription(apiStores.deleteAddress(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.deleteAddressSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.deleteAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
