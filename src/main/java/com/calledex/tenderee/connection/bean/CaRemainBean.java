/*
 * Carries a response that splits CA remain records into available and unavailable lists, each
 * entry a CaRemainListBean with private fields and plain getters and setters. Callers can read the
 * available list without a null check because its getter substitutes an empty list. The
 * unavailable getter hands back whatever was stored.
 */
package com.calledex.tenderee.connection.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaRemainBean {

    /**
     * Both lists stay null until set; nothing here initialises them.
     */
    private List<CaRemainListBean> availableCaRemainList;
    private List<CaRemainListBean> unavailableCaRemainList;

    public List<CaRemainListBean> getAvailableCaRemainList() {
        // A fresh empty list comes back on each call while the field is null, so items added to it
        // are not stored in this bean.
        if (availableCaRemainList == null) {
            return new ArrayList<>();
        }
        return availableCaRemainList;
    }

    public List<CaRemainListBean> getUnavailableCaRemainList() {
        // No null substitution here, unlike the available getter, so callers must handle null.
        return unavailableCaRemainList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setAvailableCaRemainList(List<CaRemainListBean> availableCaRemainList) {
        this.availableCaRemainList = availableCaRemainList;
    }

    public void setUnavailableCaRemainList(List<CaRemainListBean> unavailableCaRemainList) {
        this.unavailableCaRemainList = unavailableCaRemainList;
    }

    /**
     * Static nested and Serializable on its own while the outer CaRemainBean is not, so single
     * entries can go through Java serialization but the wrapper cannot.
     */
    public static class CaRemainListBean implements Serializable {

        private String caOrgName;
        private String buyDate;
        private String buyUserId;
        private String caRemainType;
        private String caLogoDownUrl;
        private String platformName;
        private String algorithmType;
        /**
         * Kept as a String rather than a boolean, and neither this nor selfPurchase is interpreted
         * anywhere in this class.
         */
        private String available;
        private String buyUserName;
        private String id;
        private String caOrgType;
        private String selfPurchase;
        /**
         * validTerm and remainNum are primitives and default to 0 when never set.
         */
        private int validTerm;
        private int remainNum;
        private String tips;
        private String platformCode;

        public String getAlgorithmType() {
            return algorithmType;
        }

        public String getAvailable() {
            return available;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public String getBuyUserId() {
            return buyUserId;
        }

        public String getBuyUserName() {
            return buyUserName;
        }

        public String getCaLogoDownUrl() {
            return caLogoDownUrl;
        }

        public String getCaOrgName() {
            return caOrgName;
        }

        public String getCaOrgType() {
            return caOrgType;
        }

        public String getCaRemainType() {
            return caRemainType;
        }

        public String getId() {
            return id;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public String getPlatformName() {
            return platformName;
        }

        /**
         * Returns 0, not null, when never set, so zero remaining and a missing value look alike.
         */
        public int getRemainNum() {
            return remainNum;
        }

        public String getSelfPurchase() {
            return selfPurchase;
        }

        public String getTips() {
            return tips;
        }

        /**
         * Also 0 when unset.
         */
        public int getValidTerm() {
            return validTerm;
        }

        public void setAlgorithmType(String algorithmType) {
            this.algorithmType = algorithmType;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setBuyDate(String buyDate) {
            this.buyDate = buyDate;
        }

        public void setBuyUserId(String buyUserId) {
            this.buyUserId = buyUserId;
        }

        public void setBuyUserName(String buyUserName) {
            this.buyUserName = buyUserName;
        }

        public void setCaLogoDownUrl(String caLogoDownUrl) {
            this.caLogoDownUrl = caLogoDownUrl;
        }

        public void setCaOrgName(String caOrgName) {
            this.caOrgName = caOrgName;
        }

        public void setCaOrgType(String caOrgType) {
            this.caOrgType = caOrgType;
        }

        public void setCaRemainType(String caRemainType) {
            this.caRemainType = caRemainType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }

        public void setSelfPurchase(String selfPurchase) {
            this.selfPurchase = selfPurchase;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setValidTerm(int validTerm) {
            this.validTerm = validTerm;
        }
    }
}
