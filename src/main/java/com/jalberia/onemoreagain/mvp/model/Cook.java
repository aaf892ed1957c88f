/*
 * Minimal holder exposing a single cookie value from a parsed response.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 登录返回的cookie（HttpResult.cookies中的一项），只用到value。
 */
public class Cook {
    private String value;

    public String getValue() {
        return value;
    }
}
