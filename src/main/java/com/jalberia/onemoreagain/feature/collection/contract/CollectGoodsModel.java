package com.jalberia.onemoreagain.feature.collection.contract;

import com.jalberia.onemoreagain.mvp.model.GoodsModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the collected goods list (/app/collect/findCommodityCollect). data stays
 * null until set.
 */
public class CollectGoodsModel implements Serializable {

    private List<GoodsModel> data;

    public List<GoodsModel> getData() {
        return data;
    }

    /**
     * One collected goods item, as GoodsSelModel reads it to put the item into the cart.
     */
    public static class DataBean {

        private long merchantId;
        private long commodityId;
        private String name;
        private double price;
        private double cutleryCost;

        public long getMerchantId() {
            return merchantId;
        }

        public long getCommodityId() {
            return commodityId;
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
    }
}
