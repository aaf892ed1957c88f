/*
 * Generic list holder that is Serializable, so serializing it succeeds only when every element of
 * type T is serializable too.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分组/分页列表：Gson从data、total填充，title由界面自己设置。
 * data在new之后就不为null，调用方可以直接getData().add。
 */
public class GroupModel<T> implements Serializable {
    private String title;//分组标题
    private int total;//总条数
    private ArrayList<T> data = new ArrayList<T>();//列表内容

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the live list, not a copy, so getData().add changes this model directly.
     */
    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }
}
