/*
 * Holds one classified group of service entries, the element type of the lists that listConfig and
 * resourceCenterGroupList in AppCenterApi return inside HttpResult. Plain fields with getters and
 * setters carry the group name, type, sort value and entries, and no method checks or changes what
 * it stores. The entry list is typed as PublicServiceAppListBean, so configVoList never holds the
 * nested ConfigVoListBean, which is a separate record shape.
 */
package com.calledex.tenderee.service.bean;

import com.calledex.tenderee.common.contract.PublicServiceAppListBean;

import java.io.Serializable;
import java.util.List;

public class AppCenterBean implements Serializable {
    private String classifyName;
    private String classifyType;
    /**
     * May be null when never set; the getter hands back this same reference, so changes made to
     * the returned list show up in the bean.
     */
    private List<PublicServiceAppListBean> configVoList;
    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int sort;

    public String getClassifyName() {
        return classifyName;
    }

    public String getClassifyType() {
        return classifyType;
    }

    public List<PublicServiceAppListBean> getConfigVoList() {
        return configVoList;
    }

    public int getSort() {
        return sort;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    public void setConfigVoList(List<PublicServiceAppListBean> configVoList) {
        this.configVoList = configVoList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Flat record of one service entry; as a static nested class it needs no outer instance and
     * shares no state with the enclosing bean.
     */
    public static class ConfigVoListBean {
        private String classifyType;
        private String friendlyRemind;
        /**
         * Primitive boolean, so it reads false when never set, and its getter is named isNewCorner
         * rather than getNewCorner.
         */
        private boolean newCorner;
        private String serviceIconUrl;
        private String serviceName;
        private String serviceType;
        private String serviceUrl;
        /**
         * Kept as a string like the other fields; nothing here parses or validates it.
         */
        private String useStatus;

        public String getClassifyType() {
            return classifyType;
        }

        public String getFriendlyRemind() {
            return friendlyRemind;
        }

        public String getServiceIconUrl() {
            return serviceIconUrl;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public boolean isNewCorner() {
            return newCorner;
        }

        public void setClassifyType(String classifyType) {
            this.classifyType = classifyType;
        }

        public void setFriendlyRemind(String friendlyRemind) {
            this.friendlyRemind = friendlyRemind;
        }

        public void setNewCorner(boolean newCorner) {
            this.newCorner = newCorner;
        }

        public void setServiceIconUrl(String serviceIconUrl) {
            this.serviceIconUrl = serviceIconUrl;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }
    }
}
