/*
 * Single read-only long with no setter; it defaults to 0, which counts as no related order.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 极光推送附加字段（cn.jpush.android.EXTRA）的内容。orderId不大于0表示不涉及订单。
 */
public class JPushMessageModel {
    private long orderId;//订单编号

    public long getOrderId() {
        return orderId;
    }
}
