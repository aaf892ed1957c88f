/*
 * Couples the errand order detail screen with a presenter that has six requests: loading the
 * detail, cancelling, paying by balance, Alipay or WeChat, and user confirmation. Each request
 * takes a string map and has its own success and failure callback, so the view can react to each
 * action separately.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;

import java.util.Map;

import org.json.JSONObject;

/**
 * 跑腿订单详情
 */
public class ActivityBillDetailErrandContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void getBillDetailSuccess(BillDetailErrandModel model);

        void getBillDetailFail(int code, String msg);

        void cancelOrderSuccess(JSONObject json);

        void cancelOrderFail(int code, String msg);

        /**
         * Balance payment and confirmation answer with plain JSON, while the two third-party
         * channels return typed order parameters.
         */
        void payOrderByBalanceSuccess(JSONObject json);

        void payOrderByBalanceFail(int code, String msg);

        void payOrderByAlipaySuccess(AliPayOrderModel model);

        void payOrderByAlipayFail(int code, String msg);

        void payOrderByWxpaySuccess(WeiXinParams model);

        void payOrderByWxpayFail(int code, String msg);

        void userAffirmSuccess(JSONObject json);

        void userAffirmFail(int code, String msg);
    }

    public interface Presenter {

        void getBillDetail(Map<String, String> map);

        void cancelOrder(Map<String, String> map);

        void payOrderByBalance(Map<String, String> map);

        void payOrderByAlipay(Map<String, String> map);

        void payOrderByWxpay(Map<String, String> map);

        void userAffirm(Map<String, String> map);
    }
}
