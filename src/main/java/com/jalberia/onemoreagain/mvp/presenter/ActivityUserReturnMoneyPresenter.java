/*
 * Submits a return request with the caller's map and reports the reply to the attached view.
 * doUserReturn shows progress, subscribes apiStores.userReturn through addSubscription, and
 * forwards the raw JSONObject or the failure code and message.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityUserReturnMoneyContract;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

/**
 * 申请退款
 */
public class ActivityUserReturnMoneyPresenter extends BasePresenter<ActivityUserReturnMoneyContract.View> implements ActivityUserReturnMoneyContract.Presenter {

    public ActivityUserReturnMoneyPresenter(ActivityUserReturnMoneyContract.View view) {
        attachView(view);
    }

    @Override
    public void doUserReturn(Map<String, String> map) {
        mvpView.showProgress();
        // The presenter method is doUserReturn while the API call is userReturn; the view
        // callbacks follow the presenter's name. Progress closes only in onCompleted.
        addSubscription(apiStores.userReturn(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.doUserReturnSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doUserReturnFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
