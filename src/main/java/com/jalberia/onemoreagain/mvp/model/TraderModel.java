/*
 * Holds one merchant's shop data: contact and shop details, fees and minimum order prices,
 * ratings, business hours, pre-order settings, balances, address and category codes, coordinates
 * kept as strings, uploaded document URLs and resource ids, and lists of goods, activities and
 * delivery-area entries. Most members are plain accessors, but a few getters derive display
 * values. getDistString formats dist as metres or kilometres, and getLatLngList collects map
 * points from busScopeList. getActivity_manjian and getActivityListNoManjian split activityList by
 * kind, rebuilding their result fields on every call so they follow the current list.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.baidu.mapapi.model.LatLng;
import com.jalberia.onemoreagain.utils.MyApplication;

import java.util.ArrayList;

public class TraderModel {
    /**
     * commodityList, activityList and busScopeList start as empty lists. getLatLngList and the two
     * activity getters loop over them directly, so those lists must be non-null whenever those
     * getters run.
     */
    private ArrayList<GoodsModel> commodityList = new ArrayList<GoodsModel>();//商品分类
    private String mobilePhone;
    private String shopName;//店名
    private String collectStatus;//关注状态
    private long merchantId;//商家ID
    private String userName;//用户名
    private String headImageUrl;//用户的子头像
    private float overallScore;//商家综合评分
    private int salesVolume;//商家月销量
    private double startPrice;//起送价
    private double assembleStartPrice;//拼团起送价格
    private double deliveryCost;//配送费
    private double cutleryCost;//餐具费
    private double averagePayMoney;//人均费用
    /**
     * getDistString reads this as metres.
     */
    private double dist;//距离
    private String averageDistTime;//平均配送时间
    private String orderingPhone;//订餐电话
    /**
     * Source for both activity getters: titles of entries of kind 1 are joined into the text from
     * getActivity_manjian, and all other entries go to getActivityListNoManjian.
     */
    private ArrayList<ActiveModel> activityList = new ArrayList<ActiveModel>();
    /**
     * Has no setter; getActivityListNoManjian replaces it with a newly filtered list on each call,
     * so any earlier value is discarded.
     */
    private ArrayList<ActiveModel> activityListNoManjian;//除了满减的其他活动
    private String shopNotice;//商家公告
    private String businessTime;//营业时段
    private boolean isBus24Hour;//是否24小时营业
    private int verifyStatus;//商家状态：0：待审核；1：审核未通过（被拒绝；2：审核通过
    private int isSetPayPassWord;//是否设置支付密码：0：未设置，1：已设置
    private boolean isPredetermine;//是否支持预订单
    private int hour;//预订单提前下单时间（小时）
    private int remindTime;//预订单准备前的提醒时间（分钟）

    private int busStatus;//营业状态：0：休息；1：营业；

    private double dayTurnover;//本日营业额
    private int dayOrderNumber;//本日订单数量
    private double canWithdrawBalance;//可提现余额
    private double waitBalance;//待结算余额

    private String province;
    private String city;
    private String area;
    private String town;
    private String address;
    private String topCategroyCode;//行业大类
    private String categroyCode;//行业小类

    /**
     * Coordinates are kept as strings here; this class never turns them into LatLng, which comes
     * only from busScopeList.
     */
    private String longitude;
    private String latitude;

    private int deliveryKind;//商户配送方式 0：系统配送；1： 自送；2：上下班；3：梯度收费
    private String firstPicImageUrl;//第一张手艺图片的地址

    private ArrayList<TraderbusScopeModel> busScopeList = new ArrayList<TraderbusScopeModel>();

    private String topCategoryName;
    private String developerName;//开发者名字
    private String developerPhone;//开发者电话
    private String deliveryGroupName;//配送组名

    /**
     * Each uploaded document has a URL field here and a numeric resource id field below, each with
     * its own setter; setting one leaves its partner unchanged.
     */
    private String businessLicenseResUrl;
    private String idcardFrontResUrl;
    private String idcardContraryResUrl;
    private String idcardHandResUrl;
    private String foodResUrl;
    private String healthResUrl;

    private long businessLicenseResId;
    private long idcardFrontResId;
    private long idcardContraryResId;
    private long idcardHandResId;
    private long foodResId;
    private long healthResId;
    /**
     * Separate from averageDistTime above; both are strings with their own accessors, and setting
     * one does not change the other.
     */
    private String avgDeliveryTime;//平均配送时间

    private float shopTasteScore;//口味评分
    private float shopPackScore;//包装评分
    private boolean isSysDelivery;//是否自有配送:true：自有配送 false 不是自有配送

    public int getDeliveryKind() {
        return deliveryKind;
    }

    public void setDeliveryKind(int deliveryKind) {
        this.deliveryKind = deliveryKind;
    }

    /**
     * Treats dist as metres. Above 1000 it divides by 1000, formats the result with
     * MyApplication.numberFormattter and appends km; otherwise it formats the raw value with
     * numberFormattterwithNotXiao and appends m. For example, 2500 takes the first branch as 2.5
     * followed by km, while exactly 1000 stays in the second branch and ends in m. The initial
     * empty string is always overwritten by one of the two branches.
     */
    public String getDistString() {
        String str = "";
        if (dist > 1000) {
            str = MyApplication.numberFormattter(dist / 1000) + "km";
        } else {
            str = MyApplication.numberFormattterwithNotXiao(dist) + "m";
        }
        return str;
    }

    public String getFirstPicImageUrl() {
        return firstPicImageUrl;
    }

    public void setFirstPicImageUrl(String firstPicImageUrl) {
        this.firstPicImageUrl = firstPicImageUrl;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public boolean isSysDelivery() {
        return isSysDelivery;
    }

    public void setSysDelivery(boolean sysDelivery) {
        isSysDelivery = sysDelivery;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * headImageUrl, orderingPhone and businessTime are returned through
     * MyApplication.ReturnStringForNull, while most other string getters here return the raw
     * field, so those others may hand back null.
     */
    public String getHeadImageUrl() {
        return MyApplication.ReturnStringForNull(headImageUrl);
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public float getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(float overallScore) {
        this.overallScore = overallScore;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public double getAssembleStartPrice() {
        return assembleStartPrice;
    }

    public void setAssembleStartPrice(double assembleStartPrice) {
        this.assembleStartPrice = assembleStartPrice;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public double getAveragePayMoney() {
        return averagePayMoney;
    }

    public void setAveragePayMoney(double averagePayMoney) {
        this.averagePayMoney = averagePayMoney;
    }

    public double getDist() {
        return dist;
    }

    public void setDist(double dist) {
        this.dist = dist;
    }

    public String getAverageDistTime() {
        return averageDistTime;
    }

    public void setAverageDistTime(String averageDistTime) {
        this.averageDistTime = averageDistTime;
    }

    public String getOrderingPhone() {
        return MyApplication.ReturnStringForNull(orderingPhone);
    }

    public void setOrderingPhone(String orderingPhone) {
        this.orderingPhone = orderingPhone;
    }

    public String getShopNotice() {
        return shopNotice;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    public String getBusinessTime() {
        return MyApplication.ReturnStringForNull(businessTime);
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public boolean isBus24Hour() {
        return isBus24Hour;
    }

    public void setBus24Hour(boolean bus24Hour) {
        isBus24Hour = bus24Hour;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Returns the stored list itself, and the activity getters below read this same list on each
     * call, so edits made through this reference show up in their next results.
     */
    public ArrayList<ActiveModel> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<ActiveModel> activityList) {
        this.activityList = activityList;
    }

    public ArrayList<GoodsModel> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(ArrayList<GoodsModel> commodityList) {
        this.commodityList = commodityList;
    }

    public int getIsSetPayPassWord() {
        return isSetPayPassWord;
    }

    public void setIsSetPayPassWord(int isSetPayPassWord) {
        this.isSetPayPassWord = isSetPayPassWord;
    }

    public boolean isPredetermine() {
        return isPredetermine;
    }

    public void setPredetermine(boolean predetermine) {
        isPredetermine = predetermine;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public int getBusStatus() {
        return busStatus;
    }

    public void setBusStatus(int busStatus) {
        this.busStatus = busStatus;
    }

    public double getDayTurnover() {
        return dayTurnover;
    }

    public void setDayTurnover(double dayTurnover) {
        this.dayTurnover = dayTurnover;
    }

    public int getDayOrderNumber() {
        return dayOrderNumber;
    }

    public void setDayOrderNumber(int dayOrderNumber) {
        this.dayOrderNumber = dayOrderNumber;
    }

    public double getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public void setCanWithdrawBalance(double canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    public double getWaitBalance() {
        return waitBalance;
    }

    public void setWaitBalance(double waitBalance) {
        this.waitBalance = waitBalance;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTopCategroyCode() {
        return topCategroyCode;
    }

    public void setTopCategroyCode(String topCategroyCode) {
        this.topCategroyCode = topCategroyCode;
    }

    public String getCategroyCode() {
        return categroyCode;
    }

    public void setCategroyCode(String categroyCode) {
        this.categroyCode = categroyCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Turns a null category name into an empty string inline, rather than through the
     * MyApplication helper used by the other getters.
     */
    public String getTopCategoryName() {
        return topCategoryName == null ? "" : topCategoryName;
    }

    public void setTopCategoryName(String topCategoryName) {
        this.topCategoryName = topCategoryName;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getDeveloperPhone() {
        return developerPhone;
    }

    public void setDeveloperPhone(String developerPhone) {
        this.developerPhone = developerPhone;
    }

    public String getDeliveryGroupName() {
        return deliveryGroupName;
    }

    public void setDeliveryGroupName(String deliveryGroupName) {
        this.deliveryGroupName = deliveryGroupName;
    }

    public String getBusinessLicenseResUrl() {
        return businessLicenseResUrl;
    }

    public void setBusinessLicenseResUrl(String businessLicenseResUrl) {
        this.businessLicenseResUrl = businessLicenseResUrl;
    }

    public String getIdcardFrontResUrl() {
        return idcardFrontResUrl;
    }

    public void setIdcardFrontResUrl(String idcardFrontResUrl) {
        this.idcardFrontResUrl = idcardFrontResUrl;
    }

    public String getIdcardContraryResUrl() {
        return idcardContraryResUrl;
    }

    public void setIdcardContraryResUrl(String idcardContraryResUrl) {
        this.idcardContraryResUrl = idcardContraryResUrl;
    }

    public String getIdcardHandResUrl() {
        return idcardHandResUrl;
    }

    public void setIdcardHandResUrl(String idcardHandResUrl) {
        this.idcardHandResUrl = idcardHandResUrl;
    }

    public String getFoodResUrl() {
        return foodResUrl;
    }

    public void setFoodResUrl(String foodResUrl) {
        this.foodResUrl = foodResUrl;
    }

    public String getHealthResUrl() {
        return healthResUrl;
    }

    public void setHealthResUrl(String healthResUrl) {
        this.healthResUrl = healthResUrl;
    }

    public long getBusinessLicenseResId() {
        return businessLicenseResId;
    }

    public void setBusinessLicenseResId(long businessLicenseResId) {
        this.businessLicenseResId = businessLicenseResId;
    }

    public long getIdcardFrontResId() {
        return idcardFrontResId;
    }

    public void setIdcardFrontResId(long idcardFrontResId) {
        this.idcardFrontResId = idcardFrontResId;
    }

    public long getIdcardContraryResId() {
        return idcardContraryResId;
    }

    public void setIdcardContraryResId(long idcardContraryResId) {
        this.idcardContraryResId = idcardContraryResId;
    }

    public long getIdcardHandResId() {
        return idcardHandResId;
    }

    public void setIdcardHandResId(long idcardHandResId) {
        this.idcardHandResId = idcardHandResId;
    }

    public long getFoodResId() {
        return foodResId;
    }

    public void setFoodResId(long foodResId) {
        this.foodResId = foodResId;
    }

    public long getHealthResId() {
        return healthResId;
    }

    public void setHealthResId(long healthResId) {
        this.healthResId = healthResId;
    }

    public String getAvgDeliveryTime() {
        return avgDeliveryTime;
    }

    public void setAvgDeliveryTime(String avgDeliveryTime) {
        this.avgDeliveryTime = avgDeliveryTime;
    }

    public float getShopTasteScore() {
        return shopTasteScore;
    }

    public void setShopTasteScore(float shopTasteScore) {
        this.shopTasteScore = shopTasteScore;
    }

    public float getShopPackScore() {
        return shopPackScore;
    }

    public void setShopPackScore(float shopPackScore) {
        this.shopPackScore = shopPackScore;
    }

    public ArrayList<TraderbusScopeModel> getBusScopeList() {
        return busScopeList;
    }

    public void setBusScopeList(ArrayList<TraderbusScopeModel> busScopeList) {
        this.busScopeList = busScopeList;
    }

    /**
     * Builds a new list holding whatever getLatLng returns for each busScopeList entry, in the
     * same order; an empty busScopeList gives an empty list. The list itself is fresh on every
     * call, so a caller can add or remove entries without touching busScopeList.
     */
    public ArrayList<LatLng> getLatLngList() {
        ArrayList<LatLng> list = new ArrayList<LatLng>();
        for (int i = 0; i < busScopeList.size(); i++) {
            list.add(busScopeList.get(i).getLatLng());
        }
        return list;
    }

    //获取活动中满减信息的文案
    private String activity_manjian;

    /**
     * Resets the field to empty, then walks activityList and appends the title of each activity
     * whose kind is 1, with a full-width comma between titles and none before the first. For
     * example, titles A (kind 1), B (kind 2) and C (kind 1) give A，C, and with no kind-1 activity
     * the result is an empty string. Because the field is reset first, repeated calls never pile
     * up titles.
     */
    public String getActivity_manjian() {
        activity_manjian = "";
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).getKind() == 1) {
                // The length check decides whether a separator is needed. A kind-1 activity with
                // an empty title leaves the length at 0, so the next title is also added without a
                // comma.
                if (activity_manjian.length() == 0) {
                    activity_manjian = activityList.get(i).getTitle();
                } else {
                    activity_manjian += "，" + activityList.get(i).getTitle();
                }
            }
        }
        return activity_manjian;
    }

    //过滤掉满减的活动列表
    public ArrayList<ActiveModel> getActivityListNoManjian() {
        // Copies every activity whose kind is not 1, in original order, into a new list stored in
        // activityListNoManjian. Together with getActivity_manjian, this splits activityList into
        // the kind-1 titles and the remaining activity objects. The returned list is new on each
        // call but holds the same ActiveModel objects as activityList.
        activityListNoManjian = new ArrayList<ActiveModel>();
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).getKind() != 1) {
                activityListNoManjian.add(activityList.get(i));
            }
        }
        return activityListNoManjian;
    }

}
