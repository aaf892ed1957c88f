/*
 * Handles the network calls for the take-out evaluation screen. Submitting an evaluation and
 * uploading a resource each send their input to an apiStores endpoint via addSubscription and
 * report back through view callbacks. Submission hides progress in onCompleted. Both upload
 * methods instead hide it inside onSuccess and onFailure and leave onCompleted empty.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillEvaluateTakeOutContract;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ActivityBillEvaluateTakeOutPresenter extends BasePresenter<ActivityBillEvaluateTakeOutContract.View> implements ActivityBillEvaluateTakeOutContract.Presenter {

    public ActivityBillEvaluateTakeOutPresenter(ActivityBillEvaluateTakeOutContract.View view) {
        attachView(view);
    }

    @Override
    public void submitTakeoutEvaluate(Map<String, String> map) {
        mvpView.showProgress();
        // The JSONObject reply is forwarded as is; nothing here checks its content.
        addSubscription(apiStores.submitTakeoutEvaluate(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {

                mvpView.submitTakeoutEvaluateSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.submitTakeoutEvaluateFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void uploadResource(RequestBody phone, Map<String, String> name) {
        mvpView.showProgress();
        addSubscription(apiStores.uploadResource(phone, name), new SubscriberCallBack<>(new ApiCallback<ResourceModel>() {
            @Override
            public void onSuccess(ResourceModel model) {
                mvpView.uploadResourceSuccess(model);
                // Progress is hidden after the view callback runs, so the view handles the result
                // while the indicator is still up.
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.uploadResourceFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Same upload request as uploadResource; only the view callbacks differ, letting the view
     * handle results from the two entry points separately.
     */
    @Override
    public void uploadResourceInt(RequestBody phone, Map<String, String> name) {
        mvpView.showProgress();
        addSubscription(apiStores.uploadResource(phone, name), new SubscriberCallBack<>(new ApiCallback<ResourceModel>() {
            @Override
            public void onSuccess(ResourceModel model) {
                mvpView.uploadResourceSuccessInt(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.uploadResourceFailInt(code, msg);
                // Failure hides progress too, so the indicator clears whichever way the request
                // ends, provided one of these two callbacks runs.
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
