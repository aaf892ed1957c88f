/*
 * Holds one add-on of a commodity: the commodity id, the add-on's own id and name, and its price
 * kept as a String. It implements Parcelable so Android can pass it between components, and
 * writeToParcel and the Parcel constructor must handle the four fields in the same order, because
 * the parcel carries no field names.
 */
package com.jalberia.onemoreagain.v3.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品加料model
 */

public class AddMeteriaModel implements Parcelable {

    /**
     * Boxed Long ids may be null; writeValue and readValue carry that null through a parcel.
     */
    private Long commodityId;
    private Long addMeteriaId;
    private String addMeteriaName;
    /**
     * Amount kept as text; nothing in this class parses or checks it.
     */
    private String addMoney;

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public Long getAddMeteriaId() {
        return addMeteriaId;
    }

    public void setAddMeteriaId(Long addMeteriaId) {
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
        dest.writeValue(this.commodityId);
        dest.writeValue(this.addMeteriaId);
        dest.writeString(this.addMeteriaName);
        dest.writeString(this.addMoney);
    }

    public AddMeteriaModel() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: id, id, name, money; reordering either side
     * shifts every later field.
     */
    protected AddMeteriaModel(Parcel in) {
        this.commodityId = (Long) in.readValue(Long.class.getClassLoader());
        this.addMeteriaId = (Long) in.readValue(Long.class.getClassLoader());
        this.addMeteriaName = in.readString();
        this.addMoney = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a parcel.
     */
    public static final Creator<AddMeteriaModel> CREATOR = new Creator<AddMeteriaModel>() {
        @Override
        public AddMeteriaModel createFromParcel(Parcel source) {
            return new AddMeteriaModel(source);
        }

        @Override
        public AddMeteriaModel[] newArray(int size) {
            return new AddMeteriaModel[size];
        }
    };
}
