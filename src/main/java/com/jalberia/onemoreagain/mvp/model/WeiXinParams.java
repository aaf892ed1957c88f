/*
 * Every field is a read-only String with no setter, including timeStamp, so callers get the exact
 * text the JSON held. On the outer instance, every field except result stays null.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 微信支付参数。接口返回时只有result（JSON字符串），调用方再把result解析成同一个类，
 * 得到PayReq需要的各字段。
 */
public class WeiXinParams {
    private String result;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getResult() {
        return result;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
