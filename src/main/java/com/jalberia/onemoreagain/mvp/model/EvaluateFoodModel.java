/*
 * Holds one page of item evaluations: total and pageSize as plain numbers, and data as the list of
 * entries. Each entry is an Evalue carrying the evaluated order item id, a numeric userComment,
 * the comment text, a head image id and URL, the date as a string and the user name. No field is
 * derived or checked, and data stays null until setData runs.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.util.List;

public class EvaluateFoodModel {

    private int total;
    private int pageSize;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private List<Evalue> data;

    public List<Evalue> getData() {
        return data;
    }

    public void setData(List<Evalue> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Evalue holds a reference to an enclosing
     * EvaluateFoodModel. Code outside the class can create one only through an existing instance,
     * as outer.new Evalue().
     */
    public class Evalue{
        private long orderCommodityId;

        /**
         * An int whose range this class does not check.
         */
        private int userComment;

        private String commodityComment;

        private long headImageResId;

        private String headImageResUrl;

        public long getOrderCommodityId() {
            return orderCommodityId;
        }

        public void setOrderCommodityId(long orderCommodityId) {
            this.orderCommodityId = orderCommodityId;
        }

        public int getUserComment() {
            return userComment;
        }

        public void setUserComment(int userComment) {
            this.userComment = userComment;
        }

        public String getCommodityComment() {
            return commodityComment;
        }

        public void setCommodityComment(String commodityComment) {
            this.commodityComment = commodityComment;
        }

        public long getHeadImageResId() {
            return headImageResId;
        }

        public void setHeadImageResId(long headImageResId) {
            this.headImageResId = headImageResId;
        }

        public String getHeadImageResUrl() {
            return headImageResUrl;
        }

        public void setHeadImageResUrl(String headImageResUrl) {
            this.headImageResUrl = headImageResUrl;
        }

        public String getAppraiseDate() {
            return appraiseDate;
        }

        public void setAppraiseDate(String appraiseDate) {
            this.appraiseDate = appraiseDate;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        private String appraiseDate;

        private String userName;
    }
}
