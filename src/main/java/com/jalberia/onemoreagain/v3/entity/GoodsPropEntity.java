/*
 * Describes one selectable goods option whose id, name and type are fixed at construction; only
 * the selection flag can change afterwards, through setSel.
 */
package com.jalberia.onemoreagain.v3.entity;

/**
 * 商品属性选项, type: 0 规格, 1 属性, 2 加料
 */
public class GoodsPropEntity {
    private long id;
    private String name;
    private boolean isSel;
    private int type;

    /**
     * Leaves isSel at its default of false, so the option starts unselected.
     */
    public GoodsPropEntity(long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public GoodsPropEntity(long id, String name, boolean isSel, int type) {
        this.id = id;
        this.name = name;
        this.isSel = isSel;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getType() {
        return type;
    }
}
