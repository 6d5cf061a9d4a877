/*
 * A mutable record of an organization's certification: its status, review note, organization name
 * and code, bank account and branch, and province and city codes. Every field is a private string
 * that is read and written only through plain getter and setter pairs. There is no validation,
 * default or derived value, so any field stays null until its setter is called.
 */
package com.calledex.tenderee.organization.bean;

/**
 * 机构认证记录
 */
public class AuthenticationRecord {
    /**
     * The record's status is kept as free text, so the class neither limits nor checks which
     * values it holds.
     */
    private String status;
    /**
     * 银行开户名称
     */
    private String bankName;
    /**
     * 审批备注
     */
    private String description;
    /**
     * 银行开户账号
     */
    private String bankAccount;
    /**
     * 机构名称
     */
    private String orgName;
    /**
     * 机构代码
     */
    private String orgCode;
    /**
     * 银行code
     */
    private String bankCode;
    /**
     * 支行名称
     */
    private String branchBankName;
    /**
     * 省编码
     */
    private String provinceCode;
    /**
     * 市编码
     */
    private String cityCode;

    /**
     * Returns the stored account string unchanged, or null if it was never set.
     */
    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDescription() {
        return description;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the argument exactly as given, null or empty included, with no trimming or format
     * check.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
