/*
 * Holds one page of collected merchants as plain data: a total count, a page size of unspecified
 * type, and a list of DataBean entries, each with its own list of BusScopeListBean points. Every
 * class here has only private fields with matching getters and setters and no validation, so a
 * setter stores whatever it is given and a getter returns exactly that. All three classes
 * implement Serializable, so a whole page with its nested lists can be written as one object
 * graph; this holds only while each value placed in an Object-typed field is itself serializable.
 */
package com.jalberia.onemoreagain.feature.collection.contract;

import java.io.Serializable;
import java.util.List;

/**
 * The outer wrapper that CollectionPresenter hands unchanged to the view's
 * getCollectMerchantListSuccess callback.
 */
public class CollectMerModel implements Serializable {

    /**
     * Not computed from data.size(), so the two can differ; it stays 0 when never set.
     */
    private int total;
    /**
     * Typed Object, so a caller must check the runtime type before treating it as a number, and it
     * is null when never set.
     */
    private Object pageSize;
    /**
     * Null until setData is called, and may also be an empty list, so check for both before
     * iterating.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here as well.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One merchant entry. Primitive fields default to 0 or false when never set, which reads the
     * same as a real zero or false, while String and Object fields default to null.
     */
    public static class DataBean implements Serializable {

        /**
         * A long, so identifiers above 2,147,483,647 keep their value.
         */
        private long merchantId;
        /**
         * 手机号码
         */
        private String mobilePhone;
        /**
         * 头像
         */
        private String headImageUrl;
        /**
         * 用户名称（昵称）
         */
        private Object userName;
        /**
         * 商家编号-序号
         */
        private int number;
        private String shopName;
        /**
         *  综合评分
         */
        private double overallScore;
        /**
         * 口味总评分
         */
        private double shopTasteScore;
        /**
         * 包装总评分
         */
        private double shopPackScore;
        /**
         * Kept as text, unlike the numeric score fields above, so sorting or summing needs
         * parsing, and Integer.parseInt throws NumberFormatException on a non-numeric value.
         */
        private String salesVolume;
        /**
         * startPrice and deliveryCost are binary doubles: adding 0.1 and 0.2 gives
         * 0.30000000000000004, so round when formatting or comparing these amounts.
         */
        private double startPrice;
        private double deliveryCost;
        /**
         * cutleryCost and averagePayMoney are Object although their neighbours are double; test
         * for Number before calling doubleValue.
         */
        private Object cutleryCost;
        private Object averagePayMoney;
        /**
         * An int, so arithmetic on it is whole-number only; dist / 1000 gives 0 for any dist below
         * 1000.
         */
        private int dist;
        /**
         *下单电话
         */
        private Object orderingPhone;
        /**
         * 商家店铺公告
         */
        private Object shopNotice;
        /**
         * 营业时间
         */
        private String businessTime;
        /**
         * 是否24小时营业
         */
        private boolean isBus24Hour;
        /**
         * Object, unlike the boolean fields isBus24Hour and isPredetermine, so it can be null and
         * must be type-checked before use as a flag.
         */
        private Object isSysDelivery;
        /**
         * verifyStatus and busStatus are bare ints with no constants or checks here, so any int
         * value is accepted.
         */
        private int verifyStatus;
        /**
         * commodityList and activityList are Object rather than List, so their element type is
         * unknown at compile time and each use needs a type check and cast.
         */
        private Object commodityList;
        private Object activityList;
        /**
         * Object rather than boolean; null means it was never set.
         */
        private Object isSetPayPassWord;
        private boolean isPredetermine;
        /**
         * hour and remindTime accept any int, negatives included, since the setters store values
         * as given.
         */
        private int hour;
        private int remindTime;
        private int busStatus;
        /**
         * dayTurnover and dayOrderNumber are Object, so they need a Number check before
         * arithmetic.
         */
        private Object dayTurnover;
        private Object dayOrderNumber;
        /**
         * canWithdrawBalance and waitBalance default to 0.0 when never set.
         */
        private double canWithdrawBalance;
        private double waitBalance;
        /**
         * The address parts are separate strings and any of them may be null; joining them with +
         * without a null check puts the text "null" into the result.
         */
        private String province;
        private String city;
        private String area;
        private String town;
        private String address;
        /**
         * The category codes are strings, so a code with leading zeros such as 0012 keeps them.
         */
        private String topCategroyCode;
        private String categroyCode;
        /**
         * Coordinates are strings; use Double.parseDouble before any distance math, and note that
         * it throws NumberFormatException on an empty or non-numeric value.
         */
        private String longitude;
        private String latitude;
        /**
         * This and the Object-typed name and phone fields below hold whatever was assigned, so
         * calling toString on them needs a null check first.
         */
        private Object topCategoryName;
        private Object developerName;
        private Object developerPhone;
        private Object deliveryGroupName;
        /**
         * All the *ResUrl fields are Object, so each one needs a type check before it can be used
         * as a string.
         */
        private Object businessLicenseResUrl;
        private Object idcardFrontResUrl;
        private Object idcardContraryResUrl;
        private Object idcardHandResUrl;
        private Object foodResUrl;
        private Object healthResUrl;
        /**
         * The resource ids are mixed: businessLicenseResId, idcardFrontResId, idcardContraryResId
         * and foodResId are long and default to 0, while idcardHandResId and healthResId are
         * Object and default to null, so code that reads all six cannot handle them the same way.
         */
        private long businessLicenseResId;
        private long idcardFrontResId;
        private long idcardContraryResId;
        private Object idcardHandResId;
        private long foodResId;
        private Object healthResId;
        /**
         * categoryName and avgDeliveryTime are Object and null until set.
         */
        private Object categoryName;
        private Object avgDeliveryTime;
        /**
         * Null unless set; each element is one point given as a string lat and lng.
         */
        private List<BusScopeListBean> busScopeList;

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

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getOverallScore() {
            return overallScore;
        }

        public void setOverallScore(double overallScore) {
            this.overallScore = overallScore;
        }

        public double getShopTasteScore() {
            return shopTasteScore;
        }

        public void setShopTasteScore(double shopTasteScore) {
            this.shopTasteScore = shopTasteScore;
        }

        public double getShopPackScore() {
            return shopPackScore;
        }

        public void setShopPackScore(double shopPackScore) {
            this.shopPackScore = shopPackScore;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }

        public double getDeliveryCost() {
            return deliveryCost;
        }

        public void setDeliveryCost(double deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public Object getCutleryCost() {
            return cutleryCost;
        }

        public void setCutleryCost(Object cutleryCost) {
            this.cutleryCost = cutleryCost;
        }

        public Object getAveragePayMoney() {
            return averagePayMoney;
        }

        public void setAveragePayMoney(Object averagePayMoney) {
            this.averagePayMoney = averagePayMoney;
        }

        public int getDist() {
            return dist;
        }

        public void setDist(int dist) {
            this.dist = dist;
        }

        public Object getOrderingPhone() {
            return orderingPhone;
        }

        public void setOrderingPhone(Object orderingPhone) {
            this.orderingPhone = orderingPhone;
        }

        public Object getShopNotice() {
            return shopNotice;
        }

        public void setShopNotice(Object shopNotice) {
            this.shopNotice = shopNotice;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        /**
         * A boolean getter whose is prefix is added to a field name that already starts with is,
         * giving isIsBus24Hour; callers must use this exact name.
         */
        public boolean isIsBus24Hour() {
            return isBus24Hour;
        }

        public void setIsBus24Hour(boolean isBus24Hour) {
            this.isBus24Hour = isBus24Hour;
        }

        public Object getIsSysDelivery() {
            return isSysDelivery;
        }

        public void setIsSysDelivery(Object isSysDelivery) {
            this.isSysDelivery = isSysDelivery;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public Object getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(Object commodityList) {
            this.commodityList = commodityList;
        }

        public Object getActivityList() {
            return activityList;
        }

        public void setActivityList(Object activityList) {
            this.activityList = activityList;
        }

        public Object getIsSetPayPassWord() {
            return isSetPayPassWord;
        }

        public void setIsSetPayPassWord(Object isSetPayPassWord) {
            this.isSetPayPassWord = isSetPayPassWord;
        }

        /**
         * Uses the same doubled prefix as isIsBus24Hour.
         */
        public boolean isIsPredetermine() {
            return isPredetermine;
        }

        public void setIsPredetermine(boolean isPredetermine) {
            this.isPredetermine = isPredetermine;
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

        public Object getDayTurnover() {
            return dayTurnover;
        }

        public void setDayTurnover(Object dayTurnover) {
            this.dayTurnover = dayTurnover;
        }

        public Object getDayOrderNumber() {
            return dayOrderNumber;
        }

        public void setDayOrderNumber(Object dayOrderNumber) {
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

        public Object getTopCategoryName() {
            return topCategoryName;
        }

        public void setTopCategoryName(Object topCategoryName) {
            this.topCategoryName = topCategoryName;
        }

        public Object getDeveloperName() {
            return developerName;
        }

        public void setDeveloperName(Object developerName) {
            this.developerName = developerName;
        }

        public Object getDeveloperPhone() {
            return developerPhone;
        }

        public void setDeveloperPhone(Object developerPhone) {
            this.developerPhone = developerPhone;
        }

        public Object getDeliveryGroupName() {
            return deliveryGroupName;
        }

        public void setDeliveryGroupName(Object deliveryGroupName) {
            this.deliveryGroupName = deliveryGroupName;
        }

        public Object getBusinessLicenseResUrl() {
            return businessLicenseResUrl;
        }

        public void setBusinessLicenseResUrl(Object businessLicenseResUrl) {
            this.businessLicenseResUrl = businessLicenseResUrl;
        }

        public Object getIdcardFrontResUrl() {
            return idcardFrontResUrl;
        }

        public void setIdcardFrontResUrl(Object idcardFrontResUrl) {
            this.idcardFrontResUrl = idcardFrontResUrl;
        }

        public Object getIdcardContraryResUrl() {
            return idcardContraryResUrl;
        }

        public void setIdcardContraryResUrl(Object idcardContraryResUrl) {
            this.idcardContraryResUrl = idcardContraryResUrl;
        }

        public Object getIdcardHandResUrl() {
            return idcardHandResUrl;
        }

        public void setIdcardHandResUrl(Object idcardHandResUrl) {
            this.idcardHandResUrl = idcardHandResUrl;
        }

        public Object getFoodResUrl() {
            return foodResUrl;
        }

        public void setFoodResUrl(Object foodResUrl) {
            this.foodResUrl = foodResUrl;
        }

        public Object getHealthResUrl() {
            return healthResUrl;
        }

        public void setHealthResUrl(Object healthResUrl) {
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

        /**
         * Returns Object, unlike the long getters next to it, so callers cast only after checking
         * the type.
         */
        public Object getIdcardHandResId() {
            return idcardHandResId;
        }

        public void setIdcardHandResId(Object idcardHandResId) {
            this.idcardHandResId = idcardHandResId;
        }

        public long getFoodResId() {
            return foodResId;
        }

        public void setFoodResId(long foodResId) {
            this.foodResId = foodResId;
        }

        /**
         * Returns Object, like getIdcardHandResId, unlike the long resource-id getters.
         */
        public Object getHealthResId() {
            return healthResId;
        }

        public void setHealthResId(Object healthResId) {
            this.healthResId = healthResId;
        }

        public Object getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(Object categoryName) {
            this.categoryName = categoryName;
        }

        public Object getAvgDeliveryTime() {
            return avgDeliveryTime;
        }

        public void setAvgDeliveryTime(Object avgDeliveryTime) {
            this.avgDeliveryTime = avgDeliveryTime;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this entry.
         */
        public List<BusScopeListBean> getBusScopeList() {
            return busScopeList;
        }

        public void setBusScopeList(List<BusScopeListBean> busScopeList) {
            this.busScopeList = busScopeList;
        }

        /**
         * One point of the merchant's scope, stored as two strings; it is Serializable so the
         * busScopeList inside a serialized DataBean can be written too.
         */
        public static class BusScopeListBean implements Serializable {

            /**
             * lat and lng are both null until set; parse each with Double.parseDouble before
             * numeric use.
             */
            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
