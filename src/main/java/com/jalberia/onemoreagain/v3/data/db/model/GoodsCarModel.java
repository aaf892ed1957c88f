/*
 * Keeps the shopping cart in the local LitePal database and mirrors it in an in-memory list of
 * GoodsSelEntity for the current merchant. initGoodsSelEntities loads the stored GoodsCar rows and
 * pairs each with its GoodsModel from the menu data; update writes one selection back, creating,
 * changing or deleting a row; setGoodsCar rebuilds rows from an earlier order after checking each
 * item against the menu. Each GoodsCar row owns GoodsProperty and GoodsAttach rows that share its
 * commodityId and tagId, and both paths here that delete cart rows delete those child rows too.
 * The single shared instance holds the in-memory list, so all callers see the same list.
 */
package com.jalberia.onemoreagain.v3.data.db.model;

import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.SpecModel;
import com.jalberia.onemoreagain.v3.data.db.entity.GoodsAttach;
import com.jalberia.onemoreagain.v3.data.db.entity.GoodsCar;
import com.jalberia.onemoreagain.v3.data.db.entity.GoodsProperty;
import com.jalberia.onemoreagain.v3.entity.AddMeteriaModel;
import com.jalberia.onemoreagain.v3.entity.AddPropertyModel;
import com.jalberia.onemoreagain.v3.entity.GoodsSelEntity;
import com.jalberia.onemoreagain.v3.utils.Log;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class GoodsCarModel {

    /**
     * Eagerly created singleton; the private constructor keeps it the only instance.
     */
    private static final GoodsCarModel ourInstance = new GoodsCarModel();

    public static GoodsCarModel getInstance() {
        return ourInstance;
    }

    /**
     * Returned by both initGoodsSelEntities and getGoodsSelEntities; it is cleared and refilled in
     * place, never replaced, so a reference a caller already holds sees the new contents.
     */
    private List<GoodsSelEntity> goodsSelEntities = new ArrayList<>();

    private GoodsCarModel() {}

    /**
     * Rebuilds the in-memory list from the merchant's stored rows. A stored row whose commodityId
     * matches no goods in mData is skipped here but stays in the database; a commodity stored
     * under several tagIds yields one entity per row.
     */
    public List<GoodsSelEntity> initGoodsSelEntities(ArrayList<GroupModel<GoodsModel>> mData, long merchantId) {
        goodsSelEntities.clear();
        for (GoodsCar g : getAllByMerchantId(merchantId)) {
            for (GroupModel<GoodsModel> groupModel : mData) {
                boolean find = false;
                for (GoodsModel goodsModel : groupModel.getData()) {
                    // The break here stops at the first matching goods and the find flag then ends
                    // the group loop, so each cart row produces at most one entity even when the
                    // id appears in several groups.
                    if (g.getCommodityId() == goodsModel.getCommodityId()) {
                        goodsSelEntities.add(new GoodsSelEntity(g, goodsModel));
                        find = true;
                        break;
                    }
                }
                if (find) {
                    break;
                }
            }
        }
        return goodsSelEntities;
    }

    public List<GoodsSelEntity> getGoodsSelEntities() {
        return this.goodsSelEntities;
    }

    /**
     * Quantity at or below zero means removal: an existing row is deleted along with its child
     * rows, and nothing is created when no row exists. Example: a plain item with quantity 0 and a
     * stored row goes through clear(g) and returns before any save.
     */
    public void update(GoodsSelEntity goodsSelEntity) {
        // Lines with properties or add-ons are looked up by commodityId plus tagId, so two
        // differently configured copies of the same goods stay separate rows.
        if (goodsSelEntity.isHaveProp()) {
            GoodsCar g = findByCommodityIdAndTagId(goodsSelEntity.getCommodityId(), goodsSelEntity.getTagId());
            if (g == null) {
                if (goodsSelEntity.getQuantity() <= 0) {
                    return;
                } else {
                    g = new GoodsCar();
                    havePropChange(g, goodsSelEntity);
                }
            } else {
                if (goodsSelEntity.getQuantity() <= 0) {
                    clear(g);
                    return;
                } else {
                    havePropChange(g, goodsSelEntity);
                }
            }
            // LitePal's save inserts a new row or updates a loaded one; the child rows were
            // already written inside havePropChange.
            g.save();
        } else {
            // Plain goods are looked up by commodityId alone: the first stored row for that
            // commodity is reused whatever its tagId, so repeated updates change the quantity of
            // one row.
            GoodsCar g = findByCommodityId(goodsSelEntity.getCommodityId());
            if (g == null) {
                if (goodsSelEntity.getQuantity() <= 0) {
                    return;
                } else {
                    // A new plain row gets no spec id and no child rows.
                    g = new GoodsCar();
                    g.setTagId(goodsSelEntity.getTagId());
                    g.setHaveProp(goodsSelEntity.isHaveProp());
                    g.setCommodityId(goodsSelEntity.getCommodityId());
                    g.setMerchantId(goodsSelEntity.getMerchantId());
                    g.setQuantity(goodsSelEntity.getQuantity());
                }
            } else {
                if (goodsSelEntity.getQuantity() <= 0) {
                    clear(g);
                    return;
                } else {
                    // Only tagId and quantity are refreshed on an existing plain row; merchantId
                    // and haveProp keep their stored values.
                    g.setTagId(goodsSelEntity.getTagId());
                    g.setQuantity(goodsSelEntity.getQuantity());
                }
            }
            g.save();
        }
    }

    /**
     * 根据订单商品重建购物车，遇到不存在的商品、规格、属性或加料时停止
     */
    public void setGoodsCar(ArrayList<GoodsOrderModel> list, ArrayList<GroupModel<GoodsModel>> listData) {
        // Each order line is saved on its own, so lines handled before a failing lookup stay in
        // the cart when a later line returns early.
        for (GoodsOrderModel goodsOrderModel : list) {
            GoodsModel info = null;
            // Locate the menu goods for this order line; the first match across all groups wins.
            for (GroupModel<GoodsModel> data : listData) {
                boolean isFind = false;
                for (GoodsModel goods : data.getData()) {
                    if (goodsOrderModel.getCommodityId() == goods.getCommodityId()) {
                        isFind = true;
                        info = goods;
                        break;
                    }
                }
                if (isFind) {
                    break;
                }
            }
            if (info == null) {
                Log.d("该商品不存在");
                return;
            } else {
                GoodsCar g = new GoodsCar();
                // A fresh UUID per order line means reordered goods are added as new rows and
                // never merged into existing cart rows; every child row below is linked by this
                // tag.
                String tagId = StringUtil.getUUID();
                g.setTagId(tagId);
                g.setCommodityId(goodsOrderModel.getCommodityId());
                g.setMerchantId(info.getMerchantId());
                g.setQuantity(goodsOrderModel.getQuantity());
                boolean haveAttach = false;

                // A spec id of zero or below means the line has no spec, so the check is skipped.
                if (goodsOrderModel.getSpecId() > 0) {

                    boolean find = false;
                    // The loop has no break and keeps scanning after a match, and a spec whose id
                    // is 0 never matches. Example: order spec 5 against specs with ids 0 and 5
                    // sets spec 5 and marks find.
                    for (SpecModel s : info.getSpecList()) {

                        if (s.getCommoditySpecId() != 0 && s.getCommoditySpecId() == goodsOrderModel.getSpecId()) {
                            g.setCommoditySpecId(goodsOrderModel.getSpecId());
                            find = true;
                        }
                    }

                    if (!find) {
                        Log.d("该规格不存在");
                        return;
                    }
                }

                boolean haveProperty = false;
                // Every ordered property must match a property name id of the goods; the first
                // unmatched one logs and returns before anything of this line is stored, because
                // the rows are only written after the loop.
                if (goodsOrderModel.getPropertyList() != null && !goodsOrderModel.getPropertyList().isEmpty()) {
                    haveProperty = true;
                    List<GoodsProperty> goodsProperties = new ArrayList<>();
                    for (AddPropertyModel propertyModel : goodsOrderModel.getPropertyList()) {
                        boolean isFind = false;
                        for (GoodsModel.PropertyListBean pl : info.getPropertyList()) {
                            for (GoodsModel.PropertyListBean.PropertyNameListBean propertyNameListBean : pl.getPropertyNameList()) {
                                if (propertyModel.getCommodityProId() == propertyNameListBean.getCommodityPropertyId()) {

                                    GoodsProperty goodsProperty = new GoodsProperty();
                                    goodsProperty.setTagId(tagId);
                                    goodsProperty.setPropertyTitle(propertyModel.getProperTitle());
                                    goodsProperty.setCommodityId(goodsOrderModel.getCommodityId());
                                    goodsProperty.setCommodityPropertyId(propertyModel.getCommodityProId());
                                    goodsProperties.add(goodsProperty);

                                    isFind = true;
                                    break;
                                }
                            }
                            if (isFind) {
                                break;
                            }
                        }
                        if (!isFind) {
                            Log.d("该属性不存在");
                            return;
                        }
                    }
                    // Property rows are written here, before g.save(). An unknown add-on further
                    // down deletes them again before returning.
                    g.setGoodsProperties(goodsProperties);
                }
                // Add-ons are matched by id against the goods' material list; the matches go
                // through setGoodsAttaches, which first removes rows under the same commodityId
                // and tagId.
                if (goodsOrderModel.getAddMeteriaList() != null && !goodsOrderModel.getAddMeteriaList().isEmpty()) {
                    haveAttach = true;
                    List<GoodsAttach> goodsAttaches = new ArrayList<>();
                    for (AddMeteriaModel addMeteriaModel : goodsOrderModel.getAddMeteriaList()) {
                        boolean isFind = false;
                        for (GoodsModel.MateriaListBean materiaListBean : info.getMateriaList()) {
                            if (addMeteriaModel.getAddMeteriaId() == materiaListBean.getCommodityProId()) {
                                GoodsAttach goodsAttach = new GoodsAttach();
                                goodsAttach.setTagId(tagId);
                                goodsAttach.setCommodityId(goodsOrderModel.getCommodityId());
                                goodsAttach.setCommodityProId(addMeteriaModel.getAddMeteriaId());
                                goodsAttaches.add(goodsAttach);
                                isFind = true;
                                break;
                            }
                        }
                        if (!isFind) {
                            Log.d("该加料不存在");
                            LitePal.deleteAll(GoodsProperty.class, "commodityId = ? and tagId = ?", String.valueOf(goodsOrderModel.getCommodityId()), tagId);
                            return;
                        }
                    }
                    g.setGoodsAttaches(goodsAttaches);
                }

                // True when the line stored property or add-on rows, false for a plain line with
                // at most a spec.
                g.setHaveProp(haveProperty || haveAttach);
                g.save();
            }
        }
    }

    /**
     * Empties the in-memory list, then deletes the merchant's cart rows with their child rows.
     */
    public void clear(long merchantId) {
        this.goodsSelEntities.clear();
        deleteByMerchantId(merchantId);
    }

    /**
     * Child rows under this row's commodityId and tagId are deleted before the row itself.
     */
    public void clear(GoodsCar g) {
        LitePal.deleteAll(GoodsProperty.class, "commodityId = ? and tagId = ?", String.valueOf(g.getCommodityId()), g.getTagId());
        LitePal.deleteAll(GoodsAttach.class, "commodityId = ? and tagId = ?", String.valueOf(g.getCommodityId()), g.getTagId());
        g.delete();
    }

    /**
     * Child rows are deleted by commodityId alone, so every property and add-on row of each listed
     * commodity goes, whatever its tagId; the cart rows are then removed by merchantId.
     */
    private void deleteByMerchantId(long this_id) {
        for (GoodsCar g : getAllByMerchantId(this_id)) {
            LitePal.deleteAll(GoodsProperty.class, "commodityId = ?", String.valueOf(g.getCommodityId()));
            LitePal.deleteAll(GoodsAttach.class, "commodityId = ?", String.valueOf(g.getCommodityId()));
        }
        LitePal.deleteAll(GoodsCar.class, "merchantId = ?", String.valueOf(this_id));
    }

    /**
     * True when the merchant has at least one stored cart row.
     */
    public boolean haveGoodsInCar(long mercahntId) {
        List<GoodsCar> goodsCars = getAllByMerchantId(mercahntId);
        return goodsCars != null && goodsCars.size() != 0;
    }

    private List<GoodsCar> getAllByMerchantId(long this_id) {
        return LitePal.where("merchantId = ?", String.valueOf(this_id)).find(GoodsCar.class);
    }

    private GoodsCar findByCommodityIdAndTagId(long commodityId, String tagId) {
        return LitePal.where("commodityId = ? and tagId = ?", String.valueOf(commodityId), tagId).findFirst(GoodsCar.class);
    }

    private GoodsCar findByCommodityId(long commodityId) {
        return LitePal.where("commodityId = ?", String.valueOf(commodityId)).findFirst(GoodsCar.class);
    }

    /**
     * Copies a selection onto row g and rewrites its child rows under the selection's tagId; this
     * runs ahead of the g.save() in update, so child rows are stored first.
     */
    private void havePropChange(GoodsCar g, GoodsSelEntity goodsSelEntity) {
        g.setTagId(goodsSelEntity.getTagId());
        g.setHaveProp(goodsSelEntity.isHaveProp());
        g.setCommodityId(goodsSelEntity.getCommodityId());
        g.setMerchantId(goodsSelEntity.getMerchantId());
        g.setQuantity(goodsSelEntity.getQuantity());
        //规格
        if (goodsSelEntity.getCommoditySpecId() != null && goodsSelEntity.getCommoditySpecId() > 0) {
            g.setCommoditySpecId(goodsSelEntity.getCommoditySpecId());
        }
        //属性
        if (goodsSelEntity.getGoodsSelProperties() != null && !goodsSelEntity.getGoodsSelProperties().isEmpty()) {
            List<GoodsProperty> goodsProperties = new ArrayList<>();
            for (GoodsSelEntity.GoodsSelProperty goodsSelProperty : goodsSelEntity.getGoodsSelProperties()) {
                GoodsProperty goodsProperty = new GoodsProperty();
                goodsProperty.setTagId(goodsSelEntity.getTagId());
                goodsProperty.setPropertyTitle(goodsSelProperty.getPropertyTitle());
                goodsProperty.setCommodityId(goodsSelEntity.getCommodityId());
                goodsProperty.setCommodityPropertyId(goodsSelProperty.getCommodityPropertyId());
                goodsProperties.add(goodsProperty);
            }
            g.setGoodsProperties(goodsProperties);
        }
        //加料
        if (goodsSelEntity.getGoodsSelAttaches() != null && !goodsSelEntity.getGoodsSelAttaches().isEmpty()) {
            List<GoodsAttach> goodsAttaches = new ArrayList<>();
            for (GoodsSelEntity.GoodsSelAttach goodsSelAttach : goodsSelEntity.getGoodsSelAttaches()) {
                GoodsAttach goodsAttach = new GoodsAttach();
                goodsAttach.setTagId(goodsSelEntity.getTagId());
                goodsAttach.setCommodityId(goodsSelEntity.getCommodityId());
                goodsAttach.setCommodityProId(goodsSelAttach.getCommodityProId());
                goodsAttaches.add(goodsAttach);
            }
            g.setGoodsAttaches(goodsAttaches);
        } else {
            LitePal.deleteAll(GoodsAttach.class, "commodityId = ? and tagId = ?", String.valueOf(g.getCommodityId()), g.getTagId());
        }
    }

}
