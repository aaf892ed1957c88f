/*
 * Holds one customer review of an order for display: who wrote it and when, overall, taste,
 * packing and delivery scores with their texts, an optional shop reply, photo URLs and a list of
 * per-goods entries. State lives only in private fields behind plain getters and setters, and
 * nothing ties haveReply to replyContent or replyDate actually being set. The single getter that
 * does more than return its field is the head image URL one.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTraderModel {

    private String userName;//用户名称
    private String userHeadImageUrl;//用户头像
    private String appraiseDate;//评价时间
    /**
     * Float fields start at 0 when never set, so an unset score reads the same as a real score of
     * 0; the same holds for the taste, packing and delivery scores.
     */
    private float score;//评价分数
    private float shopTasteScore;//商品口味分数
    private float shopPackScore;//商品包装分数
    private String content;//评价内容
    private boolean haveReply;//是否有回复
    private String replyContent;//回复内容
    private String replyDate;//回复时间
    private long orderId;//订单编号
    private String shopName;//店铺名称
    private float distScore;//配送分数
    private String distContent;//配送评价（评语）
    /**
     * Starts as an empty list, as does comList in the constructor, so a new model can be appended
     * to at once; the setters store the given list reference itself, so later changes to that list
     * show here and passing null brings back a null list.
     */
    private ArrayList<String> photoUrlList = new ArrayList<>();//照片列表
    private List<EvaluateGoodsModel> comList;//商品列表

    public EvaluateTraderModel() {
        comList = new ArrayList<>();
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImageUrl() {
        // Passes the stored URL through MyApplication.ReturnStringForNull rather than returning
        // the raw field, unlike every other getter in this class.
        return MyApplication.ReturnStringForNull(userHeadImageUrl);
    }

    public void setUserHeadImageUrl(String userHeadImageUrl) {
        this.userHeadImageUrl = userHeadImageUrl;
    }

    public String getAppraiseDate() {
        return appraiseDate;
    }

    public void setAppraiseDate(String appraiseDate) {
        this.appraiseDate = appraiseDate;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getShopTasteScore() {
        return shopTasteScore;
    }

    public void setShopTasteScore(float shopTasteScore) {
        this.shopTasteScore = shopTasteScore;
    }

    public float getShopPackScore() {
        return shopPackScore;
    }

    public void setShopPackScore(float shopPackScore) {
        this.shopPackScore = shopPackScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
    }

    public boolean isHaveReply() {
        return haveReply;
    }

    public void setHaveReply(boolean haveReply) {
        this.haveReply = haveReply;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public float getDistScore() {
        return distScore;
    }

    public void setDistScore(float distScore) {
        this.distScore = distScore;
    }

    public String getDistContent() {
        return distContent;
    }

    public void setDistContent(String distContent) {
        this.distContent = distContent;
    }

    public ArrayList<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(ArrayList<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    public List<EvaluateGoodsModel> getComList() {
        return comList;
    }

    public void setComList(List<EvaluateGoodsModel> comList) {
        this.comList = comList;
    }
}
