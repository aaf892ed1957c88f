/*
 * Presenter for the order payment screen, with one method for Alipay and one for WeChat. Each
 * shows progress, subscribes to the matching apiStores call with the caller's map, forwards the
 * typed reply or the failure code and message to the view, and hides progress only in onCompleted.
 * These two methods follow the same flow as the payment methods in the errand detail presenter.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillPayContract;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

/**
 * 订单支付
 */
public class ActivityBillPayPresenter extends BasePresenter<ActivityBillPayContract.View> implements ActivityBillPayContract.Presenter {

    /**
     * Attaches the view so mvpView is ready before either payment method runs.
     */
    public ActivityBillPayPresenter(ActivityBillPayContract.View view) {
        attachView(view);
    }

    @Override
    public void payOrderByAlipay(Map<String, String> map) {
        mvpView.showProgress();
        // Returns an AliPayOrderModel, which the view receives as is to start the Alipay step.
        addSubscription(apiStores.payOrderByAlipay(map), new SubscriberCallBack<>(new ApiCallback<AliPayOrderModel>() {
            @Override
            public void onSuccess(AliPayOrderModel model) {
                mvpView.payOrderByAlipaySuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.payOrderByAlipayFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void payOrderByWxpay(Map<String, String> map) {
        mvpView.showProgress();
        // Returns a WeiXinParams holding only result, which the view parses again into the fields
        // of the WeChat payment request.
        addSubscription(apiStores.payOrderByWxpay(map), new SubscriberCallBack<>(new ApiCallback<WeiXinParams>() {
            @Override
            public void onSuccess(WeiXinParams model) {
                mvpView.payOrderByWxpaySuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.payOrderByWxpayFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
