/*
 * Generic in both element types so the caller picks the classes; total is a separate count, not
 * derived from data's size.
 */
package com.jalberia.onemoreagain.feature.search.model;

import java.util.List;

/**
 * 搜索结果（/app/merchant/search）：data是商家，comListData是商品。
 */
public class SearchNewModel<T, G> {
    private List<T> data;//商家
    private List<G> comListData;//商品
    private int total;//商家总数

    public List<T> getData() {
        return data;
    }

    public List<G> getComListData() {
        return comListData;
    }

    public int getTotal() {
        return total;
    }
}
