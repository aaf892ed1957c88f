/*
 * Holds one red packet's start date, end time and amount text, exposed through getters only.
 */
package com.jalberia.onemoreagain.feature.discount.model;

import java.util.Date;

/**
 * 一个红包（/app/redPacket/redPacketList）：有效期从createDate到endTime，descMoney是显示的金额。
 */
public class RedPackModel {
    /**
     * Start is a Date while endTime is text, so comparing the two needs endTime parsed first.
     */
    private Date createDate;//发放日期
    private String endTime;//截止时间
    private String descMoney;//金额文字

    public Date getCreateDate() {
        return createDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDescMoney() {
        return descMoney;
    }
}
