/*
 * Holds app-wide constants: build flags, storage keys, server and page URLs, third-party app ids,
 * and int codes for red packets and collection groups.
 */
package com.jalberia.onemoreagain.utils;

public class ConfigInfo {
    /**
     * These flags are compile-time constants, so other classes inline them and must be recompiled
     * to see a change.
     */
    public static final boolean isDebug = false;
    public static final boolean isRelease = true;

    public static final String appName = "onemoreagain";
    public static final String SHAREDP = "xiayidan_onemoreagin";
    public static final String SUREADRESS = "xiayidan_adress";
    public static final String INVITATION_URL = "http://www.shop.example/invitation/invitation.html";
    public static final String SHARE_URL = "http://dashboard.shop.example/app/redEnvelopes/redEnvelopes.html";

    public static final String API_SERVER_URL = "http://dashboard.shop.example";
    public static final String API_SERVER_URL_TEST = "http://203.0.113.10:8080/";
    // The answer names the APK that is installed, so it is fetched over https.
    public static final String AutoUpdateUrl = "https://dashboard.shop.example/version/customer";
    /**
     * The test base URL already ends in a slash, so the concatenation adds none before
     * version/customer.
     */
    public static final String AutoUpdateUrl_Test = API_SERVER_URL_TEST + "version/customer";

    //微信
    public static final String WEIXIN_APPID = "WEIXIN_APP_ID";
    public static final String QQ_APPID = "QQ_APP_ID";

    public static final int REDPACK_UNUSER=0;
    public static final int REDPACK_USERED=2;

    public  static final String GROUP_MERCHANT ="merchant";
    public  static final String GROUP_COMMODITY ="commodity";
    public static final String SYSTEMKEY = "xiayidan_client_system";
    public static final String XIEYI="http://dashboard.shop.example/protocol/平台商户入驻协议.htm";
    public static final int MERCHANT=0;
    public static final int COMMODITY=1;
}
