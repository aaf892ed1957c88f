/*
 * Amounts the server returns when an order is checked, held as read-only doubles in DataBean; none
 * are computed or checked against each other here.
 */
package com.jalberia.onemoreagain.v3.dao;

/**
 * 确认订单接口(/app/order/checkAndGetPrice)的返回数据
 */
public class AffirmOrder {

    public static class DataBean {

        //商品价格
        private double comPrice;
        //餐盒费
        private double cutleryCost;
        //优惠金额
        private double decPrice;
        //实付金额
        private double payMoney;
        //配送费
        private double deliveryCust;

        public double getComPrice() {
            return comPrice;
        }

        public double getCutleryCost() {
            return cutleryCost;
        }

        public double getDecPrice() {
            return decPrice;
        }

        /**
         * Taken as given from the server, not derived from the other four fields.
         */
        public double getPayMoney() {
            return payMoney;
        }

        public double getDeliveryCust() {
            return deliveryCust;
        }
    }
}
