/*
 * Holds one chosen property of a commodity, a nullable id plus a title and a name, as a Parcelable
 * so Android can pass it between components. The id goes through writeValue and readValue so null
 * survives, and the three fields are read back in the order they were written.
 */
package com.jalberia.onemoreagain.v3.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddPropertyModel implements Parcelable {
    private Long commodityProId;
    private String properTitle;
    private String propertyName;

    public Long getCommodityProId() {
        return commodityProId;
    }

    public void setCommodityProId(Long commodityProId) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.commodityProId);
        dest.writeString(this.properTitle);
        dest.writeString(this.propertyName);
    }

    public AddPropertyModel() {
    }

    /**
     * Must mirror writeToParcel: id, then title, then name.
     */
    protected AddPropertyModel(Parcel in) {
        this.commodityProId = (Long) in.readValue(Long.class.getClassLoader());
        this.properTitle = in.readString();
        this.propertyName = in.readString();
    }

    /**
     * Static CREATOR that Android needs to rebuild the object; newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<AddPropertyModel> CREATOR = new Creator<AddPropertyModel>() {
        @Override
        public AddPropertyModel createFromParcel(Parcel source) {
            return new AddPropertyModel(source);
        }

        @Override
        public AddPropertyModel[] newArray(int size) {
            return new AddPropertyModel[size];
        }
    };
}
