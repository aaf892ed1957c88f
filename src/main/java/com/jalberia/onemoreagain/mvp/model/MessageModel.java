/*
 * Read-only message row with no setters. orderId defaults to 0 when absent, which is not greater
 * than 0, so such a message opens no order.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 消息列表的一条消息，orderId大于0时点击打开订单详情。
 */
public class MessageModel {
    private long orderId;//关联订单
    private String title;//标题
    private String createDate;//时间
    private String content;//内容

    public long getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }
}
