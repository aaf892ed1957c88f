/*
 * Holds one shopping-cart line (a merchant's commodity, its optional spec and property, quantity,
 * prices and cutlery costs) and moves it between the local tShoppingCart table, other models and
 * Android Parcels. Its constructors fill it from a cart-table Cursor, an order line, a collected
 * item, or a goods model with or without a spec. The spec-less constructors zero the spec fields,
 * and the collected-item one also fixes quantity at 1. The two updateapplyNumToLocal methods write
 * the line back, matching rows by merchantId, commodityId and commoditySpecId, inserting when no
 * row matches, then deleting every row whose quantity is zero.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalberia.onemoreagain.feature.collection.contract.CollectGoodsModel;
import com.jalberia.onemoreagain.utils.sqlite.DBManager;

public class GoodsSelModel implements Parcelable {
    private long merchantId;
    private long commodityId;
    private String name;
    private double price;
    private int quantity;
    private double goodsCutleryCost;
    private long commoditySpecId;
    private long propertityId;
    private String specName;
    private String propertityName;
    /**
     * Per-spec price; the order-line constructor fills it from the order's unit price.
     */
    private double priceSpec;
    private double specCutleryCost;//规格，餐盒费

    public boolean isIs_one() {
        return is_one;
    }

    public void setIs_one(boolean is_one) {
        this.is_one = is_one;
    }

    private boolean is_one;
    private double zheKouRate;

    public double getZheKouRate() {
        return zheKouRate;
    }

    public void setZheKouRate(double zheKouRate) {
        this.zheKouRate = zheKouRate;
    }

    public double getZheKouPrice() {
        return zheKouPrice;
    }

    public void setZheKouPrice(double zheKouPrice) {
        this.zheKouPrice = zheKouPrice;
    }

    private double zheKouPrice;
    /**
     * Starts at -1 rather than 0, and no constructor or parcel read assigns it, so it stays -1
     * until setPeisongfei is called.
     */
    private double peisongfei=-1;

    public double getPeisongfei() {
        return peisongfei;
    }

    public void setPeisongfei(double peisongfei) {
        this.peisongfei = peisongfei;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;
    private boolean isActivity;

    public boolean isActivity() {
        return isActivity;
    }

    public void setIsActivity(boolean Isactivity) {
        isActivity = Isactivity;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. Only the twelve fields that
     * writeToParcel writes survive the trip, so is_one, zheKouRate, zheKouPrice, url and
     * isActivity come back as false, 0 or null, and peisongfei comes back as -1.
     */
    public static final Creator<GoodsSelModel> CREATOR = new Creator<GoodsSelModel>() {
        @Override
        public GoodsSelModel createFromParcel(Parcel in) {
            return new GoodsSelModel(in);
        }

        @Override
        public GoodsSelModel[] newArray(int size) {
            return new GoodsSelModel[size];
        }
    };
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getCommoditySpecId() {
        return commoditySpecId;
    }

    public void setCommoditySpecId(long commoditySpecId) {
        this.commoditySpecId = commoditySpecId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getPriceSpec() {
        return priceSpec;
    }

    public void setPriceSpec(double priceSpec) {
        this.priceSpec = priceSpec;
    }

    public double getSpecCutleryCost() {
        return specCutleryCost;
    }

    public void setSpecCutleryCost(double specCutleryCost) {
        this.specCutleryCost = specCutleryCost;
    }

    public double getGoodsCutleryCost() {
        return goodsCutleryCost;
    }

    public void setGoodsCutleryCost(double goodsCutleryCost) {
        this.goodsCutleryCost = goodsCutleryCost;
    }

    public long getPropertityId() {
        return propertityId;
    }

    public void setPropertityId(long propertityId) {
        this.propertityId = propertityId;
    }

    public String getPropertityName() {
        return propertityName;
    }

    public void setPropertityName(String propertityName) {
        this.propertityName = propertityName;
    }

    /**
     * Reads by column name, so the cursor must already sit on a row that has all twelve columns;
     * getColumnIndex returns -1 for a column that is absent. specCutleryCost is read from the
     * column named cutleryCost, the same column the insert statements write it to.
     */
    public GoodsSelModel(Cursor cursor) {
        this.merchantId = cursor.getLong(cursor.getColumnIndex("merchantId"));
        this.commodityId = cursor.getLong(cursor.getColumnIndex("commodityId"));
        this.name = cursor.getString(cursor.getColumnIndex("name"));
        this.price = cursor.getDouble(cursor.getColumnIndex("price"));
        this.quantity = cursor.getInt(cursor.getColumnIndex("quantity"));
        this.goodsCutleryCost = cursor.getDouble(cursor.getColumnIndex("goodsCutleryCost"));
        this.commoditySpecId = cursor.getLong(cursor.getColumnIndex("commoditySpecId"));
        this.propertityId = cursor.getLong(cursor.getColumnIndex("propertityId"));
        this.specName = cursor.getString(cursor.getColumnIndex("specName"));
        this.propertityName = cursor.getString(cursor.getColumnIndex("propertityName"));
        this.priceSpec = cursor.getDouble(cursor.getColumnIndex("priceSpec"));
        this.specCutleryCost = cursor.getDouble(cursor.getColumnIndex("cutleryCost"));

    }

    /**
     * Copies an order line. getCutleryCost feeds both goodsCutleryCost and specCutleryCost,
     * priceSpec takes the unit price, and the property fields stay at 0 and null.
     */
    public GoodsSelModel(long merchantId, GoodsOrderModel goodsOrderModel) {
        this.merchantId = merchantId;
        this.commodityId = goodsOrderModel.getCommodityId();
        this.name = goodsOrderModel.getCommodityName();
        this.price = goodsOrderModel.getPrice();
        this.quantity = goodsOrderModel.getQuantity();
        this.goodsCutleryCost = goodsOrderModel.getCutleryCost();
        this.commoditySpecId = goodsOrderModel.getSpecId();
        this.specName = goodsOrderModel.getSpecName();
        this.priceSpec = goodsOrderModel.getUnitPrice();
        this.specCutleryCost = goodsOrderModel.getCutleryCost();
    }

    /**
     * Builds a single-unit line with no spec: ids are 0 and names are empty strings rather than
     * null, so the SQL built later contains '' for them.
     */
    public GoodsSelModel(CollectGoodsModel.DataBean collects) {
        this.merchantId = collects.getMerchantId();
        this.commodityId = collects.getCommodityId();
        this.name = collects.getName();
        this.price = collects.getPrice();
        this.quantity = 1;
        this.goodsCutleryCost = collects.getCutleryCost();
        this.commoditySpecId = 0;
        this.specName = "";
        this.priceSpec = 0;
        this.propertityName = "";
        this.propertityId = 0;
        this.specCutleryCost = 0;
    }

    public GoodsSelModel(GoodsModel goods, SpecModel specification) {
        this.merchantId = goods.getMerchantId();
        this.commodityId = goods.getCommodityId();
        this.name = goods.getName();
        this.price = goods.getPrice();
        this.quantity = goods.getQuantity();
        this.goodsCutleryCost = goods.getCutleryCost();
        this.commoditySpecId = specification.getCommoditySpecId();
        this.specName = specification.getSpecName();
        this.priceSpec = specification.getPrice();
        this.specCutleryCost = specification.getCutleryCost();
    }

    /**
     * With commoditySpecId 0 this line matches the cart row stored for the spec-less commodity.
     * propertityName stays null here, unlike in the collected-item constructor.
     */
    public GoodsSelModel(GoodsModel goods) {
        this.merchantId = goods.getMerchantId();
        this.commodityId = goods.getCommodityId();
        this.name = goods.getName();
        this.price = goods.getPrice();
        this.quantity = goods.getQuantity();
        this.goodsCutleryCost = goods.getCutleryCost();
        this.commoditySpecId = 0;
        this.specName = "";
        this.priceSpec = 0;
        this.specCutleryCost = 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes: long, long, String, double, int,
     * double, long, long, String, String, double, double.
     */
    protected GoodsSelModel(Parcel in) {
        merchantId = in.readLong();
        commodityId = in.readLong();
        name = in.readString();
        price = in.readDouble();
        quantity = in.readInt();
        goodsCutleryCost = in.readDouble();
        commoditySpecId = in.readLong();
        propertityId = in.readLong();
        specName = in.readString();
        propertityName = in.readString();
        priceSpec = in.readDouble();
        specCutleryCost = in.readDouble();
    }

    // Doubles single quotes so text can be placed inside an SQL string literal.
    private static String escapeSql(String value) {
        // Null passes through unchanged, and string concatenation then renders it as the text
        // null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Adds quantityDiff to a matching row, or inserts a new row whose quantity is quantityDiff.
     * Example: a row at 2 with quantityDiff -2 becomes 0 and the final delete removes it;
     * quantityDiff 3 with no row inserts a row with quantity 3.
     */
    public void updateapplyNumToLocal(Context context, int quantityDiff) {
        DBManager manager = new DBManager(context);
        // Select 1 only tests whether a row exists; the numeric ids go straight into the text.
        String SqlStr = "Select 1 from tShoppingCart where merchantId=" + merchantId + " and commodityId=" + commodityId + " and commoditySpecId=" + commoditySpecId;
        Cursor cur = manager.sqlQuery(SqlStr);
        // A null cursor counts as no match, so control falls through to the insert.
        if (null != cur && cur.moveToFirst()) {
            SqlStr = "update tShoppingCart set quantity=quantity+" + quantityDiff + " where merchantId=" + merchantId + " and commodityId=" + commodityId + " and commoditySpecId=" + commoditySpecId;
            manager.execSQL(SqlStr);
            // The cursor is closed in both branches, and the manager is closed after the final
            // delete, so callers have nothing to release.
            cur.close();
        } else {
            if (cur != null) {
                cur.close();
            }
            // escapeSql keeps a quote inside a product or spec name from ending the literal.
            // specCutleryCost goes into the cutleryCost column that the Cursor constructor reads
            // back.
            SqlStr = "Insert into tShoppingCart(merchantId,commodityId,quantity,price,name,goodsCutleryCost,commoditySpecId,specName,priceSpec,cutleryCost)values" +
                    "(" + merchantId + "," + commodityId + "," + quantityDiff + "," + price + ",'" + escapeSql(name) + "','" + goodsCutleryCost + "'," + commoditySpecId + ",'" + escapeSql(specName) + "'," + priceSpec + "," + specCutleryCost + ")";
            manager.execSQL(SqlStr);
        }
        // Runs after either branch and for all merchants, removing any row whose quantity is
        // exactly 0.
        SqlStr = "Delete from tShoppingCart where quantity=0";
        manager.execSQL(SqlStr);
        manager.close();
    }

    /**
     * Sets the quantity to this object's quantity instead of adding a difference, so repeating the
     * call with the same object gives the same row. Quantity 0 on an existing row lets the final
     * delete remove it, and quantity 0 with no row inserts a row that is deleted straight away.
     */
    public void updateapplyNumToLocal(Context context) {
        DBManager manager = new DBManager(context);
        String SqlStr = "Select 1 from tShoppingCart where merchantId=" + merchantId + " and commodityId=" + commodityId + " and commoditySpecId=" + commoditySpecId;
        Cursor cur = manager.sqlQuery(SqlStr);
        if (null != cur && cur.moveToFirst()) {
            SqlStr = "update tShoppingCart set quantity=" + quantity + " where merchantId=" + merchantId + " and commodityId=" + commodityId + " and commoditySpecId=" + commoditySpecId;
            manager.execSQL(SqlStr);
            cur.close();
        } else {
            if (cur != null) {
                cur.close();
            }
            SqlStr = "Insert into tShoppingCart(merchantId,commodityId,quantity,price,name,goodsCutleryCost,commoditySpecId,specName,priceSpec,cutleryCost)values" +
                    "(" + merchantId + "," + commodityId + "," + quantity + "," + price + ",'" + escapeSql(name) + "','" + goodsCutleryCost + "'," + commoditySpecId + ",'" + escapeSql(specName) + "'," + priceSpec + "," + specCutleryCost + ")";
            manager.execSQL(SqlStr);
        }
        SqlStr = "Delete from tShoppingCart where quantity=0";
        manager.execSQL(SqlStr);
        manager.close();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(merchantId);
        dest.writeLong(commodityId);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeInt(quantity);
        dest.writeDouble(goodsCutleryCost);
        dest.writeLong(commoditySpecId);
        dest.writeLong(propertityId);
        dest.writeString(specName);
        dest.writeString(propertityName);
        dest.writeDouble(priceSpec);
        dest.writeDouble(specCutleryCost);
    }
}
