// Stand-in for AbstractExpandableItem (com.chad.library BaseRecyclerViewAdapterHelper 2.9.x, not served): an item
// holding sub items and an expanded flag, expanded and collapsed by BaseQuickAdapter.expand/collapse.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private boolean mExpandable = false;
    private final List<T> mSubItems = new ArrayList<>();

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }

    public abstract int getLevel();
}
