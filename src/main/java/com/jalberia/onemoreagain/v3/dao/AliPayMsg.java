/*
 * DataBean exposes only result; nothing here builds, parses or checks that string.
 */
package com.jalberia.onemoreagain.v3.dao;

/**
 * 支付宝支付参数接口(/app/order/getAlipayOrder)的返回数据, result 为交给 PayTask.payV2 的订单串
 */
public class AliPayMsg {

    public static class DataBean {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
