/*
 * DataBean exposes just one long; nothing here validates it.
 */
package com.jalberia.onemoreagain.v3.dao;

/**
 * 下单接口(/app/order/add)的返回数据, result 为新订单的 orderId
 */
public class PlaceOrder {

    public static class DataBean {

        private long result;

        public long getResult() {
            return result;
        }
    }
}
