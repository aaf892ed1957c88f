/*
 * Persisted add-on choice for one cart line. GoodsCar and GoodsCarModel find and delete these rows
 * by commodityId and tagId, so both must equal the owning GoodsCar's values; commodityProId holds
 * the add-on id and, like commodityId, maps to a NOT NULL column.
 */
package com.jalberia.onemoreagain.v3.data.db.entity;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class GoodsAttach extends LitePalSupport {
    @Column(nullable = false)
    private Long commodityId;
    @Column(nullable = false)
    private Long commodityProId;
    private String tagId;

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public Long getCommodityProId() {
        return commodityProId;
    }

    public void setCommodityProId(Long commodityProId) {
        this.commodityProId = commodityProId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
