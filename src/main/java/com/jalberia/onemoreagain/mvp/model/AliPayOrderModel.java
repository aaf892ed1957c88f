/*
 * Wraps the single order string from the Alipay order request, exposed read-only.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 支付宝下单接口返回，result是交给PayTask.payV2的订单字符串。
 */
public class AliPayOrderModel {
    private String result;

    public String getResult() {
        return result;
    }
}
