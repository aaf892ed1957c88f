/*
 * Plain data holders: AssInfo plus its nested AssembleUserListBean and ComListBean, and the
 * PropertyListBean and AddMeteriaListBean lists inside ComListBean. Only the nested beans
 * implement Parcelable. Each one writes its fields to a Parcel, rebuilds them through a protected
 * Parcel constructor that reads in exactly the same order, and exposes a CREATOR that ties that
 * constructor to Android's unmarshalling. No method validates or computes anything.
 */
package com.jalberia.onemoreagain.v3.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * AssInfo itself is not Parcelable, so only its nested beans can go into a Parcel. Unset numbers
 * stay 0, booleans false, and strings and lists null.
 */
public class AssInfo {

    /**
     * The accessors for this flag are isIsAssembled and setIsAssembled, while isAssembling uses
     * isAssembling and setAssembling, so callers must use these names as they stand.
     */
    private boolean isAssembled;
    private String assembleResUrl;
    private String assembleName;
    private int count;
    private int totalCount;
    /**
     * Held as the raw string it was set with; nothing here parses it or checks its format.
     */
    private String endDate;
    /**
     * Stored as a double with no rounding or range check.
     */
    private double disCount;
    private boolean isAssembling;
    private long merchantId;
    /**
     * Both lists are stored and returned by reference. setAssembleUserList and setComList keep the
     * caller's own list, and the getters hand back that same object, so a change made through
     * either side is seen by the other.
     */
    private List<AssembleUserListBean> assembleUserList;
    private List<ComListBean> comList;
    private long assembleUserId;
    private long assembleRuleId;
    private int status;
    private long orderId;

    /**
     * Defaults to false until setShare is called; its accessors are isShare and setShare.
     */
    private boolean isShare;


    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    /**
     * A plain int with no range check, and no value has any special handling in this class.
     */
    public int getStatus() {
        return status;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAssembleRuleId() {
        return assembleRuleId;
    }

    public void setAssembleRuleId(long assembleRuleId) {
        this.assembleRuleId = assembleRuleId;
    }

    public String getAssembleName() {
        return assembleName;
    }

    public void setAssembleName(String assembleName) {
        this.assembleName = assembleName;
    }

    public String getAssembleResUrl() {
        return assembleResUrl;
    }

    public void setAssembleResUrl(String assembleResUrl) {
        this.assembleResUrl = assembleResUrl;
    }

    public double getDisCount() {
        return disCount;
    }

    public void setDisCount(double disCount) {
        this.disCount = disCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isIsAssembled() {
        return isAssembled;
    }

    public void setIsAssembled(boolean isAssembled) {
        this.isAssembled = isAssembled;
    }

    public boolean isAssembling() {
        return isAssembling;
    }

    public void setAssembling(boolean assembling) {
        isAssembling = assembling;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public long getAssembleUserId() {
        return assembleUserId;
    }

    public void setAssembleUserId(long assembleUserId) {
        this.assembleUserId = assembleUserId;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<AssembleUserListBean> getAssembleUserList() {
        return assembleUserList;
    }

    public void setAssembleUserList(List<AssembleUserListBean> assembleUserList) {
        this.assembleUserList = assembleUserList;
    }

    public List<ComListBean> getComList() {
        return comList;
    }

    public void setComList(List<ComListBean> comList) {
        this.comList = comList;
    }

    /**
     * One entry of assembleUserList. Because it is Parcelable, a list of these can be written with
     * writeTypedList and read back with createTypedArrayList.
     */
    public static class AssembleUserListBean implements Parcelable {
        /**
         * userName : string
         * isLeader : true
         * userCoverResId : 1
         * userCoverResUrl : string
         */

        private long userAssembledId;
        /**
         * The ids are longs that stay 0 until set; nothing here checks that they are positive or
         * unique.
         */
        private long userId;
        private long assembleUserId;
        private long assembleId;
        private String userName;
        private boolean isLeader;
        private long userCoverResId;
        private String userCoverResUrl;
        private String joinDate;
        private long orderId;
        private int status;

        public long getUserAssembledId() {
            return userAssembledId;
        }

        public void setUserAssembledId(long userAssembledId) {
            this.userAssembledId = userAssembledId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        /**
         * The getter is isIsLeader, while the setter is setIsLeader.
         */
        public boolean isIsLeader() {
            return isLeader;
        }

        public void setIsLeader(boolean leader) {
            isLeader = leader;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getUserCoverResId() {
            return userCoverResId;
        }

        public void setUserCoverResId(long userCoverResId) {
            this.userCoverResId = userCoverResId;
        }

        public String getUserCoverResUrl() {
            return userCoverResUrl;
        }

        public void setUserCoverResUrl(String userCoverResUrl) {
            this.userCoverResUrl = userCoverResUrl;
        }


        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order of writes is the layout of the parcel, and the Parcel constructor must read
         * the same types in the same order. For example, userCoverResUrl is written last, after
         * status, although it is declared before joinDate. Moving that write without moving the
         * matching read would shift every value after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.userAssembledId);
            dest.writeLong(this.userId);
            dest.writeLong(this.assembleUserId);
            dest.writeLong(this.assembleId);
            dest.writeString(this.userName);
            dest.writeLong(this.userCoverResId);
            dest.writeString(this.joinDate);
            dest.writeLong(this.orderId);
            // isLeader is stored as one byte, 1 for true and 0 for false. The read side turns any
            // nonzero byte back into true.
            dest.writeByte(this.isLeader ? (byte) 1 : (byte) 0);
            dest.writeInt(this.status);
            dest.writeString(this.userCoverResUrl);
        }

        /**
         * Leaves every field at its default; it is the constructor for building an entry by hand.
         */
        public AssembleUserListBean() {
        }

        /**
         * Used by CREATOR below. It mirrors writeToParcel field by field, so a parcel written with
         * any other layout would load the wrong values.
         */
        protected AssembleUserListBean(Parcel in) {
            this.userAssembledId = in.readLong();
            this.userId = in.readLong();
            this.assembleUserId = in.readLong();
            this.assembleId = in.readLong();
            this.userName = in.readString();
            this.userCoverResId = in.readLong();
            this.joinDate = in.readString();
            this.orderId = in.readLong();
            this.isLeader = in.readByte() != 0;
            this.status = in.readInt();
            this.userCoverResUrl = in.readString();
        }

        /**
         * Android reads this public static CREATOR field to rebuild instances. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of the requested size
         * filled with nulls.
         */
        public static final Parcelable.Creator<AssembleUserListBean> CREATOR = new Parcelable.Creator<AssembleUserListBean>() {
            @Override
            public AssembleUserListBean createFromParcel(Parcel source) {
                return new AssembleUserListBean(source);
            }

            @Override
            public AssembleUserListBean[] newArray(int size) {
                return new AssembleUserListBean[size];
            }
        };
    }


    /**
     * One entry of comList, holding ids, prices, quantity, text fields and two nested lists. It is
     * Parcelable, and its nested lists are written as typed lists.
     */
    public static class ComListBean implements Parcelable {
        /**
         * orderCommodityId : 1
         * orderId : 1
         * commodityId : 1
         * commodityName : string
         * unitPrice : 0
         * price : 0
         * cutleryCost : 0
         * propertityName : string
         * propertyIdList : string
         * addMateriaIdList : string
         * coverUrl : string
         * propertyList : [{"commodityProId":1,"properTitle":"string","propertyName":"string"}]
         * addMeteriaList : [{"addMeteriaId":1,"addMeteriaName":"string","addMoney":"string"}]
         */

        private long orderCommodityId;
        private long orderId;
        private long commodityId;
        private String commodityName;
        /**
         * unitPrice, price and cutleryCost are independent doubles. Nothing here multiplies
         * unitPrice by quantity or adds the costs together.
         */
        private double unitPrice;
        private double price;
        /**
         * quantity and specName are part of the parcel layout, written right after price.
         */
        private int quantity;
        private String specName;
        private double cutleryCost;
        private String propertityName;
        /**
         * propertyIdList and addMateriaIdList are plain strings, not lists. Nothing here splits
         * them or checks them against propertyList and addMeteriaList.
         */
        private String propertyIdList;
        private String addMateriaIdList;
        private String coverUrl;
        /**
         * Like the outer lists, these are kept and returned by reference and stay null until set.
         */
        private List<PropertyListBean> propertyList;
        private List<AddMeteriaListBean> addMeteriaList;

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

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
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

        public double getCutleryCost() {
            return cutleryCost;
        }

        public void setCutleryCost(double cutleryCost) {
            this.cutleryCost = cutleryCost;
        }

        public String getPropertityName() {
            return propertityName;
        }

        public void setPropertityName(String propertityName) {
            this.propertityName = propertityName;
        }

        public String getPropertyIdList() {
            return propertyIdList;
        }

        public void setPropertyIdList(String propertyIdList) {
            this.propertyIdList = propertyIdList;
        }

        public String getAddMateriaIdList() {
            return addMateriaIdList;
        }

        public void setAddMateriaIdList(String addMateriaIdList) {
            this.addMateriaIdList = addMateriaIdList;
        }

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

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        /**
         * One property entry, written to the parcel as a long followed by two strings.
         */
        public static class PropertyListBean implements Parcelable {
            /**
             * commodityProId : 1
             * properTitle : string
             * propertyName : string
             */

            private long commodityProId;
            private String properTitle;
            private String propertyName;

            public long getCommodityProId() {
                return commodityProId;
            }

            public void setCommodityProId(long commodityProId) {
                this.commodityProId = commodityProId;
            }

            public String getProperTitle() {
                return properTitle;
            }

            public void setProperTitle(String properTitle) {
                this.properTitle = properTitle;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the same three fields in the same order that the Parcel constructor reads
             * them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(this.commodityProId);
                dest.writeString(this.properTitle);
                dest.writeString(this.propertyName);
            }

            public PropertyListBean() {
            }

            protected PropertyListBean(Parcel in) {
                this.commodityProId = in.readLong();
                this.properTitle = in.readString();
                this.propertyName = in.readString();
            }

            /**
             * ComListBean passes this CREATOR to createTypedArrayList to rebuild its propertyList.
             */
            public static final Parcelable.Creator<PropertyListBean> CREATOR = new Parcelable.Creator<PropertyListBean>() {
                @Override
                public PropertyListBean createFromParcel(Parcel source) {
                    return new PropertyListBean(source);
                }

                @Override
                public PropertyListBean[] newArray(int size) {
                    return new PropertyListBean[size];
                }
            };
        }

        /**
         * One add-on entry. addMoney is held as a string, so no arithmetic is done on it here.
         */
        public static class AddMeteriaListBean implements Parcelable {
            /**
             * addMeteriaId : 1
             * addMeteriaName : string
             * addMoney : string
             */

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


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(this.addMeteriaId);
                dest.writeString(this.addMeteriaName);
                dest.writeString(this.addMoney);
            }

            public AddMeteriaListBean() {
            }

            /**
             * Reads the three fields back in the order writeToParcel wrote them.
             */
            protected AddMeteriaListBean(Parcel in) {
                this.addMeteriaId = in.readLong();
                this.addMeteriaName = in.readString();
                this.addMoney = in.readString();
            }

            /**
             * ComListBean passes this CREATOR to createTypedArrayList when rebuilding
             * addMeteriaList.
             */
            public static final Parcelable.Creator<AddMeteriaListBean> CREATOR = new Parcelable.Creator<AddMeteriaListBean>() {
                @Override
                public AddMeteriaListBean createFromParcel(Parcel source) {
                    return new AddMeteriaListBean(source);
                }

                @Override
                public AddMeteriaListBean[] newArray(int size) {
                    return new AddMeteriaListBean[size];
                }
            };
        }

        /**
         * Leaves every field at its default, with both nested lists null.
         */
        public ComListBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the scalar fields first and then the two typed lists. The constructor below reads
         * them back in this order, and the order of elements within each list is kept.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.orderCommodityId);
            dest.writeLong(this.orderId);
            dest.writeLong(this.commodityId);
            dest.writeString(this.commodityName);
            // Doubles are written as full 64-bit values, so prices come back unchanged after the
            // round trip.
            dest.writeDouble(this.unitPrice);
            dest.writeDouble(this.price);
            dest.writeInt(this.quantity);
            dest.writeString(this.specName);
            dest.writeDouble(this.cutleryCost);
            dest.writeString(this.propertityName);
            dest.writeString(this.propertyIdList);
            dest.writeString(this.addMateriaIdList);
            dest.writeString(this.coverUrl);
            // writeTypedList writes the element count and then each element through its own
            // writeToParcel. A null list is written as a marker, so createTypedArrayList gives
            // back null rather than an empty list.
            dest.writeTypedList(this.propertyList);
            dest.writeTypedList(this.addMeteriaList);
        }

        protected ComListBean(Parcel in) {
            this.orderCommodityId = in.readLong();
            this.orderId = in.readLong();
            this.commodityId = in.readLong();
            this.commodityName = in.readString();
            this.unitPrice = in.readDouble();
            this.price = in.readDouble();
            this.quantity = in.readInt();
            this.specName = in.readString();
            this.cutleryCost = in.readDouble();
            this.propertityName = in.readString();
            this.propertyIdList = in.readString();
            this.addMateriaIdList = in.readString();
            this.coverUrl = in.readString();
            // Each read must use the CREATOR of the element type written in that slot. Swapping
            // the two CREATORs would misread the data.
            this.propertyList = in.createTypedArrayList(PropertyListBean.CREATOR);
            this.addMeteriaList = in.createTypedArrayList(AddMeteriaListBean.CREATOR);
        }

        /**
         * Android uses this to rebuild ComListBean entries, for example when a list of them is
         * read with createTypedArrayList.
         */
        public static final Parcelable.Creator<ComListBean> CREATOR = new Parcelable.Creator<ComListBean>() {
            @Override
            public ComListBean createFromParcel(Parcel source) {
                return new ComListBean(source);
            }

            @Override
            public ComListBean[] newArray(int size) {
                return new ComListBean[size];
            }
        };
    }
}
