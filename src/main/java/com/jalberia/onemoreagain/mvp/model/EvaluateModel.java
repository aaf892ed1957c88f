/*
 * Read-only record of one review with no setters, so every field comes from deserialization and is
 * null, 0 or false when the reply leaves it out.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价（/app/comment/myComment）中的一条：店铺、两项评分、内容、商家回复、商品和照片。
 */
public class EvaluateModel {
    private long orderId;//订单编号
    private String shopName;//店铺名称
    private String shopHeadImageUrl;//店铺头像
    private float shopTasteScore;//商品口味分数
    private float shopPackScore;//商品包装分数
    private String appraiseDate;//评价时间
    private String content;//评价内容
    /**
     * haveReply and replyContent are independent fields, and nothing here forces replyContent to
     * be set when haveReply is true.
     */
    private boolean haveReply;//是否有回复
    private String replyContent;//回复内容
    private List<EvaluateGoodsModel> comList;//商品列表
    private ArrayList<String> photoUrlList;//照片列表

    public long getOrderId() {
        return orderId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopHeadImageUrl() {
        return shopHeadImageUrl;
    }

    public float getShopTasteScore() {
        return shopTasteScore;
    }

    public float getShopPackScore() {
        return shopPackScore;
    }

    public String getAppraiseDate() {
        return appraiseDate;
    }

    public String getContent() {
        return content;
    }

    public boolean isHaveReply() {
        return haveReply;
    }

    public String getReplyContent() {
        return replyContent;
    }

    /**
     * Both list getters return the stored list itself, not a copy, so a caller that changes the
     * list changes this model.
     */
    public List<EvaluateGoodsModel> getComList() {
        return comList;
    }

    /**
     * photoUrlList is declared as ArrayList, unlike comList, so this getter hands back the
     * concrete type.
     */
    public ArrayList<String> getPhotoUrlList() {
        return photoUrlList;
    }
}
