/*
 * Handles report-class updates and resource uploads for the report screen. Each request shows the
 * view's progress indicator, calls an inherited apiStores endpoint and forwards the result to the
 * attached view. The indicator is hidden inside both onSuccess and onFailure; the onCompleted
 * callbacks are left empty.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityReportContract;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import okhttp3.RequestBody;

public class ActivityReportPresenter extends BasePresenter<ActivityReportContract.View> implements ActivityReportContract.Presenter{
    public ActivityReportPresenter(ActivityReportContract.View view){
        attachView(view);
    }

    @Override
    public void getReportClasss() {

    }

    @Override
    public void udpateReportClasss(Map<String, String> map) {
        mvpView.showProgress();
        // The response is typed as Object and discarded. The view is only told that the update
        // succeeded, with no data.
        addSubscription(apiStores.udpateReportClasss(map),new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.udpateReportClasssSuccess();
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.udpateReportClasssFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

	/*上传資源*/
    @Override
    public void uploadResource(RequestBody image, Map<String, String> params) {
        mvpView.showProgress();

        // The image body and parameter map are passed as-is to apiStores.uploadResource. Building
        // the RequestBody, including its media type, is up to the caller.
        addSubscription(apiStores.uploadResource(image,params),new SubscriberCallBack<>(new ApiCallback<ResourceModel>() {
            @Override
            public void onSuccess(ResourceModel model) {
                mvpView.uploadResourceSuccess(model);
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

    /*上传資源*/
    @Override
    public void uploadResourceInt(RequestBody image, Map<String, String> params) {
        mvpView.showProgress();

        // Uses the same endpoint and the same arguments as uploadResource, but reports through the
        // view's Int-suffixed callbacks. This lets the view tell this upload's result apart from
        // the other one's.
        addSubscription(apiStores.uploadResource(image,params),new SubscriberCallBack<>(new ApiCallback<ResourceModel>() {
            @Override
            public void onSuccess(ResourceModel model) {
                mvpView.uploadResourceSuccessInt(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.uploadResourceFailInt(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
