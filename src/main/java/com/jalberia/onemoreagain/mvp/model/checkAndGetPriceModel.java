/*
 * Carries the result of a price check: delivery and cutlery charges, distance, several activity
 * discounts with their ids and titles, red packet and coupon data, and totals. Each value sits
 * behind a getter and setter with no logic or validation. The presenter in this document receives
 * it wrapped in HttpResult from checkAndGetPrice, checkAndGetPrice2 and checkPriceOnAssemble, and
 * passes it to the view unchanged. Unset primitive fields read as 0 or false and unset String and
 * List fields read as null, so a reader cannot tell an absent value from a real zero.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.util.List;

public class checkAndGetPriceModel {

    /**
     * Amounts and the distance are kept as double, so sums can carry binary rounding; for example
     * 0.1 + 0.2 gives 0.30000000000000004. Round before display or comparison.
     */
    private double distance;
    private double deliveryCust;
    private double cutleryCost;
    private boolean isNewUser;
    private long xinkeActivityId;
    private String xinkeTitle;
    private double xinkeDecMoney;
    private double manjianDecMoney;
    private long manjianActivityId;
    private String manjianTitle;
    /**
     * These monetary and rate values are held as String, unlike the double amounts above. Callers
     * must parse them and handle null or non-numeric text themselves.
     */
    private String zheKouPrice;
    private String shouDanMoney;
    private String zheKouTitle;
    private String rate;
    private double assembleDecMoney;
    private long merchantId;
    private String deliveryKindLabel;
    /**
     * These ids are stored as float, which holds whole numbers exactly only up to 16,777,216; for
     * example 16,777,217 is read back as 16,777,216.
     */
    private float shouDanActivityId;
    private float teJiaActivityId;
    private float zheKouActivityId;
    /**
     * The two manzeng lists are separate fields, and nothing here keeps their lengths or order in
     * step. A caller pairing titles with ids by index must check both sizes.
     */
    private List<String> manzengTitleList;
    private List<Long> manzengActivityIdList;

    /**
     * No relation among these totals is computed or enforced here; each holds whatever value was
     * last set.
     */
    private long activityCommodityId;
    private double comPrice;
    private double payMoney;
    private double totalPrice;
    private double decPrice;

    /**
     * Two free-text messages, each null until set and read and written independently.
     */
    private String message;
    private String message1;

    public double getAssembleDecMoney() {
        return assembleDecMoney;
    }

    public void setAssembleDecMoney(double assembleDecMoney) {
        this.assembleDecMoney = assembleDecMoney;
    }

    public String getDeliveryKindLabel() {
        return deliveryKindLabel;
    }

    public void setDeliveryKindLabel(String deliveryKindLabel) {
        this.deliveryKindLabel = deliveryKindLabel;
    }

    public String getMessage1() {
        return message1;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getActivityCommodityId() {
        return activityCommodityId;
    }

    public void setActivityCommodityId(long activityCommodityId) {
        this.activityCommodityId = activityCommodityId;
    }

    public float getShouDanActivityId() {
        return shouDanActivityId;
    }

    public void setShouDanActivityId(float shouDanActivityId) {
        this.shouDanActivityId = shouDanActivityId;
    }

    /**
     * Declared to return double while the field and setter use float, so the stored float is
     * widened on return. Widening is exact, so 1.5f reads back as 1.5.
     */
    public double getTeJiaActivityId() {
        return teJiaActivityId;
    }

    public void setTeJiaActivityId(float teJiaActivityId) {
        this.teJiaActivityId = teJiaActivityId;
    }

    /**
     * Same float-to-double widening as getTeJiaActivityId.
     */
    public double getZheKouActivityId() {
        return zheKouActivityId;
    }

    public void setZheKouActivityId(float zheKouActivityId) {
        this.zheKouActivityId = zheKouActivityId;
    }

    public String getZheKouPrice() {
        return zheKouPrice;
    }

    public void setZheKouPrice(String zheKouPrice) {
        this.zheKouPrice = zheKouPrice;
    }

    public String getShouDanTitle() {
        return shouDanTitle;
    }

    public void setShouDanTitle(String shouDanTitle) {
        this.shouDanTitle = shouDanTitle;
    }

    public String getShouDanMoney() {
        return shouDanMoney;
    }

    public void setShouDanMoney(String shouDanMoney) {
        this.shouDanMoney = shouDanMoney;
    }

    /**
     * Declared after its accessors, which Java allows; like the other Strings it is null until
     * setShouDanTitle is called.
     */
    private String shouDanTitle;

    public String getZheKouTitle() {
        return zheKouTitle;
    }

    public void setZheKouTitle(String zheKouTitle) {
        this.zheKouTitle = zheKouTitle;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public double getDeliveryCust() {
        return deliveryCust;
    }

    public void setDeliveryCust(double deliveryCust) {
        this.deliveryCust = deliveryCust;
    }

    /**
     * The accessor pair is named isNewUser/setNewUser, so under JavaBean naming the property is
     * newUser while the field is isNewUser.
     */
    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public long getXinkeActivityId() {
        return xinkeActivityId;
    }

    public void setXinkeActivityId(long xinkeActivityId) {
        this.xinkeActivityId = xinkeActivityId;
    }

    public String getXinkeTitle() {
        return xinkeTitle;
    }

    public void setXinkeTitle(String xinkeTitle) {
        this.xinkeTitle = xinkeTitle;
    }

    public double getXinkeDecMoney() {
        return xinkeDecMoney;
    }

    public void setXinkeDecMoney(double xinkeDecMoney) {
        this.xinkeDecMoney = xinkeDecMoney;
    }


    public long getManjianActivityId() {
        return manjianActivityId;
    }

    public void setManjianActivityId(long manjianActivityId) {
        this.manjianActivityId = manjianActivityId;
    }

    public String getManjianTitle() {
        return manjianTitle;
    }

    public void setManjianTitle(String manjianTitle) {
        this.manjianTitle = manjianTitle;
    }

    public double getManjianDecMoney() {
        return manjianDecMoney;
    }

    public void setManjianDecMoney(double manjianDecMoney) {
        this.manjianDecMoney = manjianDecMoney;
    }


    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }


    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }


    public double getComPrice() {
        return comPrice;
    }

    public void setComPrice(double comPrice) {
        this.comPrice = comPrice;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }


    /**
     * The red packet id and amount are both Strings, so the id is compared as text and the amount
     * needs parsing before arithmetic.
     */
    private String redPacketId;

    private String redPacketMoney;

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    /**
     * The coupon fields are also Strings, as with the red packet pair above.
     */
    private String couponId;

    private String couponMoney;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * model.
     */
    public List<Long> getManzengActivityIdList() {
        return manzengActivityIdList;
    }

    public void setManzengActivityIdList(List<Long> manzengActivityIdList) {
        this.manzengActivityIdList = manzengActivityIdList;
    }

    public List<String> getManzengTitleList() {
        return manzengTitleList;
    }

    public void setManzengTitleList(List<String> manzengTitleList) {
        this.manzengTitleList = manzengTitleList;
    }

    /**
     * Set and read like the other totals; no code here derives it from the discount fields.
     */
    public double getDecPrice() {
        return decPrice;
    }

    public void setDecPrice(double decPrice) {
        this.decPrice = decPrice;
    }
}
