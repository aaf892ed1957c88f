/*
 * Pays an existing order through Alipay or WeChat. Each presenter call takes a string map, and
 * each channel reports through its own callback pair. Alipay answers with an AliPayOrderModel and
 * WeChat with WeiXinParams, and any failure carries a code and message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;

import java.util.Map;

/**
 * 订单支付
 */
public class ActivityBillPayContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void payOrderByAlipaySuccess(AliPayOrderModel model);

        void payOrderByAlipayFail(int code, String msg);

        void payOrderByWxpaySuccess(WeiXinParams model);

        void payOrderByWxpayFail(int code, String msg);
    }

    public interface Presenter {

        void payOrderByAlipay(Map<String, String> map);

        void payOrderByWxpay(Map<String, String> map);
    }
}
