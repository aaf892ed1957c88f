// Stand-in for LocationClientOption (com.baidu.location, Baidu Location SDK, not served): the settings of
// a LocationClient. Only "need address" changes what the stand-in reports.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean isNeedAddress;
    boolean openGps;
    boolean enableSimulateGps;
    String coorType = "gcj02";

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
