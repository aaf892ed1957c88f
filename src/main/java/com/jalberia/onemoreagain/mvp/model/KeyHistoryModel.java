/*
 * Search history row, built either from a database Cursor or from a bare key; only the Cursor path
 * fills findex.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.database.Cursor;

/**
 * 搜索历史（本地表tKeyHistory(findex,fSearchKey)）的一条，findex小的排在前面。
 */
public class KeyHistoryModel {
    private int findex;//排序
    private String fSearchKey;//搜索关键字

    public KeyHistoryModel(Cursor c) {
        // Columns are looked up by name, so the cursor must contain findex and fSearchKey, or
        // getColumnIndex returns -1.
        findex = c.getInt(c.getColumnIndex("findex"));
        fSearchKey = c.getString(c.getColumnIndex("fSearchKey"));
    }

    /**
     * findex stays 0 here until setFindex assigns the order.
     */
    public KeyHistoryModel(String key) {
        fSearchKey = key;
    }

    public int getFindex() {
        return findex;
    }

    public void setFindex(int findex) {
        this.findex = findex;
    }

    public String getfSearchKey() {
        return fSearchKey;
    }
}
