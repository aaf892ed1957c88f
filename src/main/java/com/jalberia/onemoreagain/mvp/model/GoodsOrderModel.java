/*
 * Carries one item of an order: its ids, name, prices, quantity, chosen spec, review state, and
 * its lists of added properties and add-on materials. It implements Parcelable so Android can pass
 * it between components. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order, so the two must
 * always be changed together. The getters and setters hand values in and out directly, including
 * the two lists.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalberia.onemoreagain.v3.entity.AddMeteriaModel;
import com.jalberia.onemoreagain.v3.entity.AddPropertyModel;

import java.util.List;

//订单商品
public class GoodsOrderModel implements Parcelable {

    private long orderCommodityId;
    private long orderId;
    private long commodityId;
    private String commodityName;
    private double unitPrice;
    private double price;
    private int quantity;
    private int userComment;//用户是否点评：0：未点评；1：已点评
    private String specName;
    /**
     * Starts at 0 only for objects built with the no-arg constructor and setters; the Parcel
     * constructor replaces it with whatever value was written.
     */
    private long specId = 0;
    private double cutleryCost;
    private String coverUrl;//图片路劲
    private String praise;//点评标签
    /**
     * Travels through a Parcel as a single byte, written as 1 or 0; on reading, any nonzero byte
     * becomes true.
     */
    private boolean isGood;//是否推荐该商品
    private String isHaveProOrAddMateria;//是否有加料或者属性
    private List<AddPropertyModel> propertyList;
    private List<AddMeteriaModel> addMeteriaList;

    public GoodsOrderModel() {
    }

    /**
     * Rebuilds an item from a Parcel produced by writeToParcel. A Parcel carries no field names,
     * so each read must match the write in position and type. Swapping a pair, such as reading a
     * double where an int was written, would shift every value that follows.
     */
    protected GoodsOrderModel(Parcel in) {
        orderCommodityId = in.readLong();
        orderId = in.readLong();
        commodityId = in.readLong();
        commodityName = in.readString();
        unitPrice = in.readDouble();
        price = in.readDouble();
        quantity = in.readInt();
        userComment = in.readInt();
        specName = in.readString();
        specId = in.readLong();
        cutleryCost = in.readDouble();
        coverUrl = in.readString();
        praise = in.readString();
        isGood = in.readByte() != 0;
        isHaveProOrAddMateria = in.readString();
        // These reads depend on AddPropertyModel.CREATOR and AddMeteriaModel.CREATOR. A list that
        // writeTypedList wrote as null comes back as null, not as an empty list.
        propertyList = in.createTypedArrayList(AddPropertyModel.CREATOR);
        addMeteriaList = in.createTypedArrayList(AddMeteriaModel.CREATOR);
    }

    /**
     * Android uses this to recreate single items and arrays from a Parcel; newArray only allocates
     * an array of the requested size, with every slot null.
     */
    public static final Creator<GoodsOrderModel> CREATOR = new Creator<GoodsOrderModel>() {
        @Override
        public GoodsOrderModel createFromParcel(Parcel in) {
            return new GoodsOrderModel(in);
        }

        @Override
        public GoodsOrderModel[] newArray(int size) {
            return new GoodsOrderModel[size];
        }
    };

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

    public int getUserComment() {
        return userComment;
    }

    public void setUserComment(int userComment) {
        this.userComment = userComment;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public boolean isGood() {
        return isGood;
    }

    public void setGood(boolean good) {
        isGood = good;
    }

    public String getIsHaveProOrAddMateria() {
        return isHaveProOrAddMateria;
    }

    public void setIsHaveProOrAddMateria(String isHaveProOrAddMateria) {
        this.isHaveProOrAddMateria = isHaveProOrAddMateria;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this item's list.
     */
    public List<AddPropertyModel> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<AddPropertyModel> propertyList) {
        this.propertyList = propertyList;
    }

    public List<AddMeteriaModel> getAddMeteriaList() {
        return addMeteriaList;
    }

    public void setAddMeteriaList(List<AddMeteriaModel> addMeteriaList) {
        this.addMeteriaList = addMeteriaList;
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used by any of the writes below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orderCommodityId);
        dest.writeLong(orderId);
        dest.writeLong(commodityId);
        dest.writeString(commodityName);
        dest.writeDouble(unitPrice);
        dest.writeDouble(price);
        dest.writeInt(quantity);
        dest.writeInt(userComment);
        dest.writeString(specName);
        dest.writeLong(specId);
        dest.writeDouble(cutleryCost);
        dest.writeString(coverUrl);
        dest.writeString(praise);
        dest.writeByte((byte) (isGood ? 1 : 0));
        dest.writeString(isHaveProOrAddMateria);
        // The two lists go last, each written as a count followed by its elements; a null list is
        // written as a marker that the constructor turns back into null.
        dest.writeTypedList(propertyList);
        dest.writeTypedList(addMeteriaList);
    }

    /**
     * Builds a debug string from every field. Null strings appear as the text null, and the lists
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "GoodsOrderModel{" +
                "orderCommodityId=" + orderCommodityId +
                ", orderId=" + orderId +
                ", commodityId=" + commodityId +
                ", commodityName='" + commodityName + '\'' +
                ", unitPrice=" + unitPrice +
                ", price=" + price +
                ", quantity=" + quantity +
                ", userComment=" + userComment +
                ", specName='" + specName + '\'' +
                ", specId=" + specId +
                ", cutleryCost=" + cutleryCost +
                ", coverUrl='" + coverUrl + '\'' +
                ", praise='" + praise + '\'' +
                ", isGood=" + isGood +
                ", isHaveProOrAddMateria='" + isHaveProOrAddMateria + '\'' +
                ", propertyList=" + propertyList +
                ", addMeteriaList=" + addMeteriaList +
                '}';
    }
}
