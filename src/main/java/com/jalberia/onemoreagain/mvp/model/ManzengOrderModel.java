/*
 * Single read-only name string; it stays null unless deserialization fills it.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 订单中的满赠信息。
 */
public class ManzengOrderModel {
    private String giveComName;//赠送商品名称

    public String getGiveComName() {
        return giveComName;
    }
}
