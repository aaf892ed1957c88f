/*
 * Presenter for the errand order detail screen. It loads the detail, cancels the order, pays by
 * balance, Alipay or WeChat, and confirms the order. Every method follows the same shape: show
 * progress, subscribe to one apiStores call with the caller's map, forward onSuccess and onFailure
 * to the matching view method, and hide progress in onCompleted. The presenter keeps no state of
 * its own, so each call stands alone and the methods need no particular order.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillDetailErrandContract;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

/**
 * 跑腿订单详情
 */
public class ActivityBillDetailErrandPresenter extends BasePresenter<ActivityBillDetailErrandContract.View> implements ActivityBillDetailErrandContract.Presenter {

    /**
     * Attaching in the constructor sets mvpView before any of the six request methods can use it.
     */
    public ActivityBillDetailErrandPresenter(ActivityBillDetailErrandContract.View view) {
        attachView(view);
    }

    @Override
    public void getBillDetail(Map<String, String> map) {
        mvpView.showProgress();
        // Uses getBillDetailErrand, the errand detail call, and hands the parsed
        // BillDetailErrandModel straight to the view.
        addSubscription(apiStores.getBillDetailErrand(map), new SubscriberCallBack<>(new ApiCallback<BillDetailErrandModel>() {
            @Override
            public void onSuccess(BillDetailErrandModel model) {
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
        // Cancel returns a raw JSONObject, which the view receives unparsed.
        addSubscription(apiStores.cancelOrder(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.cancelOrderSuccess(json);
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
    public void payOrderByBalance(Map<String, String> map) {
        mvpView.showProgress();
        // Balance payment replies with a plain JSONObject, while the Alipay and WeChat calls below
        // return typed models for the client-side payment step.
        addSubscription(apiStores.payOrderByBalance(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.payOrderByBalanceSuccess(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.payOrderByBalanceFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void payOrderByAlipay(Map<String, String> map) {
        mvpView.showProgress();
        // The Alipay reply arrives as an AliPayOrderModel, and the view gets it as is for the
        // payment step.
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
        // The WeChat reply arrives as a WeiXinParams that holds only result, so the view must
        // parse result again before building the payment request.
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

    @Override
    public void userAffirm(Map<String, String> map) {
        mvpView.showProgress();
        // Same flow as cancelOrder; only the apiStores call and the view callbacks differ.
        addSubscription(apiStores.userAffirm(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                mvpView.userAffirmSuccess(json);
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
}
