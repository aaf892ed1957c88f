/*
 * Persisted cart line for one commodity of one merchant, with a quantity and an optional spec id.
 * Its property and add-on rows live in the separate GoodsProperty and GoodsAttach tables and are
 * found by this row's commodityId and tagId, so both must be set before the child accessors are
 * called. The child setters replace the stored rows rather than merging with them.
 */
package com.jalberia.onemoreagain.v3.data.db.entity;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class GoodsCar extends LitePalSupport {

    /**
     * Links this line to its child rows; GoodsCarModel gives each reordered line a fresh UUID, so
     * one commodity can have several rows with different tags.
     */
    private String tagId;
    /**
     * True when the line carries property or add-on rows; plain lines leave it false.
     */
    private boolean haveProp = false;

    private Long commodityId;
    private Long merchantId;
    private Integer quantity;
    private Long commoditySpecId;

    public boolean isHaveProp() {
        return haveProp;
    }

    public void setHaveProp(boolean haveProp) {
        this.haveProp = haveProp;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Long getCommoditySpecId() {
        return commoditySpecId;
    }

    public void setCommoditySpecId(Long commoditySpecId) {
        this.commoditySpecId = commoditySpecId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Queries the database on each call instead of keeping a field, so the result is whatever was
     * last saved under this commodityId and tagId.
     */
    public List<GoodsProperty> getGoodsProperties() {
        return LitePal.where("commodityId = ? and tagId = ?", String.valueOf(getCommodityId()), tagId).find(GoodsProperty.class);
    }

    /**
     * Deletes all property rows under this row's commodityId and tagId, then saves the given list.
     * The new rows keep their own commodityId and tagId, so callers must set them to this row's
     * values for getGoodsProperties to find them later.
     */
    public void setGoodsProperties(List<GoodsProperty> goodsProperties) {
        LitePal.deleteAll(GoodsProperty.class, "commodityId = ? and tagId = ?", String.valueOf(getCommodityId()), tagId);
        LitePal.saveAll(goodsProperties);
    }

    public List<GoodsAttach> getGoodsAttaches() {
        return LitePal.where("commodityId = ? and tagId = ?", String.valueOf(getCommodityId()), tagId).find(GoodsAttach.class);
    }

    /**
     * Same delete-then-save replacement as setGoodsProperties, applied to add-on rows.
     */
    public void setGoodsAttaches(List<GoodsAttach> goodsAttaches) {
        LitePal.deleteAll(GoodsAttach.class, "commodityId = ? and tagId = ?", String.valueOf(getCommodityId()), tagId);
        LitePal.saveAll(goodsAttaches);
    }

    @Override
    public String toString() {
        return "GoodsCar{" +
                "tagId='" + tagId + '\'' +
                ", haveProp=" + haveProp +
                ", commodityId=" + commodityId +
                ", merchantId=" + merchantId +
                ", quantity=" + quantity +
                ", commoditySpecId=" + commoditySpecId +
                '}';
    }
}
