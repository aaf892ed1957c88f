/*
 * Single boolean with no setter; it reads false unless the reply sets it.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 只有一个布尔结果的返回（如代理是否开通）。
 */
public class ResultModel {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
