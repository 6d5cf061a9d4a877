/*
 * Holds one region entry as plain mutable data: a category, an area code, a region code, names in
 * two languages and a first-in-group flag. Each value is read and written through its own getter
 * and setter. No method checks or derives anything, so every field stays null, or false for the
 * flag, until it is set.
 */
package com.calledex.tenderee.user.bean;

import java.io.Serializable;

public class CountryListBean implements Serializable {

    private String category;
    private String areaCode;
    private String regionCode;
    private String regionName;
    private String regionNameEn;
    /**
     * Bean-style accessors expose this as a property named first, not isFirst.
     */
    private boolean isFirst;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCategory() {
        return category;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }
}
