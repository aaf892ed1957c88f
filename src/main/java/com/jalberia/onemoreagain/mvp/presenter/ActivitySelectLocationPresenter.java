/*
 * Fetches a list of addresses as a GroupModel of AddressModel, using the caller's map as request
 * parameters, and reports the result to the attached view. getAddress shows progress, subscribes
 * through addSubscription, and forwards either the model or the failure code and message.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivitySelectLocationContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 选择收货位置
 */
public class ActivitySelectLocationPresenter extends BasePresenter<ActivitySelectLocationContract.View> implements ActivitySelectLocationContract.Presenter {

    public ActivitySelectLocationPresenter(ActivitySelectLocationContract.View view) {
        attachView(view);
    }

    @Override
    public void getAddress(Map<String, String> map) {
        // Progress opened here is closed only in onCompleted; success and failure just forward
        // their results.
        mvpView.showProgress();
        // The returned group is passed to the view as is, with no filtering or sorting.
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
}
