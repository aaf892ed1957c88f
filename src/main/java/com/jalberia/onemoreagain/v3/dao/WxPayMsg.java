package com.jalberia.onemoreagain.v3.dao;

/**
 * 微信支付参数接口(/app/order/getWechatOrder)的返回数据, result 为支付参数的 JSON 字符串
 * (appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign)
 */
public class WxPayMsg {

    public static class DataBean {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
