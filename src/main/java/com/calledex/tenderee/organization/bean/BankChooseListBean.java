/*
 * Describes one bank entry, with its bank codes, its province and city, and a selection flag for a
 * choose list. It implements Serializable, so every field, the flag included, is carried when an
 * instance is serialized. All values are plain strings passed straight through accessors without
 * checks.
 */
package com.calledex.tenderee.organization.bean;

import java.io.Serializable;

public class BankChooseListBean implements Serializable {

    private String channelBankCode;
    private String bankCnaps;
    /**
     * City and province each have an id, a code and a name held as separate strings, and nothing
     * here keeps them consistent with each other.
     */
    private String cityId;
    private String cityName;
    private String provinceId;
    private String provinceName;
    private String bankName;
    private String cityCode;
    private String provinceCode;
    private String bankCode;
    /**
     * The selection state is exposed as the property isSelected/setSelected, so the field name and
     * the accessor names differ.
     */
    private boolean isSelected;

    /**
     * A boolean field starts false, so an entry reports unselected until setSelected(true) is
     * called.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBankCnaps() {
        return bankCnaps;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChannelBankCode() {
        return channelBankCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setBankCnaps(String bankCnaps) {
        this.bankCnaps = bankCnaps;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelBankCode(String channelBankCode) {
        this.channelBankCode = channelBankCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
