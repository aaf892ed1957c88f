/*
 * Coupon list reply. DataBeanX wraps the list, and each DataBean describes one coupon with its
 * threshold, discount, expiry text, location fields and claim state.
 */
package com.jalberia.onemoreagain.v3.dao;

import java.util.List;

/**
 * 优惠券列表(/app/coupon/getCoupons, /app/coupon/listAll)
 */
public class Coupon {

    public static class DataBeanX {

        /**
         * Not defaulted, so it stays null unless the reply fills it.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private long couponId;
            private String picUrl;
            //满多少可用
            private double leastCost;
            //减多少
            private double reduceCost;
            /**
             * Already formatted text; no date parsing happens here.
             */
            private String endDateStr;
            private String province;
            private String city;
            private String area;
            private String town;
            //0 未领取, 其他为已领取
            private int isReceived;
            private int couponType;

            public long getCouponId() {
                return couponId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public double getLeastCost() {
                return leastCost;
            }

            public double getReduceCost() {
                return reduceCost;
            }

            public String getEndDateStr() {
                return endDateStr;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getTown() {
                return town;
            }

            public int getIsReceived() {
                return isReceived;
            }

            public int getCouponType() {
                return couponType;
            }
        }
    }
}
