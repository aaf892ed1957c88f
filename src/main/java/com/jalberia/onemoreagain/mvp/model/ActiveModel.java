/*
 * Holds one promotion entry for a merchant: two ids, a numeric kind, a title, five untyped string
 * arguments and a cover URL, with plain setters. Every String getter passes its field through
 * MyApplication.ReturnStringForNull, while the setters store the raw value, so a null set here
 * reaches callers only in whatever form that helper returns. getKindName is the only derived
 * value, turning kind into a one-character label.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

public class ActiveModel {
    private long activityId;

    private long merchantId;

    /**
     * Only 1, 2 and 5 have labels in getKindName; this class gives no fixed meaning to the five
     * arg fields.
     */
    private int kind;

    private String title;

    private String arg1;

    private String arg2;

    private String arg3;

    private String arg4;

    private String arg5;

    private String coverResUrl;

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return MyApplication.ReturnStringForNull(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArg1() {
        return MyApplication.ReturnStringForNull(arg1);
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

    public String getArg2() {
        return MyApplication.ReturnStringForNull(arg2);
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public String getArg3() {
        return MyApplication.ReturnStringForNull(arg3);
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public String getArg4() {
        return MyApplication.ReturnStringForNull(arg4);
    }

    public void setArg4(String arg4) {
        this.arg4 = arg4;
    }

    public String getArg5() {
        return MyApplication.ReturnStringForNull(arg5);
    }

    public void setArg5(String arg5) {
        this.arg5 = arg5;
    }

    public String getCoverResUrl() {
        return MyApplication.ReturnStringForNull(coverResUrl);
    }

    public void setCoverResUrl(String coverResUrl) {
        this.coverResUrl = coverResUrl;
    }

    /**
     * Maps kind to a single-character label: 1 gives 减, 2 gives 赠, 5 gives 新. Any other value,
     * including the default 0 of a field never set, falls through to the empty string.
     */
    public String getKindName(){
        String kindName="";
        switch (kind){
            case 1:
                kindName="减";
                break;
            case 2:
                kindName="赠";
                break;
            case 5:
                kindName="新";
                break;
            default:
                break;
        }
        return kindName;
    }
}
