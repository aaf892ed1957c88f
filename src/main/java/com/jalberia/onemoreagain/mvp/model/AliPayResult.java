/*
 * Keeps only resultStatus from the raw map: a missing key leaves it null, and a null map throws
 * NullPointerException in the constructor.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.util.Map;

/**
 * 支付宝PayTask.payV2的返回结果，resultStatus为"9000"表示支付成功。
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
