/*
 * Presenter that submits one errand review. It shows progress, sends the caller's map through
 * apiStores.submitErrandEvaluate, forwards success or failure to the view, and hides progress in
 * onCompleted.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillEvaluateErrandContract;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

/**
 * 跑腿评价
 */
public class ActivityBillEvaluateErrandPresenter extends BasePresenter<ActivityBillEvaluateErrandContract.View> implements ActivityBillEvaluateErrandContract.Presenter {

    /**
     * The view must be attached here, before submitErrandEvaluate reads mvpView.
     */
    public ActivityBillEvaluateErrandPresenter(ActivityBillEvaluateErrandContract.View view) {
        attachView(view);
    }

    @Override
    public void submitErrandEvaluate(Map<String, String> map) {
        mvpView.showProgress();
        // The reply is a raw JSONObject passed to the view unparsed; the map must already hold
        // every review field, because nothing is added or checked here.
        addSubscription(apiStores.submitErrandEvaluate(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.submitErrandEvaluateSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.submitErrandEvaluateFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
