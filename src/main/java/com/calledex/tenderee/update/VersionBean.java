/*
 * Holds one version record as two nested plain objects. A HeaderBean carries a return code, a
 * message and a size of any type. A DataBean carries the identity, version string, download url,
 * release notes and three publish flags. Every field is set and read only through its own setter
 * and getter, with no checks, conversion or defaults beyond Java's own, so callers must handle
 * unset parts themselves. The toString methods nest, so printing the outer object prints both
 * parts.
 */
package com.calledex.tenderee.update;

public class VersionBean {

    /**
     * Null until setHeader is called; nothing in this class creates a HeaderBean.
     */
    private HeaderBean header;
    /**
     * Null until setData is called, so chaining getData().getUrl() throws NullPointerException on
     * a record that never got a data part.
     */
    private DataBean data;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class HeaderBean {

        private String returnCode;
        private String msg;
        /**
         * Declared as Object, so any value type is kept exactly as given; toString prints it
         * without quotes, unlike the string fields.
         */
        private Object size;

        public String getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Object getSize() {
            return size;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null msg prints as msg='null' and
            // reads the same as the literal text null.
            return "HeaderBean{" +
                    "returnCode='" + returnCode + '\'' +
                    ", msg='" + msg + '\'' +
                    ", size=" + size +
                    '}';
        }
    }

    public static class DataBean {

        private String id;
        private String appId;
        private String name;
        private String title;
        private String type;
        private String platform;
        private String version;
        /**
         * The three flags are primitives, so a flag that was never set reads false rather than
         * null.
         */
        private boolean isSilently;
        private boolean isMandatory;
        private boolean stablePublish;
        /**
         * Kept as raw text; no date parsing or format check happens here.
         */
        private String createTime;
        private String url;
        private String contents;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public boolean isIsSilently() {
            return isSilently;
        }

        public void setIsSilently(boolean isSilently) {
            this.isSilently = isSilently;
        }

        public boolean isIsMandatory() {
            return isMandatory;
        }

        public void setIsMandatory(boolean isMandatory) {
            this.isMandatory = isMandatory;
        }

        public boolean isStablePublish() {
            return stablePublish;
        }

        public void setStablePublish(boolean stablePublish) {
            this.stablePublish = stablePublish;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        @Override
        public String toString() {
            // Builds the text field by field in declaration order. For example, a DataBean with
            // only version set to 2.1 prints version='2.1', every other string as 'null' and each
            // of the three flags as false.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", appId='" + appId + '\'' +
                    ", name='" + name + '\'' +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", platform='" + platform + '\'' +
                    ", version='" + version + '\'' +
                    ", isSilently=" + isSilently +
                    ", isMandatory=" + isMandatory +
                    ", stablePublish=" + stablePublish +
                    ", createTime='" + createTime + '\'' +
                    ", url='" + url + '\'' +
                    ", contents='" + contents + '\'' +
                    '}';
        }
    }

    /**
     * Appends header and data through string concatenation, so an unset part prints as null.
     */
    @Override
    public String toString() {
        return "VersionBean{" +
                "header=" + header +
                ", data=" + data +
                '}';
    }
}
