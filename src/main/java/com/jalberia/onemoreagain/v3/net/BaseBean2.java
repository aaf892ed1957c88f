package com.jalberia.onemoreagain.v3.net;

/**
 * 评论统计接口的返回结构 {"status":1,"data":{...}}, 由 BaseObserver2 处理, 只读 status 和 data
 */
public class BaseBean2<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
