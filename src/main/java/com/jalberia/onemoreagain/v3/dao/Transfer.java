/*
 * Matched products for a help-me-order request. DataBeanX wraps the list, and each DataBean
 * carries ids, name, prices, discount, likes, monthly sales and cover.
 */
package com.jalberia.onemoreagain.v3.dao;

import java.util.List;

/**
 * 帮我下单的匹配商品列表(/app/takeOrder/transferOrder)
 */
public class Transfer {

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private long commodityId;
            private long merchantId;
            private String name;
            private double price;
            //餐盒费
            private double cutleryCost;
            //折扣率, 没有折扣时为 null
            private Object zheKouRate;
            //点赞数
            private int goodQuantity;
            //月销量
            private int salesVolume;
            private String coverUrl;

            public long getCommodityId() {
                return commodityId;
            }

            public long getMerchantId() {
                return merchantId;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public double getCutleryCost() {
                return cutleryCost;
            }

            public Object getZheKouRate() {
                return zheKouRate;
            }

            public int getGoodQuantity() {
                return goodQuantity;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public String getCoverUrl() {
                return coverUrl;
            }
        }
    }
}
