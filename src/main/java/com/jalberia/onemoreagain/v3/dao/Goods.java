/*
 * Produce list for the home page. DataBeanX wraps the list, and each DataBean gives one item's
 * ids, name, price and cover image address.
 */
package com.jalberia.onemoreagain.v3.dao;

import java.util.List;

/**
 * 首页净菜商品列表(app/commodity/firstCleanVegetable)
 */
public class Goods {

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private long commodityId;
            /**
             * merchantId and categoryId link the item to its shop and category. They are plain
             * numbers, with no lookup here.
             */
            private long merchantId;
            private long categoryId;
            private String name;
            private double price;
            private String coverUrl;

            public long getCommodityId() {
                return commodityId;
            }

            public long getMerchantId() {
                return merchantId;
            }

            public long getCategoryId() {
                return categoryId;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getCoverUrl() {
                return coverUrl;
            }
        }
    }
}
