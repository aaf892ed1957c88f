/*
 * Describes a list of DataBean records. Each DataBean has the same fifteen fields as
 * AssembleCreate plus a Rule, leader fields, busScope and a list of ComListBean items, and each
 * ComListBean holds lists of PropertyListBean and AddMeteriaListBean. Every class here only stores
 * and returns values through plain getters and setters, with no checks, copies or derived values.
 * None of these classes implements Parcelable, so unlike AssembleCreate they cannot go through
 * writeParcelable as they are.
 */
package com.jalberia.onemoreagain.v3.dao;

import java.util.List;

public class NearAss {

    /**
     * Stays null until setData is called, and getData returns that same list, so callers must
     * check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a NearAss instance. Its first fifteen
     * fields match AssembleCreate in name and type, but nothing here converts between the two
     * types, so a copy must set each field by hand.
     */
    public static class DataBean {

        /**
         * Ids are primitive longs, so an id that was never set reads as 0, not null.
         */
        private long assembleUserId;
        private long assembleId;
        private long assembleRuleId;
        private long merchantId;
        private String startDate;
        private String endDate;
        private int inCount;
        private boolean isAssemble;
        private String createDate;
        private long assembleResId;
        private String assembleName;
        private boolean isShared;
        /**
         * Coordinates are strings, so any distance or map use needs the caller to parse them; a
         * null or non-numeric value is not caught here.
         */
        private String longitude;
        private String latitude;
        private String assembleResUrl;
        /**
         * Null until setRule is called, so code that reads getRule().getCount() must guard against
         * a DataBean with no Rule.
         */
        private Rule rule;
        private String leaderCoverUrl;
        private String leaderName;
        private String busScope;
        /**
         * The list is neither copied nor created here, so it is null until set and is shared with
         * whoever passed it in.
         */
        private List<ComListBean> comList;

        public String getLeaderCoverUrl() {
            return leaderCoverUrl;
        }

        public void setLeaderCoverUrl(String leaderCoverUrl) {
            this.leaderCoverUrl = leaderCoverUrl;
        }

        public long getAssembleUserId() {
            return assembleUserId;
        }

        public void setAssembleUserId(long assembleUserId) {
            this.assembleUserId = assembleUserId;
        }

        public long getAssembleId() {
            return assembleId;
        }

        public void setAssembleId(long assembleId) {
            this.assembleId = assembleId;
        }

        public long getAssembleRuleId() {
            return assembleRuleId;
        }

        public void setAssembleRuleId(long assembleRuleId) {
            this.assembleRuleId = assembleRuleId;
        }

        public long getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(long merchantId) {
            this.merchantId = merchantId;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getInCount() {
            return inCount;
        }

        public void setInCount(int inCount) {
            this.inCount = inCount;
        }

        /**
         * As in AssembleCreate, the accessors are isIsAssemble and setIsAssemble, built from a
         * field name that already starts with "is".
         */
        public boolean isIsAssemble() {
            return isAssemble;
        }

        public void setIsAssemble(boolean isAssemble) {
            this.isAssemble = isAssemble;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public long getAssembleResId() {
            return assembleResId;
        }

        public void setAssembleResId(long assembleResId) {
            this.assembleResId = assembleResId;
        }

        public String getAssembleName() {
            return assembleName;
        }

        public void setAssembleName(String assembleName) {
            this.assembleName = assembleName;
        }

        public boolean isIsShared() {
            return isShared;
        }

        public void setIsShared(boolean isShared) {
            this.isShared = isShared;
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

        public String getBusScope() {
            return busScope;
        }

        public void setBusScope(String busScope) {
            this.busScope = busScope;
        }

        public String getAssembleResUrl() {
            return assembleResUrl;
        }

        public void setAssembleResUrl(String assembleResUrl) {
            this.assembleResUrl = assembleResUrl;
        }

        public Rule getRule() {
            return rule;
        }

        public void setRule(Rule rule) {
            this.rule = rule;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public List<ComListBean> getComList() {
            return comList;
        }

        public void setComList(List<ComListBean> comList) {
            this.comList = comList;
        }

        /**
         * Holds an int count and a double discount, both 0 until set. As a double, discount is
         * subject to binary rounding; for example, 0.1 is not stored exactly.
         */
        public static class Rule {

            private int count;
            private double discount;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Returns the raw double, with no rounding or formatting.
             */
            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }
        }

        /**
         * One item entry with 27 fields. Many of them are typed Object, so they accept any value
         * and their getters return Object. Callers must test with instanceof and cast before use,
         * and a wrong cast throws ClassCastException at the call site.
         */
        public static class ComListBean {

            private long commodityId;
            private String commodityName;
            private String coverUrl;
            /**
             * unitPrice, price and cutleryCost are doubles, so sums of them can carry rounding
             * error, such as 0.1 + 0.2 giving 0.30000000000000004. totalPrice, by contrast, is an
             * Object, and nothing in this class computes it from these fields.
             */
            private double unitPrice;
            private double price;
            private int quantity;
            private Object propertityId;
            private Object propertityName;
            /**
             * Unlike every other field, this field name Rate starts with a capital letter; its
             * accessors are getRate and setRate.
             */
            private Object Rate;
            private Object totalPrice;
            private Object coverResId;
            private Object specId;
            private Object propertyIdList;
            private Object addMateriaIdList;
            private Object cateName;
            private double cutleryCost;
            private Object goodRatio;
            /**
             * Typed Object here but String in DataBean, so a value from one cannot be assigned to
             * the other without a cast or conversion.
             */
            private Object createDate;
            /**
             * propertyList and addMeteriaList are typed lists, while propertyIdList and
             * addMateriaIdList above are plain Objects. The spellings Meteria and Materia differ,
             * and each must be used exactly as written when referring to its member.
             */
            private List<PropertyListBean> propertyList;
            private List<AddMeteriaListBean> addMeteriaList;
            private Object specName;
            /**
             * zheKou is a String while zheKouPrice is an Object, and nothing in this class relates
             * the two or checks their content.
             */
            private String zheKou;
            private Object zheKouPrice;
            private Object userComment;
            private Object commodityComment;
            /**
             * orderCommodityId and orderId are primitive longs, so an unset value reads as 0
             * rather than null and cannot be told apart from a real id of 0.
             */
            private long orderCommodityId;
            private long orderId;

            public long getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(long commodityId) {
                this.commodityId = commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            /**
             * Returns the stored reference as it is; casting it to a concrete type is the caller's
             * job.
             */
            public Object getPropertityId() {
                return propertityId;
            }

            public void setPropertityId(Object propertityId) {
                this.propertityId = propertityId;
            }

            public Object getPropertityName() {
                return propertityName;
            }

            public void setPropertityName(Object propertityName) {
                this.propertityName = propertityName;
            }

            public Object getRate() {
                return Rate;
            }

            public void setRate(Object Rate) {
                this.Rate = Rate;
            }

            public Object getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(Object totalPrice) {
                this.totalPrice = totalPrice;
            }

            public Object getCoverResId() {
                return coverResId;
            }

            public void setCoverResId(Object coverResId) {
                this.coverResId = coverResId;
            }

            public Object getSpecId() {
                return specId;
            }

            public void setSpecId(Object specId) {
                this.specId = specId;
            }

            public Object getPropertyIdList() {
                return propertyIdList;
            }

            public void setPropertyIdList(Object propertyIdList) {
                this.propertyIdList = propertyIdList;
            }

            public Object getAddMateriaIdList() {
                return addMateriaIdList;
            }

            public void setAddMateriaIdList(Object addMateriaIdList) {
                this.addMateriaIdList = addMateriaIdList;
            }

            public Object getCateName() {
                return cateName;
            }

            public void setCateName(Object cateName) {
                this.cateName = cateName;
            }

            public double getCutleryCost() {
                return cutleryCost;
            }

            public void setCutleryCost(double cutleryCost) {
                this.cutleryCost = cutleryCost;
            }

            public Object getGoodRatio() {
                return goodRatio;
            }

            public void setGoodRatio(Object goodRatio) {
                this.goodRatio = goodRatio;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            /**
             * Returns the stored list itself, so a caller that adds or removes entries changes
             * this item's list; the result is null if the list was never set.
             */
            public List<PropertyListBean> getPropertyList() {
                return propertyList;
            }

            public void setPropertyList(List<PropertyListBean> propertyList) {
                this.propertyList = propertyList;
            }

            public List<AddMeteriaListBean> getAddMeteriaList() {
                return addMeteriaList;
            }

            public void setAddMeteriaList(List<AddMeteriaListBean> addMeteriaList) {
                this.addMeteriaList = addMeteriaList;
            }

            public Object getSpecName() {
                return specName;
            }

            public void setSpecName(Object specName) {
                this.specName = specName;
            }

            public String getZheKou() {
                return zheKou;
            }

            public void setZheKou(String zheKou) {
                this.zheKou = zheKou;
            }

            public Object getZheKouPrice() {
                return zheKouPrice;
            }

            public void setZheKouPrice(Object zheKouPrice) {
                this.zheKouPrice = zheKouPrice;
            }

            public Object getUserComment() {
                return userComment;
            }

            public void setUserComment(Object userComment) {
                this.userComment = userComment;
            }

            public Object getCommodityComment() {
                return commodityComment;
            }

            public void setCommodityComment(Object commodityComment) {
                this.commodityComment = commodityComment;
            }

            public long getOrderCommodityId() {
                return orderCommodityId;
            }

            public void setOrderCommodityId(long orderCommodityId) {
                this.orderCommodityId = orderCommodityId;
            }

            public long getOrderId() {
                return orderId;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            /**
             * Three values per entry, a long id and two strings, which start as 0 and null until
             * their setters are called.
             */
            public static class PropertyListBean {

                private long commodityProId;
                private String propertyName;
                private String properTitle;

                public long getCommodityProId() {
                    return commodityProId;
                }

                public void setCommodityProId(long commodityProId) {
                    this.commodityProId = commodityProId;
                }

                public String getPropertyName() {
                    return propertyName;
                }

                public void setPropertyName(String propertyName) {
                    this.propertyName = propertyName;
                }

                public String getProperTitle() {
                    return properTitle;
                }

                public void setProperTitle(String properTitle) {
                    this.properTitle = properTitle;
                }
            }

            /**
             * addMoney is a String, not a number, so adding it to a double price needs
             * Double.parseDouble or similar, which throws on null or non-numeric text.
             */
            public static class AddMeteriaListBean {

                private long addMeteriaId;
                private String addMeteriaName;
                private String addMoney;

                public long getAddMeteriaId() {
                    return addMeteriaId;
                }

                public void setAddMeteriaId(long addMeteriaId) {
                    this.addMeteriaId = addMeteriaId;
                }

                public String getAddMeteriaName() {
                    return addMeteriaName;
                }

                public void setAddMeteriaName(String addMeteriaName) {
                    this.addMeteriaName = addMeteriaName;
                }

                public String getAddMoney() {
                    return addMoney;
                }

                public void setAddMoney(String addMoney) {
                    this.addMoney = addMoney;
                }
            }
        }
    }
}
