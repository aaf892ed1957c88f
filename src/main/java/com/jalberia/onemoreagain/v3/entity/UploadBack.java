/*
 * Models an upload response: an outer envelope with status, message and loosely typed extras, plus
 * a nested DataBean holding the stored resource's metadata. Plain getters and setters do all the
 * work; no method validates or derives anything. Api.uploadResource decodes only DataBean, wrapped
 * in BaseBean, so upload callers receive that inner type.
 */
package com.jalberia.onemoreagain.v3.entity;

public class UploadBack {

    private int status;
    private DataBean data;
    private String msg;
    /**
     * Fields typed Object accept any JSON shape. With Gson, objects become maps, arrays become
     * lists and numbers become Double, so callers must cast before use.
     */
    private Object cookies;
    private Object message;
    private Object userAddress;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getCookies() {
        return cookies;
    }

    public void setCookies(Object cookies) {
        this.cookies = cookies;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Object getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(Object userAddress) {
        this.userAddress = userAddress;
    }

    public static class DataBean {

        /**
         * resourceId is a long, so identifiers above Integer.MAX_VALUE still parse, unlike the int
         * fields below.
         */
        private long resourceId;
        private int uploaderId;
        /**
         * The upload date stays a raw string; nothing here parses it, so any format checks belong
         * to the caller.
         */
        private String uploadDate;
        private String srcFileName;
        private String fileFormat;
        /**
         * fileSize is an int. With Gson, a JSON value above 2147483647 fails to parse, and the
         * observers report that through their JsonSyntaxException branch.
         */
        private int fileSize;
        private int status;
        private int relevancyNumber;
        private String savePath;
        private int storeType;
        private OldPropValueMapBean oldPropValueMap;

        public long getResourceId() {
            return resourceId;
        }

        public void setResourceId(long resourceId) {
            this.resourceId = resourceId;
        }

        public int getUploaderId() {
            return uploaderId;
        }

        public void setUploaderId(int uploaderId) {
            this.uploaderId = uploaderId;
        }

        public String getUploadDate() {
            return uploadDate;
        }

        public void setUploadDate(String uploadDate) {
            this.uploadDate = uploadDate;
        }

        public String getSrcFileName() {
            return srcFileName;
        }

        public void setSrcFileName(String srcFileName) {
            this.srcFileName = srcFileName;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public void setFileFormat(String fileFormat) {
            this.fileFormat = fileFormat;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRelevancyNumber() {
            return relevancyNumber;
        }

        public void setRelevancyNumber(int relevancyNumber) {
            this.relevancyNumber = relevancyNumber;
        }

        public String getSavePath() {
            return savePath;
        }

        public void setSavePath(String savePath) {
            this.savePath = savePath;
        }

        public int getStoreType() {
            return storeType;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public OldPropValueMapBean getOldPropValueMap() {
            return oldPropValueMap;
        }

        public void setOldPropValueMap(OldPropValueMapBean oldPropValueMap) {
            this.oldPropValueMap = oldPropValueMap;
        }

        /**
         * It declares no fields, so a deserializer that maps by field name keeps none of the
         * incoming map's entries. Only whether the object was present survives.
         */
        public static class OldPropValueMapBean {
        }
    }
}
