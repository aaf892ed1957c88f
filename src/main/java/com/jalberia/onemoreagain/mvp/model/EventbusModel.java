/*
 * Carries one int code; with no constructor or setter here, it stays 0 unless set reflectively.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * EventBus事件，code为100时商家页重新加载活动和热销商品。
 */
public class EventbusModel {
    private int code;

    public int getCode() {
        return code;
    }
}
