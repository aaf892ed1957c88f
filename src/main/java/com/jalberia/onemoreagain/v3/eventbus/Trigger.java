/*
 * Wraps one int tag in an event object. The public constants are the tag values defined here, and
 * a new Trigger starts at DEFAULT unless it is given a tag.
 */
package com.jalberia.onemoreagain.v3.eventbus;

public class Trigger {
    //默认标识
    public static final int DEFAULT = 0;
    //登录失效
    public static final int LOGIN_INVALID = -1;
    public static final int WXPAY_SUCCESS = 1;
    public static final int WXPAY_FAIL = 2;
    public static final int ALIPAY_SUCCESS = 3;
    public static final int ALIPAY_FAIL = 4;
    public static final int WINDOW_FOCUS_CHANGED = 5;
    public static final int GOODSCAR_CHANGED = 6;
    public static final int MERCHANT_ENTRY_STEP_ONE_FINISH = 7;
    public static final int MERCHANT_ENTRY_STEP_TWO_FINISH = 8;
    public static final int START_USE_COUPON = 9;
    public static final int GOODS_CAR_CLEAR = 10;
    public static final int ASS_ORDER_PAYED = 11;
    public static final int ADD_ASS_ORDER_PAYED = 12;

    /**
     * Any int is accepted, and nothing checks it against the constants. The constants are all
     * distinct, from -1 through 12, so receivers compare getTag() against them.
     */
    private int tag = DEFAULT;

    public Trigger() {
    }

    public Trigger(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
