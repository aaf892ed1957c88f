/*
 * Holds a single order number in result; with no setter or constructor here, it stays 0 unless
 * filled reflectively.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 下单（/app/order/add、insertAssemble）返回，result是新订单的编号。
 */
public class CreateOrderIdModel {
    private long result;//订单编号

    public long getResult() {
        return result;
    }
}
