/*
 * Read-only name and flag pair. The getter keeps the doubled prefix, isIsGood, so callers must use
 * that exact name.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 评价中的一件商品，isGood为true表示点赞，否则为差评。
 */
public class EvaluateGoodsModel {
    private String comName;//商品名称
    private boolean isGood;//是否点赞

    public String getComName() {
        return comName;
    }

    public boolean isIsGood() {
        return isGood;
    }
}
