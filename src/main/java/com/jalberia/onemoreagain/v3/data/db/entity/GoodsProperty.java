/*
 * Persisted property choice for one cart line, holding the property id and its title. GoodsCar and
 * GoodsCarModel select and delete these rows by commodityId and tagId, so both must equal the
 * owning GoodsCar's values.
 */
package com.jalberia.onemoreagain.v3.data.db.entity;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class GoodsProperty extends LitePalSupport {
    /**
     * Maps to a NOT NULL column in the LitePal table, as does commodityPropertyId below.
     */
    @Column(nullable = false)
    private Long commodityId;
    @Column(nullable = false)
    private Long commodityPropertyId;
    private String propertyTitle;
    private String tagId;

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public Long getCommodityPropertyId() {
        return commodityPropertyId;
    }

    public void setCommodityPropertyId(Long commodityPropertyId) {
        this.commodityPropertyId = commodityPropertyId;
    }

    public String getPropertyTitle() {
        return propertyTitle;
    }

    public void setPropertyTitle(String propertyTitle) {
        this.propertyTitle = propertyTitle;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

}
