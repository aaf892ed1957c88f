/*
 * Holds one take-out order for the order detail view: shop, customer, delivery and money fields,
 * timestamps kept as strings, and the item and gift lists. Most members are plain accessors. The
 * logic sits in getDistanceStr, which formats a metre count, and in the three button-title
 * methods, which read status, dispatchStatus, isComment, orderFinishDate and assembleId to pick
 * the label for each action button. Those methods read only fields, so they reflect whatever was
 * last set and can be called in any order. status is compared against the single-bit constants at
 * the top by exact equality.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 订单模块body数据类
 */

public class BillDetailTakeOutModel {

    /**
     * 未支付状态
     */
    public static final int UnPay = 1;
    /**
     * 已支付状态
     */
    public static final int Ordered = 2;
    /**
     * 等待配送状态
     */
    public static final int WaitForDistribution = 4;
    /**
     * 用户取消状态
     */
    public static final int UserCancled = 8;
    /**
     * Disting is the only status whose right button is 联系骑士, and getBtnRightTitle blanks that
     * label when dispatchStatus is 48.
     */
    public static final int Disting = 16;
    /**
     * 商家取消状态
     */
    public static final int BusCancled = 32;
    /**
     * 完成状态
     */
    public static final int Finished = 64;
    /**
     * 回寄状态
     */
    public static final int Returned = 256;
    /**
     * 等待回寄状态
     */
    public static final int AwaitReturn = 128;
    /**
     * 商家拒绝回寄状态
     */
    public static final int BusRefuseReturned = 512;
    /**
     * 超时取消
     */
    public static final int Timeout = 1024;

    /**
     * 配送中状态
     */
    public static final int Sended = 2048;


    /**
     * Any value above 0 makes all three button methods drop 再来一单, and the right and left ones also
     * drop 取消订单. The default 0 leaves them in place.
     */
    private long assembleId;
    private double fromLng;
    private double fromLat;
    private double deliverLng;
    private double deliverLat;
    /**
     * A metre count despite the name: its getter returns a String with a km or m suffix instead of
     * the number.
     */
    private double distanceStr;
    private long orderId;
    private String applyReturnDate;
    private String applyReturnReason;
    private long merchantId;
    private String headImageUrl;
    private String shopName;
    private String shopMobilePhone;
    private String shopAddress;
    /**
     * Holds one of the status constants above. Every switch on it uses exact equality, so 0 or a
     * value combining two bits matches no case and yields empty button titles.
     */
    private int status;
    private String statusLabel;
    /**
     * Read only by the button methods, which compare it with 12, 48 and 36, each paired with a
     * particular status.
     */
    private int dispatchStatus;
    private String dispatchStatusLabel;
    private String userName;
    private String userMobilePhone;
    private double payMoney;
    private String orderDate;
    /**
     * Parsed by getBtnLeftTitle with the pattern yyyy-MM-dd HH:mm:ss. Null or empty counts as
     * finished just now.
     */
    private String orderFinishDate;
    private String shouDan;

    public String getShouDan() {
        return shouDan;
    }

    public void setShouDan(String shouDan) {
        this.shouDan = shouDan;
    }

    /**
     * 首单金额
     */
    private double shouDanMoney;


    public double getShouDanMoney() {
        return shouDanMoney;
    }

    public void setShouDanMoney(double shouDanMoney) {
        this.shouDanMoney = shouDanMoney;
    }

    public String getTeJia() {
        return teJia;
    }

    public void setTeJia(String teJia) {
        this.teJia = teJia;
    }

    private String teJia;

    private String zheKou;

    public String getZheKou() {
        return zheKou;
    }

    public void setZheKou(String zheKou) {
        this.zheKou = zheKou;
    }

    /**
     * 费率
     */
    private double rate;


    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * Declared as Object, so callers must check its runtime type before use.
     */
    private Object commodityNameList;
    private String remark;
    private double deliveryCost;
    private String appointmentTime;
    private String receiveName;
    private String receiveMobilePhone;
    private String receiveAddress;
    private String paySource;
    private double cutleryCost;
    private String delivery;
    private String deliveryPhone;
    private double manjianMoney;
    private String manjian;
    private double xinkeMoney;
    private String xinke;
    private String merchantPhone;
    /**
     * Read by getBtnRightTitle: a Finished order shows 立即评价 only while this is false.
     */
    private boolean isComment;
    private int remindStatus;
    private String remindDate;
    private String remindHandDate;
    private String userCancleDate;
    private String busCancleDate;
    private String orderComment;
    private String deliveryRequirements;

    private String distSendDate;
    private String distTakeOutDate;
    private double distance;
    private boolean isAppointment;
    private String deliveryName;//配送人
    private double receiveLongitude;
    private double receiveLatitude;
    private int takeSeqNumber;
    private int orderNumber;
    private double assembleDecMoney;

    public long getAssembleId() {
        return assembleId;
    }

    public void setAssembleId(long assembleId) {
        this.assembleId = assembleId;
    }

    public double getFromLng() {
        return fromLng;
    }

    public void setFromLng(double fromLng) {
        this.fromLng = fromLng;
    }

    public double getFromLat() {
        return fromLat;
    }

    public void setFromLat(double fromLat) {
        this.fromLat = fromLat;
    }

    public double getDeliverLng() {
        return deliverLng;
    }

    /**
     * Takes a float although the field and getter are double, so a value set here keeps only float
     * precision of about seven significant digits; for example, 113.1234567 is held as roughly
     * 113.12346. setDeliverLat does the same.
     */
    public void setDeliverLng(float deliverLng) {
        this.deliverLng = deliverLng;
    }

    public double getDeliverLat() {
        return deliverLat;
    }

    public void setDeliverLat(float deliverLat) {
        this.deliverLat = deliverLat;
    }

    /**
     * Values above 1000 are divided by 1000 and formatted with numberFormattter plus km. Anything
     * up to and including 1000 goes through numberFormattterwithNotXiao plus m. For example, 1500
     * passes 1.5 to numberFormattter, while exactly 1000 stays in metres.
     */
    public String getDistanceStr() {

        if (distanceStr > 1000){
            return MyApplication.numberFormattter(distanceStr / 1000) + "km";
        }else{
            return MyApplication.numberFormattterwithNotXiao(distanceStr) + "m";
        }
    }

    public void setDistanceStr(double distanceStr) {
        this.distanceStr = distanceStr;
    }


    private double couponMoney;

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    private String couponId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    private double redPacketMoney;
    private String redPacketId;

    public String getRedPacketId() {

        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public double getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(double redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * The only getter here that goes through ReturnStringForNull. getDeliveryPhone and
     * getDeliverName map null to "" themselves, and every other String getter returns the stored
     * value, null included.
     */
    public String getHeadImageUrl() {
        return MyApplication.ReturnStringForNull(headImageUrl);
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopMobilePhone() {
        return shopMobilePhone;
    }

    public void setShopMobilePhone(String shopMobilePhone) {
        this.shopMobilePhone = shopMobilePhone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public int getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(int dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getDispatchStatusLabel() {
        return dispatchStatusLabel;
    }

    public void setDispatchStatusLabel(String dispatchStatusLabel) {
        this.dispatchStatusLabel = dispatchStatusLabel;
    }


    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }


    public Object getCommodityNameList() {
        return commodityNameList;
    }

    public void setCommodityNameList(Object commodityNameList) {
        this.commodityNameList = commodityNameList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveMobilePhone() {
        return receiveMobilePhone;
    }

    public void setReceiveMobilePhone(String receiveMobilePhone) {
        this.receiveMobilePhone = receiveMobilePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getPaySource() {
        return paySource;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getDeliveryPhone() {
        // Null becomes an empty string, so this getter never returns null.
        if (deliveryPhone == null) {
            return "";
        }
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getManjian() {
        return manjian;
    }

    public void setManjian(String manjian) {
        this.manjian = manjian;
    }

    public double getManjianMoney() {
        return manjianMoney;
    }

    public void setManjianMoney(double manjianMoney) {
        this.manjianMoney = manjianMoney;
    }

    public String getXinke() {
        return xinke;
    }

    public void setXinke(String xinke) {
        this.xinke = xinke;
    }

    public double getXinkeMoney() {
        return xinkeMoney;
    }

    public void setXinkeMoney(double xinkeMoney) {
        this.xinkeMoney = xinkeMoney;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public int getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(int remindStatus) {
        this.remindStatus = remindStatus;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public String getRemindHandDate() {
        return remindHandDate;
    }

    public void setRemindHandDate(String remindHandDate) {
        this.remindHandDate = remindHandDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobilePhone() {
        return userMobilePhone;
    }

    public void setUserMobilePhone(String userMobilePhone) {
        this.userMobilePhone = userMobilePhone;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public String getDeliveryRequirements() {
        return deliveryRequirements;
    }

    public void setDeliveryRequirements(String deliveryRequirements) {
        this.deliveryRequirements = deliveryRequirements;
    }

    public int getTakeSeqNumber() {
        return takeSeqNumber;
    }

    public void setTakeSeqNumber(int takeSeqNumber) {
        this.takeSeqNumber = takeSeqNumber;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }


    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }

    public double getReceiveLongitude() {
        return receiveLongitude;
    }

    public void setReceiveLongitude(double receiveLongitude) {
        this.receiveLongitude = receiveLongitude;
    }

    public double getReceiveLatitude() {
        return receiveLatitude;
    }

    public void setReceiveLatitude(double receiveLatitude) {
        this.receiveLatitude = receiveLatitude;
    }

    public String getApplyReturnDate() {
        return applyReturnDate;
    }

    public void setApplyReturnDate(String applyReturnDate) {
        this.applyReturnDate = applyReturnDate;
    }

    public String getApplyReturnReason() {
        return applyReturnReason;
    }

    public void setApplyReturnReason(String applyReturnReason) {
        this.applyReturnReason = applyReturnReason;
    }

    /**
     * Backed by the deliveryName field, not by the delivery field that getDelivery returns; null
     * comes back as "".
     */
    public String getDeliverName() {
        if (deliveryName == null) {
            return "";
        }
        return deliveryName;
    }

    public void setDeliverName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDistTakeOutDate() {
        return distTakeOutDate;
    }

    public void setDistTakeOutDate(String distTakeOutDate) {
        this.distTakeOutDate = distTakeOutDate;
    }

    public String getDistSendDate() {
        return distSendDate;
    }

    public void setDistSendDate(String distSendDate) {
        this.distSendDate = distSendDate;
    }

    public String getOrderFinishDate() {
        return orderFinishDate;
    }

    public void setOrderFinishDate(String orderFinishDate) {
        this.orderFinishDate = orderFinishDate;
    }

    public String getBusCancleDate() {
        return busCancleDate;
    }

    public void setBusCancleDate(String busCancleDate) {
        this.busCancleDate = busCancleDate;
    }

    public String getBusCancleReason() {
        return busCancleReason;
    }

    public void setBusCancleReason(String busCancleReason) {
        this.busCancleReason = busCancleReason;
    }

    public String getUserCancleDate() {
        return userCancleDate;
    }

    public void setUserCancleDate(String userCancleDate) {
        this.userCancleDate = userCancleDate;
    }

    public String getUserCancleReason() {
        return userCancleReason;
    }

    public void setUserCancleReason(String userCancleReason) {
        this.userCancleReason = userCancleReason;
    }

    private String busCancleReason;
    private String userCancleReason;

    /**
     * No initializer, so this list and manzengList are null until their setters run.
     */
    private ArrayList<GoodsOrderModel> commodityList;

    public ArrayList<GoodsOrderModel> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(ArrayList<GoodsOrderModel> commodityList) {
        this.commodityList = commodityList;
    }

    public ArrayList<ManzengOrderModel> getManzengList() {
        return manzengList;
    }

    public void setManzengList(ArrayList<ManzengOrderModel> manzengList) {
        this.manzengList = manzengList;
    }

    public double getAssembleDecMoney() {
        return assembleDecMoney;
    }

    public void setAssembleDecMoney(double assembleDecMoney) {
        this.assembleDecMoney = assembleDecMoney;
    }

    private ArrayList<ManzengOrderModel> manzengList;

    /**
     * Picks the right button label in four steps. A switch on status sets a base label, the
     * dispatch check may blank 联系骑士, Sended with dispatchStatus 36 forces 确认送达, and a positive
     * assembleId blanks 再来一单 and 取消订单. Example: status Ordered with assembleId 7 gets 取消订单 from
     * the switch, then ends as an empty string.
     */
    public String getBtnRightTitle() {
        String btnRightTitle = "";
        // Statuses without a case here, such as AwaitReturn and BusRefuseReturned, keep the empty
        // string.
        switch (this.status) {
            case UnPay:
                //未支付状态

                btnRightTitle = "立即支付";
                break;
            case Ordered:
                //已支付状态

                btnRightTitle = "取消订单";
                break;
            case WaitForDistribution:
                //等待配送状态

                btnRightTitle = "取消订单";
                break;
            case UserCancled:
                //用户取消状态

                btnRightTitle = "再来一单";
                break;
            case Disting:

                btnRightTitle = "联系骑士";
                break;
            case BusCancled:
                //商家取消状态

                btnRightTitle = "再来一单";
                break;

            case Returned:
                //回寄状态

                btnRightTitle = "再来一单";
                break;
            case Timeout:
                //超时取消

                btnRightTitle = "再来一单";
                break;
            case Finished:
                //完成状态，未评价时才显示评价按钮
                if (!isComment) {

                    btnRightTitle = "立即评价";
                }
                break;
            case Sended:
                //配送中状态

                btnRightTitle = "确认送达";

                break;

        }

        // In the switch above only Disting yields 联系骑士, so of these four pairs only Disting with
        // dispatchStatus 48 can blank it. The 64 here is the Finished value.
        if ((getStatus() == WaitForDistribution && getDispatchStatus() == 12 || getStatus() == Disting && getDispatchStatus() == 48
                || getStatus() == Sended && getDispatchStatus() == 36 || getStatus() == 64 && getDispatchStatus() == 36) && "联系骑士".equals(btnRightTitle)) {

            btnRightTitle = "";
        }

        // Runs after the blanking step, and the assembleId check below never touches 确认送达. As a
        // result, Sended with dispatchStatus 36 always returns 确认送达.
        if (getStatus() == Sended && getDispatchStatus() == 36) {

            btnRightTitle = "确认送达";
        }
        if (getAssembleId() > 0) {
            if ("再来一单".equals(btnRightTitle) || "取消订单".equals(btnRightTitle)) {
                btnRightTitle = "";
            }
        }
        return btnRightTitle;
    }

    /**
     * Left label: UnPay offers 取消订单, WaitForDistribution 催单 and Sended 联系骑士. Finished switches
     * between 申请售后 and 再来一单 by the time since orderFinishDate. Ordered and every status without a
     * case give an empty string.
     */
    public String getBtnLeftTitle() {
        String btnLeftTitle = "";
        switch (this.status) {
            case UnPay:
                btnLeftTitle = "取消订单";
                break;
            case Ordered:
                break;
            case WaitForDistribution:
                btnLeftTitle = "催单";
                break;
            case Finished:

                // Stays 0 when orderFinishDate is null or empty, so such an order counts as still
                // inside the after-sales window.
                long deltaTime = 0;
                // Keeps a null or empty date away from parse. With a ParsePosition, parse reports
                // failure by returning null rather than throwing.
                if (getOrderFinishDate() != null && getOrderFinishDate().length() > 0) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The age is measured from orderFinishDate, parsed as "yyyy-MM-dd HH:mm:ss" in
                    // the device's default time zone.
                    Date strtodate = formatter.parse(getOrderFinishDate(), new ParsePosition(0));
                    Date endDate = new Date(System.currentTimeMillis());
                    deltaTime = endDate.getTime() - strtodate.getTime();
                }

                // 超过一天不再提供售后
                if (deltaTime > 24 * 60 * 60 * 1000) {
                    // Example: an order finished 25 hours ago gives 90,000,000 ms, above the
                    // 86,400,000 limit, so the label is 再来一单. Exactly 24 hours is not above the
                    // limit and still gives 申请售后, as does a finish date in the future, which makes
                    // deltaTime negative. A positive assembleId later blanks 再来一单.
                    btnLeftTitle = "再来一单";
                } else {
                    btnLeftTitle = "申请售后";
                }

                break;
            // When dispatchStatus is 36, the check below blanks this label and the order has no
            // left button.
            case Sended:
                btnLeftTitle = "联系骑士";
                break;
            default:
                break;
        }
        // Same status and dispatchStatus pairs as in getBtnRightTitle. Here only Sended produces
        // "联系骑士", so only the Sended pair can clear it.
        if ((getStatus() == WaitForDistribution && getDispatchStatus() == 12 || getStatus() == Disting && getDispatchStatus() == 48
                || getStatus() == Sended && getDispatchStatus() == 36 || getStatus() == 64 && getDispatchStatus() == 36) && "联系骑士".equals(btnLeftTitle)) {

            btnLeftTitle = "";
        }
        // Can blank the Finished 再来一单 and the UnPay 取消订单; 申请售后 and 催单 are kept.
        if (getAssembleId() > 0) {
            if ("再来一单".equals(btnLeftTitle) || "取消订单".equals(btnLeftTitle)) {
                btnLeftTitle = "";
            }
        }
        return btnLeftTitle;
    }

    /**
     * Third button: only a Finished order gets 再来一单, however long ago it finished, so after a day
     * the left and third buttons carry the same label. A positive assembleId removes it.
     */
    public String getBtn3Title() {
        String btnLeftTitle = "";

        switch (this.status) {
            case Finished:
                btnLeftTitle = "再来一单";
                break;
            default:
                break;
        }
        if (getAssembleId() > 0) {
            if ("再来一单".equals(btnLeftTitle)) {
                btnLeftTitle = "";
            }
        }
        return btnLeftTitle;
    }
}
