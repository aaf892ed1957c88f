/*
 * One id and display name shape serves provinces, cities and areas alike, so all three lists use
 * this type.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 省、市或区（/app/area/provinceList、cityList、areaList）。
 */
public class AreaModel {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
