/*
 * Holds one record of fifteen fields (ids, dates, a count, two flags, coordinates, a name and a
 * URL) and moves it across Android components through a Parcel. The getters and setters only store
 * and return values, and nothing is validated or derived. writeToParcel flattens the fields in one
 * fixed order, and the protected Parcel constructor reads them back in that same order when
 * reached through CREATOR, so the two field lists must always change together.
 */
package com.jalberia.onemoreagain.v3.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class AssembleCreate implements Parcelable {

    private long assembleUserId;

    private long assembleId;

    private long assembleRuleId;

    private long merchantId;

    /**
     * Dates are kept as raw strings, and this class never parses them or checks their format; a
     * null string survives the parcel round trip as null.
     */
    private String startDate;

    private String endDate;

    private int inCount;

    private boolean isAssemble;

    private String createDate;

    private long assembleResId;

    private String assembleName;

    private boolean isShared;

    /**
     * Coordinates are strings rather than numbers, so no range or format check happens here;
     * callers that need numbers must parse them.
     */
    private String longitude;

    private String latitude;

    private String assembleResUrl;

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
     * The doubled "Is" comes from a field name that already starts with "is"; renaming these
     * accessors changes the names callers use.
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

    public String getAssembleResUrl() {
        return assembleResUrl;
    }

    public void setAssembleResUrl(String assembleResUrl) {
        this.assembleResUrl = assembleResUrl;
    }

    /**
     * Returns 0 because the parcel carries only longs, ints, bytes and strings, with no file
     * descriptors that would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values by position with no field names, so this write order must match the
     * read order in AssembleCreate(Parcel) exactly. Adding a field means adding it at the same
     * position in both methods. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.assembleUserId);
        dest.writeLong(this.assembleId);
        dest.writeLong(this.assembleRuleId);
        dest.writeLong(this.merchantId);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.inCount);
        // Booleans travel as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isAssemble ? (byte) 1 : (byte) 0);
        dest.writeString(this.createDate);
        dest.writeLong(this.assembleResId);
        dest.writeString(this.assembleName);
        dest.writeByte(this.isShared ? (byte) 1 : (byte) 0);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.assembleResUrl);
    }

    /**
     * Leaves every long and int at 0, both flags false and every string null until the setters are
     * called.
     */
    public AssembleCreate() {
    }

    protected AssembleCreate(Parcel in) {
        this.assembleUserId = in.readLong();
        this.assembleId = in.readLong();
        this.assembleRuleId = in.readLong();
        this.merchantId = in.readLong();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.inCount = in.readInt();
        this.isAssemble = in.readByte() != 0;
        this.createDate = in.readString();
        this.assembleResId = in.readLong();
        this.assembleName = in.readString();
        this.isShared = in.readByte() != 0;
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.assembleResUrl = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Parcelable.Creator<AssembleCreate> CREATOR = new Parcelable.Creator<AssembleCreate>() {
        @Override
        public AssembleCreate createFromParcel(Parcel source) {
            return new AssembleCreate(source);
        }

        @Override
        public AssembleCreate[] newArray(int size) {
            return new AssembleCreate[size];
        }
    };
}
