/*
 * Simple mutable holder for one goods category. Every field has a setter, so the selection flag
 * can be flipped in place as the user picks a category.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 商家的商品分类（/app/merchant/categoryList）。sel是左侧列表的选中状态，只在本地使用。
 */
public class CategoryModel {
    private long categoryId;//分类ID
    private String name;//分类名称
    private boolean sel;//是否选中

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
