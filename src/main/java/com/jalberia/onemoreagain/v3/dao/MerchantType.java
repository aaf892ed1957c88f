/*
 * Top-level merchant categories; each DataBean pairs a display name with the code sent back on
 * registration.
 */
package com.jalberia.onemoreagain.v3.dao;

import java.util.List;

/**
 * 商户一级分类(/app/category/topList)
 */
public class MerchantType {

    public static class DataBeanX {

        /**
         * Not defaulted, so it stays null unless the reply fills it.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            //入驻时作为 topCategroyCode 提交
            private String categoryCode;

            public String getName() {
                return name;
            }

            public String getCategoryCode() {
                return categoryCode;
            }
        }
    }
}
