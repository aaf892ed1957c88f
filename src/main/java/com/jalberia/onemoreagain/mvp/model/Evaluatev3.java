/*
 * Mirrors a paged reply carrying evaluation records: a status code and msg at the top, a DataBeanX
 * with a total count and page data, and inside it one DataBean per evaluated order with its nested
 * ComListBean goods entries. Every type is a plain holder with getters and setters and no logic,
 * so nothing is validated or derived here. Several fields are typed Object, which accepts any
 * value and gives callers no type to rely on, so they must test and cast before use. The DataBean
 * fields parallel EvaluateTraderModel, but with double scores and Object-typed text, so moving
 * data between them needs explicit narrowing and casts.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.util.List;

public class Evaluatev3 {

    /**
     * An int that reads 0 when never set, so a missing status cannot be told from an explicit 0.
     */
    private int status;
    /**
     * Null until set; callers reaching into getData().getData() must check both levels for null.
     */
    private DataBeanX data;
    private String msg;
    private Object cookies;
    private Object message;
    private Object userAddress;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getCookies() {
        return cookies;
    }

    public void setCookies(Object cookies) {
        this.cookies = cookies;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Object getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(Object userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * Page wrapper: total is an int count of records, while the list in data holds the records
     * themselves; nothing here keeps total equal to that list's size, so one page can hold fewer
     * entries than total.
     */
    public static class DataBeanX {

        private int total;
        /**
         * Typed Object, as is comListData, so whatever value is stored comes back untyped and must
         * be checked before being treated as a number or list.
         */
        private Object pageSize;
        private Object comListData;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public Object getComListData() {
            return comListData;
        }

        public void setComListData(Object comListData) {
            this.comListData = comListData;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One evaluated order; unlike EvaluateTraderModel, this class declares shopHeadImageUrl,
         * and its userHeadImageUrl is an Object returned with no null handling.
         */
        public static class DataBean {

            private long orderId;
            private String userName;
            private Object userHeadImageUrl;
            private String appraiseDate;
            /**
             * Scores are double here; copying into EvaluateTraderModel's float fields needs an
             * explicit cast such as (float) 4.5, and values beyond float precision are rounded.
             */
            private double score;
            private double shopTasteScore;
            private double shopPackScore;
            private Object content;
            private boolean haveReply;
            private Object replyContent;
            private Object replyDate;
            private String shopName;
            private String shopHeadImageUrl;
            /**
             * Object-typed, so a delivery score may hold any type or stay null; read it with an
             * instanceof check, for example treating a Number through doubleValue(), rather than a
             * blind cast that throws ClassCastException.
             */
            private Object distScore;
            private Object distContent;
            /**
             * The wildcard lets elements be read only as Object, and nothing but null can be added
             * through this reference; each element must be checked before use as a URL string.
             */
            private List<?> photoUrlList;
            private List<ComListBean> comList;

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

            public Object getUserHeadImageUrl() {
                return userHeadImageUrl;
            }

            public void setUserHeadImageUrl(Object userHeadImageUrl) {
                this.userHeadImageUrl = userHeadImageUrl;
            }

            public String getAppraiseDate() {
                return appraiseDate;
            }

            public void setAppraiseDate(String appraiseDate) {
                this.appraiseDate = appraiseDate;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public double getShopTasteScore() {
                return shopTasteScore;
            }

            public void setShopTasteScore(double shopTasteScore) {
                this.shopTasteScore = shopTasteScore;
            }

            public double getShopPackScore() {
                return shopPackScore;
            }

            public void setShopPackScore(double shopPackScore) {
                this.shopPackScore = shopPackScore;
            }

            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public boolean isHaveReply() {
                return haveReply;
            }

            public void setHaveReply(boolean haveReply) {
                this.haveReply = haveReply;
            }

            public Object getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(Object replyContent) {
                this.replyContent = replyContent;
            }

            public Object getReplyDate() {
                return replyDate;
            }

            public void setReplyDate(Object replyDate) {
                this.replyDate = replyDate;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopHeadImageUrl() {
                return shopHeadImageUrl;
            }

            public void setShopHeadImageUrl(String shopHeadImageUrl) {
                this.shopHeadImageUrl = shopHeadImageUrl;
            }

            public Object getDistScore() {
                return distScore;
            }

            public void setDistScore(Object distScore) {
                this.distScore = distScore;
            }

            public Object getDistContent() {
                return distContent;
            }

            public void setDistContent(Object distContent) {
                this.distContent = distContent;
            }

            public List<?> getPhotoUrlList() {
                return photoUrlList;
            }

            public void setPhotoUrlList(List<?> photoUrlList) {
                this.photoUrlList = photoUrlList;
            }

            public List<ComListBean> getComList() {
                return comList;
            }

            public void setComList(List<ComListBean> comList) {
                this.comList = comList;
            }

            /**
             * One goods line within an order's evaluation: the goods and spec names, a good-or-not
             * flag and a text comment.
             */
            public static class ComListBean {

                private String comName;
                private String specName;
                private boolean isGood;
                private String commodityComment;

                public String getComName() {
                    return comName;
                }

                public void setComName(String comName) {
                    this.comName = comName;
                }

                public String getSpecName() {
                    return specName;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }

                /**
                 * Under JavaBeans naming, isIsGood and setIsGood together describe a property
                 * called isGood, matching the field name.
                 */
                public boolean isIsGood() {
                    return isGood;
                }

                public void setIsGood(boolean isGood) {
                    this.isGood = isGood;
                }

                public String getCommodityComment() {
                    return commodityComment;
                }

                public void setCommodityComment(String commodityComment) {
                    this.commodityComment = commodityComment;
                }
            }
        }
    }
}
