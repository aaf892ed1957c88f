/*
 * Wraps one NearAss.DataBean as a top-level (level 0) expandable row whose children are
 * NearAssMulti items; getItemType returns 1 so it differs from the children's type 2.
 */
package com.jalberia.onemoreagain.v3.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalberia.onemoreagain.v3.dao.NearAss;

public class NearAssLevel0Item extends AbstractExpandableItem<NearAssMulti> implements MultiItemEntity {

    public NearAss.DataBean data;

    public NearAssLevel0Item(NearAss.DataBean data) {
        this.data = data;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
