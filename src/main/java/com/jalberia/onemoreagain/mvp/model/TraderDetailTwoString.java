/*
 * Immutable pair of strings set once in the constructor; key fills the left column and value the
 * right, whichever pairing is shown.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 商品详情中的两列文字：用料和用量，或步骤名和步骤内容。
 */
public class TraderDetailTwoString {
    private String key;
    private String value;

    public TraderDetailTwoString(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
