package com.jalberia.onemoreagain.v3.entity;

/**
 * PropAdapter 的一行, type: 0 标题(data 为 String), 1 选项网格(data 为 List<GoodsPropEntity>), 2 文本(data 为 String)
 */
public class MultiType {
    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
