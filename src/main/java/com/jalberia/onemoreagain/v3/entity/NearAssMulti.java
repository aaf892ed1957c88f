/*
 * Wraps one ComListBean as a child row under NearAssLevel0Item; item type 2 separates it from the
 * parent's type 1.
 */
package com.jalberia.onemoreagain.v3.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalberia.onemoreagain.v3.dao.NearAss;

public class NearAssMulti implements MultiItemEntity {

    public NearAss.DataBean.ComListBean data;

    public NearAssMulti(NearAss.DataBean.ComListBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
