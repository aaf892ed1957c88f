/*
 * Three read-only fields with no setters; when absent from the reply, status defaults to 0 and
 * result and token to null.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 登录接口返回的数据。status为2表示第三方账号需要先绑定手机号，此时result是bindToken。
 */
public class LoginModel {
    private int status;//2：需要绑定手机号
    private String result;//bindToken
    private String token;//登录令牌

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }
}
