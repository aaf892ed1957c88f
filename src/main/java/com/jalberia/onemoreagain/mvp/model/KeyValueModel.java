/*
 * General row object shared by many lists. Each constructor fills a different subset of fields,
 * and the rest keep their defaults: null for strings other than the tags, 0 and false. rate, isone
 * and tag3 have no setter or constructor, so they keep 0, false and empty unless filled
 * reflectively. url, isImage and drawable can be set only through the constructors.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.graphics.drawable.Drawable;

/**
 * 列表中的一行：标题key、内容value，以及各列表按需使用的附加字段。
 * type决定订单确认/详情列表中行的样式；tag、tag2、tag3默认是空字符串。
 */
public class KeyValueModel {
    private String key;//标题
    private String value;//内容
    private int type;//行样式
    /**
     * The tags start as empty strings, so they can be compared or shown without a null check until
     * a setter stores null.
     */
    private String tag = "";
    private String tag2 = "";
    private String tag3 = "";
    private String url;//图片地址
    private double rate;//折扣率
    private boolean showRight;//是否显示右侧箭头/选中标记
    private boolean isone;//是否为打折的那一件
    private boolean isImage;//value位置显示图片url
    private Drawable drawable;//左侧图标
    private String imgUrl;//店铺头像
    private long assembleId;//拼单ID
    private int dispatchStatus;//配送状态

    public KeyValueModel() {
    }

    /**
     * Plain title and value row; type, showRight and the other flags stay at their defaults.
     */
    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Title-only row; value stays null, so a list that shows value must cope with null.
     */
    public KeyValueModel(String key, boolean showRight) {
        this.key = key;
        this.showRight = showRight;
    }

    /**
     * Row whose value slot can show the picture at url when isImage is true; value is still kept
     * as text alongside it.
     */
    public KeyValueModel(String key, String value, String url, boolean isImage) {
        this.key = key;
        this.value = value;
        this.url = url;
        this.isImage = isImage;
    }

    /**
     * Row with a leading icon; the Drawable is kept by reference, not copied.
     */
    public KeyValueModel(String key, String value, Drawable drawable) {
        this.key = key;
        this.value = value;
        this.drawable = drawable;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public String getUrl() {
        return url;
    }

    public double getRate() {
        return rate;
    }

    /**
     * This boolean getter is named with get rather than is, unlike the others in this class.
     */
    public boolean getShowRight() {
        return showRight;
    }

    public void setShowRight(boolean showRight) {
        this.showRight = showRight;
    }

    public boolean isIsone() {
        return isone;
    }

    public boolean isImage() {
        return isImage;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getAssembleId() {
        return assembleId;
    }

    public void setAssembleId(long assembleId) {
        this.assembleId = assembleId;
    }

    public int getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(int dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }
}
