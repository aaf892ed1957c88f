/*
 * Holds only the image URL of one advertisement, with no setter to change it.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 首页广告（/app/ad/list），轮播图显示picUrl。
 */
public class AdvertModel {
    private String picUrl;//图片地址

    public String getPicUrl() {
        return picUrl;
    }
}
