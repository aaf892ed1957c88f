/*
 * Mutable row with a title, a value and a kind. Kind is held as a String, so any icon choice must
 * compare text such as "3" rather than numbers.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 订单确认页的活动行：kind为"1"到"7"时显示对应图标。
 */
public class Adapter_BillConfirm_Activity_Model {
    private String title;
    private String value;
    private String kind;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getKind() {
        return kind;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
