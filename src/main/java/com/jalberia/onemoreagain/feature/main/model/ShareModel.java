/*
 * Pairs a share target's display name with its icon; both are fixed at construction.
 */
package com.jalberia.onemoreagain.feature.main.model;

import android.graphics.drawable.Drawable;

/**
 * 分享面板中的一个目标（微信、QQ、朋友圈）：名称和图标。
 */
public class ShareModel {
    private String name;
    /**
     * Drawn by AppShareAdapter directly with setImageDrawable.
     */
    private Drawable icon;

    public ShareModel(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}
