/*
 * Immutable event holding one remarks string, set in the constructor and read through getRemarks.
 */
package com.jalberia.onemoreagain.v3.eventbus;

/**
 * 确认订单页点击下单时发出, 携带订单备注
 */
public class PlaceOrder {
    private String remarks;

    public PlaceOrder(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }
}
