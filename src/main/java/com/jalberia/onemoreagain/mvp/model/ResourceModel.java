/*
 * The ID is kept as a String, so it is passed on unchanged, with no number conversion.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 上传文件后服务器返回的资源，resourceId作为字符串参数再提交。
 */
public class ResourceModel {
    private String resourceId;//资源ID

    public String getResourceId() {
        return resourceId;
    }
}
