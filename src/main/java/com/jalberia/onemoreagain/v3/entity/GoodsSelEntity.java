/*
 * Captures one chosen product line for an order: the base product data, the optional
 * specification, and the chosen add-on materials and property options, all copied out of a
 * GoodsModel. A fresh selection gets a new UUID tag from StringUtil.getUUID, while a stored
 * GoodsCar row keeps its own tag and is rebuilt against the current model. Each non-Parcel
 * constructor runs setBaseGoodsInfo first and then resolves ids into GoodsSelAttach and
 * GoodsSelProperty entries by scanning the model's lists. The class and both nested types are
 * Parcelable, so a whole selection can be passed through an Android Parcel.
 */
package com.jalberia.onemoreagain.v3.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.SpecModel;
import com.jalberia.onemoreagain.v3.data.db.entity.GoodsAttach;
import com.jalberia.onemoreagain.v3.data.db.entity.GoodsCar;
import com.jalberia.onemoreagain.v3.data.db.entity.GoodsProperty;
import com.jalberia.onemoreagain.v3.utils.Log;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds copied values and freshly built nested entries rather than a reference to the GoodsModel,
 * so later changes to the model's lists do not alter an existing selection.
 */
public class GoodsSelEntity implements Parcelable {

    /**
     * 购物标签
     */
    private String tagId;
    /**
     * Set true by the constructor that takes spec, attach and property ids, false by the plain
     * one, and taken from the stored row when rebuilt from a GoodsCar.
     */
    private boolean haveProp = false;
    private long merchantId;
    private long commodityId;
    private int quantity;
    /**
     * 价格
     */
    private double price;
    /**
     * 名称
     */
    private String name;
    /**
     * 餐具费
     */
    private double cutleryCost;
    /**
     * 促销价
     */
    private double zheKouPrice;
    /**
     * 折扣率
     */
    private double zheKouRate = (double) 1;

    /**
     * Copied unchanged from the model in setBaseGoodsInfo; this class never parses it.
     */
    private String activityFinishTime;
    /**
     * 商品规格id
     */
    private Long commoditySpecId;
    /**
     * 规格餐具费
     */
    private Double specCutleryCost;
    /**
     * 规格名称
     */
    private String specName;
    /**
     * 规格价格
     */
    private Double priceSpec;

    /**
     * 最多允许购买数量1
     */
    private boolean Is_one = false;
    /**
     * Starts as an empty string, not null; no constructor here sets it, only setImgUrl or the
     * Parcel constructor, and the same holds for isActivity.
     */
    private String imgUrl = "";
    private boolean isActivity = false;
    /**
     * Both lists start empty, so a selection with nothing resolved still has non-null lists; the
     * option-resolving constructors swap in fresh lists only when they have ids to look up.
     */
    private List<GoodsSelAttach> goodsSelAttaches = new ArrayList<>();
    private List<GoodsSelProperty> goodsSelProperties = new ArrayList<>();

    /**
     * Leaves every field at its default; callers fill it through the setters.
     */
    public GoodsSelEntity() {
    }

    /**
     * 选择无属性的商品
     */
    public GoodsSelEntity(GoodsModel goodsModel, int quantity) {
        // Used for products without options: no spec, attach or property lookup is done, so the
        // spec fields stay null and both lists stay empty.
        this.haveProp = false;
        this.tagId = StringUtil.getUUID();
        setBaseGoodsInfo(goodsModel, quantity);
    }

    /**
     * Resolves each given id against the model's lists; ids that match nothing are skipped
     * silently, so the result may hold fewer entries than ids passed in, and entries follow the
     * iteration order of the given sets.
     */
    public GoodsSelEntity(GoodsModel goodsModel, Long commoditySpecId, Set<Long> attachIds, Set<Long> propertyIds, int quantity) {
        this.haveProp = true;
        this.tagId = StringUtil.getUUID();
        setBaseGoodsInfo(goodsModel, quantity);
        // A null spec id leaves commoditySpecId, specCutleryCost, specName and priceSpec all null,
        // which the Parcel code keeps through writeValue.
        if (commoditySpecId != null) {
            for (SpecModel specModel : goodsModel.getSpecList()) {
                // The first spec with a matching id wins and the loop stops; with no match the
                // spec fields stay null.
                if (specModel.getCommoditySpecId() == commoditySpecId) {
                    this.commoditySpecId = specModel.getCommoditySpecId();
                    this.specCutleryCost = specModel.getCutleryCost();
                    this.specName = specModel.getSpecName();
                    this.priceSpec = specModel.getPrice();
                    break;
                }
            }
        }
        {
            //获取成分
            if (attachIds != null && !attachIds.isEmpty()) {
                // A new list replaces the default one only when there are ids to look up.
                goodsSelAttaches = new ArrayList<>();
                for (Long commodityProId : attachIds) {
                    for (GoodsModel.MateriaListBean materia : goodsModel.getMateriaList()) {
                        // Only the first material with a matching id is taken, so each id yields
                        // at most one GoodsSelAttach carrying that material's current charge and
                        // names.
                        if (commodityProId == materia.getCommodityProId()) {
                            GoodsSelAttach goodsSelAttach = new GoodsSelAttach();
                            goodsSelAttach.setAddMoney(materia.getAddMoney());
                            goodsSelAttach.setCommodityProId(materia.getCommodityProId());
                            goodsSelAttach.setPropertyName(materia.getPropertyName());
                            goodsSelAttach.setPropertyTitle(materia.getPropertyTitle());
                            goodsSelAttaches.add(goodsSelAttach);
                            break;
                        }
                    }
                }
            }

        }
        {
            //获取属性
            if (propertyIds != null && !propertyIds.isEmpty()) {
                goodsSelProperties = new ArrayList<>();
                for (Long commodityPropertyId : propertyIds) {
                    // Options sit two levels deep, grouped by title; isBreak lets the first match
                    // end both the option loop and the group loop for this id.
                    boolean isBreak = false;
                    for (GoodsModel.PropertyListBean property : goodsModel.getPropertyList()) {
                        String propertyTitle = property.getPropertyTitle();
                        for (GoodsModel.PropertyListBean.PropertyNameListBean propertyName : property.getPropertyNameList()) {
                            if (commodityPropertyId == propertyName.getCommodityPropertyId()) {
                                GoodsSelProperty goodsSelProperty = new GoodsSelProperty();
                                goodsSelProperty.setCommodityPropertyId(propertyName.getCommodityPropertyId());
                                goodsSelProperty.setPropertyName(propertyName.getPropertyName());
                                // The title comes from the enclosing group, since the option
                                // itself only carries its id and name.
                                goodsSelProperty.setPropertyTitle(propertyTitle);
                                goodsSelProperties.add(goodsSelProperty);
                                isBreak = true;
                                break;
                            }
                        }
                        if (isBreak) {
                            break;
                        }
                    }

                }
            }

        }


    }

    /**
     * Rebuilds a stored cart row against the current model: the tag and haveProp come from the
     * row, while prices and names are read fresh through setBaseGoodsInfo. Spec, properties and
     * materials are matched by id, so options no longer present in the model are dropped.
     */
    public GoodsSelEntity(GoodsCar goodsCar, GoodsModel goodsModel) {
        Log.d(goodsModel);
        Log.d(goodsCar);
        this.tagId = goodsCar.getTagId();
        this.haveProp = goodsCar.isHaveProp();

        {
            //初始化基础的商品参数
            setBaseGoodsInfo(goodsModel, goodsCar.getQuantity());
        }
        {
            //获取规格
            if (goodsCar.getCommoditySpecId() != null) {
                for (SpecModel specModel : goodsModel.getSpecList()) {
                    if (specModel.getCommoditySpecId() == goodsCar.getCommoditySpecId()) {
                        this.commoditySpecId = specModel.getCommoditySpecId();
                        this.specCutleryCost = specModel.getCutleryCost();
                        this.specName = specModel.getSpecName();
                        this.priceSpec = specModel.getPrice();
                        break;
                    }
                }
            }
        }

        {
            //获取属性
            List<GoodsProperty> goodsProperties = goodsCar.getGoodsProperties();
            // With no stored properties the default empty list is kept and the loop below does
            // nothing.
            if (!goodsProperties.isEmpty()) {
                goodsSelProperties = new ArrayList<>();
            }
            for (GoodsProperty goodsProperty : goodsProperties) {
                for (GoodsModel.PropertyListBean property : goodsModel.getPropertyList()) {
                    // Unlike the id-set constructor, the group is first found by title and only
                    // that group is searched for the id.
                    if (goodsProperty.getPropertyTitle().equals(property.getPropertyTitle())) {
                        for (GoodsModel.PropertyListBean.PropertyNameListBean propertyNameListBean : property.getPropertyNameList()) {
                            if (goodsProperty.getCommodityPropertyId() == propertyNameListBean.getCommodityPropertyId()) {
                                GoodsSelProperty goodsSelProperty = new GoodsSelProperty();
                                goodsSelProperty.setCommodityPropertyId(propertyNameListBean.getCommodityPropertyId());
                                goodsSelProperty.setPropertyName(propertyNameListBean.getPropertyName());
                                goodsSelProperty.setPropertyTitle(goodsProperty.getPropertyTitle());
                                goodsSelProperties.add(goodsSelProperty);
                                break;
                            }
                        }
                        // Leaves the group loop after the first title match even when no option id
                        // matched, so a stored property whose id is missing from that group is
                        // dropped.
                        break;
                    }
                }
            }
        }
        {
            //获取成分
            List<GoodsAttach> goodsAttaches = goodsCar.getGoodsAttaches();
            if (!goodsAttaches.isEmpty()) {
                goodsSelAttaches = new ArrayList<>();
            }
            for (GoodsAttach goodsAttach : goodsAttaches) {
                for (GoodsModel.MateriaListBean materia : goodsModel.getMateriaList()) {
                    // Matching is by id only; the first material with that id is used and its
                    // current charge and names are copied, not the stored ones.
                    if (goodsAttach.getCommodityProId() == materia.getCommodityProId()) {
                        GoodsSelAttach goodsSelAttach = new GoodsSelAttach();
                        goodsSelAttach.setAddMoney(materia.getAddMoney());
                        goodsSelAttach.setCommodityProId(materia.getCommodityProId());
                        goodsSelAttach.setPropertyName(materia.getPropertyName());
                        goodsSelAttach.setPropertyTitle(materia.getPropertyTitle());
                        goodsSelAttaches.add(goodsSelAttach);
                        break;
                    }
                }
            }
        }


    }

    /**
     * Shared by the three non-Parcel constructors and run before any spec or option lookup; it
     * always assigns zheKouRate, overwriting the field default.
     */
    private void setBaseGoodsInfo(GoodsModel goodsModel, int quantity) {
        this.merchantId = goodsModel.getMerchantId();
        this.commodityId = goodsModel.getCommodityId();
        // Stored as given; no range check is made here.
        this.quantity = quantity;
        this.price = goodsModel.getPrice();
        this.name = goodsModel.getName();
        this.cutleryCost = goodsModel.getCutleryCost();
        // An empty rate string means no discount, a multiplier of 1.
        if (StringUtil.isEmpty(goodsModel.getZheKouRate())) {
            this.zheKouRate = (double) 1;
        } else {
            try {
                // Divides by 10 to get a multiplier, e.g. "8.5" becomes 0.85 and "10" becomes 1.0;
                // any parse failure prints the stack trace and falls back to 1.
                this.zheKouRate = Double.valueOf(goodsModel.getZheKouRate()) / 10;
            } catch (Exception e) {
                e.printStackTrace();
                this.zheKouRate = (double) 1;
            }
        }
        this.zheKouPrice = goodsModel.getZheKouPrice();
        // Must run after the rate parse so it can override it: a promotional price of 0 or less
        // forces the rate back to 1 whatever the rate string said, e.g. rate "8" with price 0 ends
        // as 1, not 0.8.
        if(goodsModel.getZheKouPrice() <=0){
            //没有促销价，就不设折扣
           this.zheKouRate = (double) 1;
        }
        this.activityFinishTime = goodsModel.getActivityFinishTime();
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public boolean isHaveProp() {
        return haveProp;
    }

    public void setHaveProp(boolean haveProp) {
        this.haveProp = haveProp;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public double getZheKouPrice() {
        return zheKouPrice;
    }

    public void setZheKouPrice(double zheKouPrice) {
        this.zheKouPrice = zheKouPrice;
    }

    public double getZheKouRate() {
        return zheKouRate;
    }

    public void setZheKouRate(double zheKouRate) {
        this.zheKouRate = zheKouRate;
    }

    public String getActivityFinishTime() {
        return activityFinishTime;
    }

    public void setActivityFinishTime(String activityFinishTime) {
        this.activityFinishTime = activityFinishTime;
    }

    public Long getCommoditySpecId() {
        return commoditySpecId;
    }

    public void setCommoditySpecId(Long commoditySpecId) {
        this.commoditySpecId = commoditySpecId;
    }

    public Double getSpecCutleryCost() {
        return specCutleryCost;
    }

    public void setSpecCutleryCost(Double specCutleryCost) {
        this.specCutleryCost = specCutleryCost;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public Double getPriceSpec() {
        return priceSpec;
    }

    public void setPriceSpec(Double priceSpec) {
        this.priceSpec = priceSpec;
    }

    public boolean isIs_one() {
        return Is_one;
    }

    public void setIs_one(boolean is_one) {
        Is_one = is_one;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    public List<GoodsSelAttach> getGoodsSelAttaches() {
        return goodsSelAttaches;
    }

    public void setGoodsSelAttaches(List<GoodsSelAttach> goodsSelAttaches) {
        this.goodsSelAttaches = goodsSelAttaches;
    }

    public List<GoodsSelProperty> getGoodsSelProperties() {
        return goodsSelProperties;
    }

    public void setGoodsSelProperties(List<GoodsSelProperty> goodsSelProperties) {
        this.goodsSelProperties = goodsSelProperties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in exactly
        // the same order; adding, removing or reordering a field here needs the same change there,
        // or later values are read from the wrong positions. Booleans travel as one byte, 1 or 0.
        dest.writeString(this.tagId);
        dest.writeByte(this.haveProp ? (byte) 1 : (byte) 0);
        dest.writeLong(this.merchantId);
        dest.writeLong(this.commodityId);
        dest.writeInt(this.quantity);
        dest.writeDouble(this.price);
        dest.writeString(this.name);
        dest.writeDouble(this.cutleryCost);
        dest.writeDouble(this.zheKouPrice);
        dest.writeDouble(this.zheKouRate);
        dest.writeString(this.activityFinishTime);
        // writeValue is used for the boxed spec fields because they may be null; it stores a type
        // tag with the value, which readValue uses to give back either null or the boxed object.
        dest.writeValue(this.commoditySpecId);
        dest.writeValue(this.specCutleryCost);
        dest.writeString(this.specName);
        dest.writeValue(this.priceSpec);
        dest.writeByte(this.Is_one ? (byte) 1 : (byte) 0);
        dest.writeString(this.imgUrl);
        dest.writeByte(this.isActivity ? (byte) 1 : (byte) 0);
        // Each list element is written by its own writeToParcel; the reader rebuilds the lists
        // through the nested CREATOR fields.
        dest.writeTypedList(this.goodsSelAttaches);
        dest.writeTypedList(this.goodsSelProperties);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; only the CREATOR below calls it.
     */
    protected GoodsSelEntity(Parcel in) {
        this.tagId = in.readString();
        // Any non-zero byte counts as true, matching the 1/0 bytes written.
        this.haveProp = in.readByte() != 0;
        this.merchantId = in.readLong();
        this.commodityId = in.readLong();
        this.quantity = in.readInt();
        this.price = in.readDouble();
        this.name = in.readString();
        this.cutleryCost = in.readDouble();
        this.zheKouPrice = in.readDouble();
        this.zheKouRate = in.readDouble();
        this.activityFinishTime = in.readString();
        this.commoditySpecId = (Long) in.readValue(Long.class.getClassLoader());
        this.specCutleryCost = (Double) in.readValue(Double.class.getClassLoader());
        this.specName = in.readString();
        this.priceSpec = (Double) in.readValue(Double.class.getClassLoader());
        this.Is_one = in.readByte() != 0;
        this.imgUrl = in.readString();
        this.isActivity = in.readByte() != 0;
        // The restored lists are new ArrayLists built element by element through each nested
        // CREATOR.
        this.goodsSelAttaches = in.createTypedArrayList(GoodsSelAttach.CREATOR);
        this.goodsSelProperties = in.createTypedArrayList(GoodsSelProperty.CREATOR);
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<GoodsSelEntity> CREATOR = new Creator<GoodsSelEntity>() {
        @Override
        public GoodsSelEntity createFromParcel(Parcel source) {
            return new GoodsSelEntity(source);
        }

        @Override
        public GoodsSelEntity[] newArray(int size) {
            return new GoodsSelEntity[size];
        }
    };

    @Override
    public String toString() {
        // Builds a one-line dump of every field in declaration order, nested lists included.
        return "GoodsSelEntity{" +
                "tagId='" + tagId + '\'' +
                ", haveProp=" + haveProp +
                ", merchantId=" + merchantId +
                ", commodityId=" + commodityId +
                ", quantity=" + quantity +
                ", price=" + price +
                ", name='" + name + '\'' +
                ", cutleryCost=" + cutleryCost +
                ", zheKouPrice=" + zheKouPrice +
                ", zheKouRate=" + zheKouRate +
                ", activityFinishTime='" + activityFinishTime + '\'' +
                ", commoditySpecId=" + commoditySpecId +
                ", specCutleryCost=" + specCutleryCost +
                ", specName='" + specName + '\'' +
                ", priceSpec=" + priceSpec +
                ", Is_one=" + Is_one +
                ", imgUrl='" + imgUrl + '\'' +
                ", isActivity=" + isActivity +
                ", goodsSelAttaches=" + goodsSelAttaches +
                ", goodsSelProperties=" + goodsSelProperties +
                '}';
    }

    /**
     * One chosen add-on material, copied from a MateriaListBean: its id, extra charge and display
     * names. Id and charge are boxed and may be null.
     */
    public static class GoodsSelAttach implements Parcelable {
        private Long commodityProId;
        private Double addMoney;
        private String propertyName;
        private String propertyTitle;

        public Long getCommodityProId() {
            return commodityProId;
        }

        public void setCommodityProId(Long commodityProId) {
            this.commodityProId = commodityProId;
        }

        public Double getAddMoney() {
            return addMoney;
        }

        public void setAddMoney(Double addMoney) {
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Boxed fields use writeValue so null survives the round trip; the Parcel constructor
            // below reads in this same order.
            dest.writeValue(this.commodityProId);
            dest.writeValue(this.addMoney);
            dest.writeString(this.propertyName);
            dest.writeString(this.propertyTitle);
        }

        public GoodsSelAttach() {
        }

        protected GoodsSelAttach(Parcel in) {
            this.commodityProId = (Long) in.readValue(Long.class.getClassLoader());
            this.addMoney = (Double) in.readValue(Double.class.getClassLoader());
            this.propertyName = in.readString();
            this.propertyTitle = in.readString();
        }

        public static final Parcelable.Creator<GoodsSelAttach> CREATOR = new Parcelable.Creator<GoodsSelAttach>() {
            @Override
            public GoodsSelAttach createFromParcel(Parcel source) {
                return new GoodsSelAttach(source);
            }

            @Override
            public GoodsSelAttach[] newArray(int size) {
                return new GoodsSelAttach[size];
            }
        };
    }

    /**
     * One chosen property option: its id and name from the option, plus the title of the group it
     * was found in.
     */
    public static class GoodsSelProperty implements Parcelable {
        private Long commodityPropertyId;
        private String propertyName;
        private String propertyTitle;

        public Long getCommodityPropertyId() {
            return commodityPropertyId;
        }

        public void setCommodityPropertyId(Long commodityPropertyId) {
            this.commodityPropertyId = commodityPropertyId;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor below; the boxed id uses writeValue so
            // null survives.
            dest.writeValue(this.commodityPropertyId);
            dest.writeString(this.propertyName);
            dest.writeString(this.propertyTitle);
        }

        public GoodsSelProperty() {
        }

        protected GoodsSelProperty(Parcel in) {
            this.commodityPropertyId = (Long) in.readValue(Long.class.getClassLoader());
            this.propertyName = in.readString();
            this.propertyTitle = in.readString();
        }

        public static final Parcelable.Creator<GoodsSelProperty> CREATOR = new Parcelable.Creator<GoodsSelProperty>() {
            @Override
            public GoodsSelProperty createFromParcel(Parcel source) {
                return new GoodsSelProperty(source);
            }

            @Override
            public GoodsSelProperty[] newArray(int size) {
                return new GoodsSelProperty[size];
            }
        };
    }
}
