/*
 * Holds one feedback type for a selection list: its title, its index in tag, and two flags that
 * the caller sets. selected can be read back and toggled, while canSelect has only a setter.
 */
package com.jalberia.onemoreagain.v3.entity;

/**
 * 意见反馈类型, tag 为类型下标
 */
public class FeedbackEntity {
    private String title;
    private boolean canSelect;
    private boolean selected;
    private int tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
