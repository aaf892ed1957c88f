/*
 * Describes one sellable item for display, ordering and cart use: identity and owning shop, prices
 * and discount, sales and stock counts, a JSON spec string, cover and category text, cooking steps
 * and materials, and several attached lists of specs, properties and combo parts. The class is
 * Serializable, so a whole instance, including every list it refers to, can be written to an
 * object stream. Seven of the String getters pass their field through
 * MyApplication.ReturnStringForNull, while the others and toString return raw fields. No method
 * derives one field from another; each value is whatever was last set.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.content.Context;

import com.jalberia.onemoreagain.utils.MyApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping members changes it and makes previously serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class GoodsModel implements Serializable {
    
    /**
     * 可打包数量
     **/
    private int isAssembled;
    /**
     * 已选择数量
     */
    private int number;
    /**
     * 商品小二维码
     */
    private String menuUrl;
    /**
     * 秒杀结束时间
     */
    private String activityFinishTime;

    /**
     * 是否收藏
     */
    private String collectStatus;
    /**
     * 商品库存数量
     */
    private Integer inventory;

    /**
     * 折扣
     */
    private String zheKouRate;
    /**
     * 折扣后价格
     */
    private double zheKouPrice;

    /**
     * 商品单品在单个组合中的最大数量（＞0表示组合时能添加的最大数量，<=0表示不能在组合中添加）
     */
    private int goodQuantity;
    /**
     * 组合商品列表，链表
     */
    private ArrayList<Bean> menuList;

    /**
     * 商品ID
     */
    private long commodityId;
    /**
     * 商品所属商家id
     */
    private long merchantId;
    /**
     * 商品名称
     */
    private String name;
    /**
     * 商品所属分类ID
     */
    private long categoryId;
    /**
     * 商品描述
     */
    private String describe;
    /**
     * 商品标签
     */
    private String tags;
    /**
     * 商品基本价格
     */
    private double price;
    /**
     * 原料数量
     */
    private String catchNumber;
    /**
     * 商品基本售卖数量
     */
    private int quantity;
    /**
     * 商品规格(JSON串,也可以为空，用于表示该商品没有商品规格)
     * 示例 [{\"spec_name\":\"北方\",\"price\":2.00},{\"spec_name\":\"南方\",\"price\":2.00}]
     */
    private String prop;
    /**
     * 1-商品可用;2-商品下架
     */
    private int status;
    /**
     * 商品本月销售量
     */
    private int salesVolume;
    /**
     * 商品总销售量
     */
    private int totalSalesVolume;
    /**
     * 店铺名称
     */
    private String shopName;

    private String coverUrl;//封面URL
    private String cateName;//私定类型名称
    /**
     * A float that reads 0 when never set, so an item with no ratings cannot be told from one with
     * a zero ratio.
     */
    private float goodRatio;//好评率

    /**
     * specList and proList start null and are only filled through their setters; serializing an
     * instance also serializes these lists, so SpecModel and ProModel elements must themselves be
     * serializable or writeObject throws NotSerializableException.
     */
    private ArrayList<SpecModel> specList;
    private ArrayList<ProModel> proList;

    private double cutleryCost;
    private String materials;
    /**
     * The cooking steps are seven fixed fields rather than a list, so there is no slot past step7,
     * and callers must check each one for null on its own.
     */
    private String step1;
    private String step2;
    private String step3;
    private String step4;
    private String step5;
    private String step6;
    private String step7;
    /**
     * Two shapes of property data: materiaList holds flat rows each carrying a property title and
     * name, while propertyList groups names under one title per entry.
     */
    private List<MateriaListBean> materiaList;
    private List<PropertyListBean> propertyList;

    public int getIsAssembled() {
        return isAssembled;
    }

    public void setIsAssembled(int isAssembled) {
        this.isAssembled = isAssembled;
    }
    

    public int getNumber() {
        return number;
    }

    /**
     * Stores any int as given; nothing here bounds the chosen number by inventory, goodQuantity or
     * quantity, so such limits must be enforced by the caller.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public String getActivityFinishTime() {
        return activityFinishTime;
    }

    public void setActivityFinishTime(String activityFinishTime) {
        this.activityFinishTime = activityFinishTime;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    /**
     * Returns the boxed Integer, which is null until setInventory is called; assigning it to an
     * int in that state throws NullPointerException on unboxing.
     */
    public Integer getInventory() {
        return inventory;
    }

    /**
     * Takes a primitive int and autoboxes it, so after any call the field is never null again and
     * there is no way to clear it back to null.
     */
    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getZheKouRate() {
        return zheKouRate;
    }

    public void setZheKouRate(String zheKouRate) {
        this.zheKouRate = zheKouRate;
    }

    public double getZheKouPrice() {
        // Stored separately from price and zheKouRate; nothing recomputes it when either changes,
        // so all three must be set together to stay consistent.
        return zheKouPrice;
    }

    public void setZheKouPrice(double zheKouPrice) {
        this.zheKouPrice = zheKouPrice;
    }

    public int getGoodQuantity() {
        return goodQuantity;
    }

    public void setGoodQuantity(int goodQuantity) {
        this.goodQuantity = goodQuantity;
    }

    public ArrayList<Bean> getMenuList() {
        return menuList;
    }

    public void setMenuList(ArrayList<Bean> menuList) {
        this.menuList = menuList;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        // Goes through MyApplication.ReturnStringForNull, as do describe, tags, prop, shopName,
        // coverUrl and cateName; every other String getter in this class returns its field
        // unchanged, so null checks are still needed there.
        return MyApplication.ReturnStringForNull(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getDescribe() {
        return MyApplication.ReturnStringForNull(describe);
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTags() {
        return MyApplication.ReturnStringForNull(tags);
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCatchNumber() {
        return catchNumber;
    }

    public void setCatchNumber(String catchNumber) {
        this.catchNumber = catchNumber;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProp() {
        // Returned as one unparsed string; callers decode the JSON array themselves, reading
        // spec_name and price from each object.
        return MyApplication.ReturnStringForNull(prop);
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public int getStatus() {
        // Returned as stored; the values 1 and 2 from the field note are not enforced, so any
        // other int passes through.
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getTotalSalesVolume() {
        return totalSalesVolume;
    }

    public void setTotalSalesVolume(int totalSalesVolume) {
        this.totalSalesVolume = totalSalesVolume;
    }

    public String getShopName() {
        return MyApplication.ReturnStringForNull(shopName);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCoverUrl() {
        return MyApplication.ReturnStringForNull(coverUrl);
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCateName() {
        return MyApplication.ReturnStringForNull(cateName);
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public float getGoodRatio() {
        return goodRatio;
    }

    public void setGoodRatio(float goodRatio) {
        this.goodRatio = goodRatio;
    }

    public ArrayList<SpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(ArrayList<SpecModel> specList) {
        this.specList = specList;
    }

    public ArrayList<ProModel> getProList() {
        return proList;
    }

    public void setProList(ArrayList<ProModel> proList) {
        this.proList = proList;
    }

    public void updateGoodsWithPropertyToCar(Context mContext, SpecModel want, ProModel proList, int bean) {
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public String getStep1() {
        return step1;
    }

    public void setStep1(String step1) {
        this.step1 = step1;
    }

    public String getStep2() {
        return step2;
    }

    public void setStep2(String step2) {
        this.step2 = step2;
    }

    public String getStep3() {
        return step3;
    }

    public void setStep3(String step3) {
        this.step3 = step3;
    }

    public String getStep4() {
        return step4;
    }

    public void setStep4(String step4) {
        this.step4 = step4;
    }

    public String getStep5() {
        return step5;
    }

    public void setStep5(String step5) {
        this.step5 = step5;
    }

    public String getStep6() {
        return step6;
    }

    public void setStep6(String step6) {
        this.step6 = step6;
    }

    public String getStep7() {
        return step7;
    }

    public void setStep7(String step7) {
        this.step7 = step7;
    }

    public List<MateriaListBean> getMateriaList() {
        return materiaList;
    }

    public void setMateriaList(List<MateriaListBean> materiaList) {
        this.materiaList = materiaList;
    }

    public List<PropertyListBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertyListBean> propertyList) {
        this.propertyList = propertyList;
    }

    /**
     * Bean is an inner class, not static, so each instance holds a hidden reference to its
     * GoodsModel; it must be created as goodsModel.new Bean(), and serializing one also writes out
     * that owning model.
     */
    public class Bean implements Serializable {
        private String material;
        private String quantity;

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getQuantity() {
            // Quantity is a String here, unlike GoodsModel's int quantity, so any arithmetic on a
            // part's amount needs parsing first, which throws NumberFormatException on non-numeric
            // text.
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * A static nested class, so it carries no reference to an enclosing GoodsModel and can be
     * built and serialized alone. Each row ties a commodityProId to its commodityId with an
     * addMoney amount, a property title and name, and an int type.
     */
    public static class MateriaListBean implements Serializable {

        private long commodityProId;
        private long commodityId;
        private double addMoney;
        private String propertyName;
        private String propertyTitle;
        private int type;

        public long getCommodityProId() {
            return commodityProId;
        }

        public void setCommodityProId(long commodityProId) {
            this.commodityProId = commodityProId;
        }

        public long getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(long commodityId) {
            this.commodityId = commodityId;
        }

        public double getAddMoney() {
            return addMoney;
        }

        public void setAddMoney(double addMoney) {
            this.addMoney = addMoney;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPropertyTitle() {
            return propertyTitle;
        }

        public void setPropertyTitle(String propertyTitle) {
            this.propertyTitle = propertyTitle;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Groups one propertyTitle with its list of PropertyNameListBean choices for a commodityId;
     * propertyNameList starts null until set.
     */
    public static class PropertyListBean implements Serializable {

        private long commodityId;
        private String propertyTitle;

        public long getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(long commodityId) {
            this.commodityId = commodityId;
        }

        public String getPropertyTitle() {
            return propertyTitle;
        }

        public void setPropertyTitle(String propertyTitle) {
            this.propertyTitle = propertyTitle;
        }

        private List<PropertyNameListBean> propertyNameList;

        public List<PropertyNameListBean> getPropertyNameList() {
            return propertyNameList;
        }

        public void setPropertyNameList(List<PropertyNameListBean> propertyNameList) {
            this.propertyNameList = propertyNameList;
        }

        /**
         * One selectable name under a property title, identified by its commodityPropertyId.
         */
        public static class PropertyNameListBean implements Serializable {

            private long commodityPropertyId;
            private String propertyName;

            public long getCommodityPropertyId() {
                return commodityPropertyId;
            }

            public void setCommodityPropertyId(long commodityPropertyId) {
                this.commodityPropertyId = commodityPropertyId;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }
        }
    }

    /**
     * Builds the text from raw fields, not the getters, so unset strings print as null and
     * inventory prints null until set; isAssembled does not appear in the output. Lists print
     * through their elements' toString, and the nested Bean, MateriaListBean and PropertyListBean
     * classes declare none, so their entries show as class name, @ and a hex hash code, while a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "GoodsModel{" +
                "commodityId=" + commodityId +
                ", merchantId=" + merchantId +
                ", name='" + name + '\'' +
                ", categoryId=" + categoryId +
                ", describe='" + describe + '\'' +
                ", tags='" + tags + '\'' +
                ", price=" + price +
                ", zheKouPrice=" + zheKouPrice +
                ", zheKouRate='" + zheKouRate + '\'' +
                ", quantity=" + quantity +
                ", prop='" + prop + '\'' +
                ", status=" + status +
                ", salesVolume=" + salesVolume +
                ", inventory=" + inventory +
                ", totalSalesVolume=" + totalSalesVolume +
                ", shopName='" + shopName + '\'' +
                ", collectStatus='" + collectStatus + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", cateName='" + cateName + '\'' +
                ", goodRatio=" + goodRatio +
                ", cutleryCost=" + cutleryCost +
                ", materials='" + materials + '\'' +
                ", catchNumber='" + catchNumber + '\'' +
                ", step1='" + step1 + '\'' +
                ", step2='" + step2 + '\'' +
                ", step3='" + step3 + '\'' +
                ", step4='" + step4 + '\'' +
                ", step5='" + step5 + '\'' +
                ", step6='" + step6 + '\'' +
                ", step7='" + step7 + '\'' +
                ", specList=" + specList +
                ", proList=" + proList +
                ", materiaList=" + materiaList +
                ", propertyList=" + propertyList +
                ", menuList=" + menuList +
                ", goodQuantity=" + goodQuantity +
                ", activityFinishTime='" + activityFinishTime + '\'' +
                ", menuUrl='" + menuUrl + '\'' +
                ", number=" + number +
                '}';
    }
}
