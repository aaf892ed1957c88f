/*
 * Handles the network calls for the take-out order detail screen. Loading the detail, cancelling,
 * confirming, reminding and a location refresh each send the caller's map to one apiStores
 * endpoint through addSubscription and report success or failure to the matching view callback.
 * The first four show progress before the request and hide it only in onCompleted, while
 * autoRefreashBaidu never touches the progress indicator. Cancel, confirm and remind pass the raw
 * JSONObject response to the view without reading it.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillDetailTakeOutContract;
import com.jalberia.onemoreagain.mvp.model.BaiduNotifyModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityBillDetailTakeOutPresenter extends BasePresenter<ActivityBillDetailTakeOutContract.View> implements ActivityBillDetailTakeOutContract.Presenter {

    public ActivityBillDetailTakeOutPresenter(ActivityBillDetailTakeOutContract.View view) {
        attachView(view);
    }

    @Override
    public void getBillDetail(Map<String, String> map) {
        mvpView.showProgress();
        // The parsed BillDetailTakeOutModel is handed over as received, with no filtering or
        // caching here; each call issues a fresh request.
        addSubscription(apiStores.getBillDetailTakeOut(map), new SubscriberCallBack<>(new ApiCallback<BillDetailTakeOutModel>() {
            @Override
            public void onSuccess(BillDetailTakeOutModel model) {
                mvpView.getBillDetailSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getBillDetailFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void cancelOrder(Map<String, String> map) {
        mvpView.showProgress();
        // The caller's map is sent unchanged, so the keys identifying the order are whatever the
        // caller put in it.
        addSubscription(apiStores.cancelOrder(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.cancelOrderSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.cancelOrderFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void userAffirm(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.userAffirm(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.userAffirmSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.userAffirmFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void doRemind(Map<String, String> map) {
        mvpView.showProgress();
        // Same shape as cancelOrder and userAffirm, differing only in endpoint and view callbacks.
        addSubscription(apiStores.doRemind(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.doRemindSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doRemindFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void autoRefreashBaidu(Map<String, String> map) {
        // Prints a marker line to standard output on every call, then requests the location
        // through getLocation. No progress is shown, so repeated calls do not bring up a loading
        // indicator.
        System.out.println("-----------------------------action get");
        addSubscription(apiStores.getLocation(map), new SubscriberCallBack<>(new ApiCallback<BaiduNotifyModel>() {
            @Override
            public void onSuccess(BaiduNotifyModel model) {
                mvpView.autoRefreashBaiduSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure only forwards the code and message; nothing is retried here.
                mvpView.autoRefreashBaiduFail(code, msg);
            }

            // Empty: no progress was shown, so there is nothing to hide on completion.
            @Override
            public void onCompleted() {

            }
        }));
    }
}
