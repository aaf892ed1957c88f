/*
 * Carries a count, an end date, two flags, inCount, an order id and a list of
 * AssInfo.AssembleUserListBean entries through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, since the parcel records positions only.
 */
package com.jalberia.onemoreagain.v3.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AssingDetail implements Parcelable {

    private int count;
    private String endDate;
    private boolean isAssembled;
    private int inCount;
    private long orderId;
    private boolean isShare;
    /**
     * The setter stores this exact list reference and the getter returns it, so changes a caller
     * makes through either one show up in this object.
     */
    private List<AssInfo.AssembleUserListBean> userList;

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

    public boolean isAssembled() {
        return isAssembled;
    }

    public void setAssembled(boolean assembled) {
        isAssembled = assembled;
    }

    public int getInCount() {
        return inCount;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public List<AssInfo.AssembleUserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<AssInfo.AssembleUserListBean> userList) {
        this.userList = userList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.endDate);
        dest.writeByte(this.isAssembled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.inCount);
        dest.writeLong(this.orderId);
        dest.writeByte(this.isShare ? (byte) 1 : (byte) 0);
        // writeList sends each element through Parcel.writeValue, so every element must be a type
        // Parcel can write, such as a Parcelable or Serializable.
        dest.writeList(this.userList);
    }

    public AssingDetail() {
    }

    protected AssingDetail(Parcel in) {
        this.count = in.readInt();
        this.endDate = in.readString();
        this.isAssembled = in.readByte() != 0;
        this.inCount = in.readInt();
        this.orderId = in.readLong();
        this.isShare = in.readByte() != 0;
        // The list is created here before readList fills it, so an unparceled AssingDetail always
        // has a non-null userList. The class loader of AssInfo.AssembleUserListBean lets Parcel
        // create those elements.
        this.userList = new ArrayList<AssInfo.AssembleUserListBean>();
        in.readList(this.userList, AssInfo.AssembleUserListBean.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild AssingDetail objects; newArray returns a
     * null-filled array of the given size.
     */
    public static final Parcelable.Creator<AssingDetail> CREATOR = new Parcelable.Creator<AssingDetail>() {
        @Override
        public AssingDetail createFromParcel(Parcel source) {
            return new AssingDetail(source);
        }

        @Override
        public AssingDetail[] newArray(int size) {
            return new AssingDetail[size];
        }
    };
}
