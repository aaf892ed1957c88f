// Stand-in for BDLocation (com.baidu.location, Baidu Location SDK, not served): a fix as LocationClient
// reports it. A failed fix has no address and the coordinates 4.9E-324.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String province;
    private final String city;
    private final String district;
    private final Address address;

    BDLocation(double latitude, double longitude, float radius, String province, String city,
               String district, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public Address getAddress() {
        return address;
    }
}
