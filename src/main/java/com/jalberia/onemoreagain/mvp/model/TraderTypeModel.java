/*
 * Category row. name, iconUrl and categoryCode have no setters and come only from deserialization.
 * province, city, lat and lng have setters, so the home screen can stamp its current location onto
 * each category.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 首页的行业分类（/app/category/topList）。省市和坐标由首页在取到分类时写入，
 * 点击分类时带到商家列表。
 */
public class TraderTypeModel {
    private String name;//分类名称
    private String iconUrl;//图标
    private String categoryCode;//分类编码
    private String province;
    private String city;
    /**
     * lat and lng default to 0.0 until set, so a category passed on before the home screen writes
     * them carries coordinates 0,0.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCategoryCode() {
        return categoryCode;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
