/*
 * Read-only record of one errand order. No constructor argument or setter assigns the fields, so
 * they are filled reflectively when a response is parsed and are then only read through the
 * getters.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 跑腿订单（/app/order/errandList、/app/order/errandDetail）。
 */
public class BillDetailErrandModel {
    /**
     * Order numbers are held as long, so ids beyond the int range still fit.
     */
    private long orderId;//订单编号
    /**
     * The numeric status and the server-supplied statusLabel are separate fields; nothing here
     * derives one from the other, so they must be kept consistent by their source.
     */
    private int status;//订单状态
    private String statusLabel;//状态文字
    private String appointmentTime;//预约时间
    private String receiveName;//取件人
    private String receiveMobilePhone;//取件电话
    private String receiveAddress;//取件地址
    private String senderName;//收货人
    private String senderMobilePhone;//收货电话
    private String senderAddress;//收货地址
    private String horseman;//骑手
    private String horsemanPhone;//骑手电话
    private String remark;//备注
    /**
     * The payment method is kept as free text, not a code.
     */
    private String paySource;//支付方式
    private String orderDate;//下单时间

    public long getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveMobilePhone() {
        return receiveMobilePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderMobilePhone() {
        return senderMobilePhone;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getHorseman() {
        return horseman;
    }

    public String getHorsemanPhone() {
        return horsemanPhone;
    }

    public String getRemark() {
        return remark;
    }

    public String getPaySource() {
        return paySource;
    }

    public String getOrderDate() {
        return orderDate;
    }
}
