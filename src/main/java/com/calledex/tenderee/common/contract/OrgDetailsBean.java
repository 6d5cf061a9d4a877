/*
 * Data holder for one organisation's details: identity, audit and verification statuses, legal
 * representative data, document download links, and membership and management flags. Every field
 * is public and also has a getter and setter, so callers may read or write either way, and no
 * setter validates anything. Nearly all values are Strings, including yes/no flags such as isLegal
 * and isManager; taskCount is an int, and isSelected and isPerson are booleans. hasManagePower is
 * the only method that interprets a value, turning managePower into a boolean by comparing it with
 * the code "01".
 */
package com.calledex.tenderee.common.contract;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from fields and
 * non-private members; adding, removing or renaming any of them changes it, and reading previously
 * serialized instances then throws.
 */
public class OrgDetailsBean implements Serializable {

    /**
     * Status and flag fields like this one hold raw codes as text; only managePower is interpreted
     * in this class.
     */
    public String applyOrgManagerStatus;
    /**
     * Code-like values such as areaCode and orgCode are kept as text, so leading zeros survive.
     */
    public String areaCode;
    /**
     * Free text kept beside auditStatus; setting one never touches the other.
     */
    public String auditComments;
    public String auditStatus;      /**审核状态（组织的）*/
    /**
     * Times and dates such as auditTime, effectiveDate, invitationTime and joinTime are unparsed
     * Strings, and any formatting or comparison is left to callers.
     */
    public String auditTime;
    public String auditUserName;
    /**
     * The accessor names mirror this field name exactly, so renaming the field means renaming
     * getBingdingStatus and setBingdingStatus too.
     */
    public String bingdingStatus;
    /**
     * Download links here and in the other DownUrl fields are plain Strings; nothing checks their
     * format or whether they are empty.
     */
    public String businessLicenseDownUrl;
    public String certificationStatus;  /**认证状态*/
    public String effectiveDate;
    /**
     * Message text kept beside enterpriseVerificationStatus; the two are set independently.
     */
    public String enterpriseVerificationMessage;
    public String enterpriseVerificationStatus; /**企业验证状态（基本信息）*/
    public String foreignOrgCompanyInfoDownUrl;
    public String foreignOrgLegalInfoDownUrl;
    public String foreignOrgOtherInfoDownUrl;
    /**
     * id and orgId are separate fields, and this class never copies one into the other, so each
     * must be set on its own.
     */
    public String id;
    public String invitationTime;
    /**
     * Flag-style values such as isEmpowerSign, isLegal, isManager and isMember are Strings, not
     * booleans; this class never converts them, so callers compare text and must handle null.
     */
    public String isEmpowerSign;
    public String isLegal;  /**是否为法人*/
    public String isLegalIdCard; /**是否有法人身份证信息*/
    public String isManager;
    public String isMember;
    public String isPerfection; /**基本认证信息是否完善*/
    public String joinTime;
    public String legalCertificateUrl;
    /**
     * Legal representative identity values are stored exactly as given, with no format check here.
     */
    public String legalIdNumber;
    public String legalRealName;
    public String legalRepresentativeDownUrl;
    public String legalRepresentativeSideDownUrl;
    public String legalUserId;
    public String linkTel;
    public String manageName;
    /**
     * Read by hasManagePower, where only the exact text "01" counts as having the power.
     */
    public String managePower;
    /**
     * managerUserId, legalUserId and userId are independent ids; nothing here checks whether they
     * match or differ.
     */
    public String managerUserId;
    public String manualAudit;
    /**
     * A count kept as text, unlike taskCount, which is an int.
     */
    public String memberNumber;
    public String networkIdCard;
    public String orgCode;
    public String orgId;
    public String orgName;
    public String orgType;  /**企业类型*/
    public String orginfoPortraitUrl;
    public String reason;
    public String registerStatus; /**工商认证状态*/
    public String registerType;
    /**
     * sharedCodeStatus and sharedStatusCode are two distinct fields with their own accessors, and
     * neither is derived from the other.
     */
    public String sharedCodeStatus;
    public String sharedStatusCode;
    /**
     * Primitive int, so it defaults to 0 when never set, and that cannot be told apart from an
     * explicit zero.
     */
    public int taskCount;
    public String telephoneNum;
    public String unifiedTransactionCode;
    public String userId;
    public String userOrgCard;

    /**
     * Defaults to false; isSelected and setSelected are its accessors.
     */
    public boolean isSelected;

    /**
     * Kept apart from orgType; nothing in this class sets it from any other field, and it defaults
     * to false.
     */
    public boolean isPerson;  //是否为个人

    public String getApplyOrgManagerStatus() {
        return applyOrgManagerStatus;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAuditComments() {
        return auditComments;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public String getBingdingStatus() {
        return bingdingStatus;
    }

    public String getBusinessLicenseDownUrl() {
        return businessLicenseDownUrl;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getEnterpriseVerificationMessage() {
        return enterpriseVerificationMessage;
    }

    public String getEnterpriseVerificationStatus() {

        return enterpriseVerificationStatus;
    }

    public String getForeignOrgCompanyInfoDownUrl() {
        return foreignOrgCompanyInfoDownUrl;
    }

    public String getForeignOrgLegalInfoDownUrl() {
        return foreignOrgLegalInfoDownUrl;
    }

    public String getForeignOrgOtherInfoDownUrl() {
        return foreignOrgOtherInfoDownUrl;
    }

    public String getId() {
        return id;
    }

    public String getInvitationTime() {
        return invitationTime;
    }

    public String getIsEmpowerSign() {
        return isEmpowerSign;
    }

    public String getIsLegal() {
        return isLegal;
    }

    public String getIsLegalIdCard() {
        return isLegalIdCard;
    }

    public String getIsManager() {
        return isManager;
    }

    public String getIsMember() {
        return isMember;
    }

    public String getIsPerfection() {
        return isPerfection;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getLegalCertificateUrl() {
        return legalCertificateUrl;
    }

    public String getLegalIdNumber() {
        return legalIdNumber;
    }

    public String getLegalRealName() {
        return legalRealName;
    }

    public String getLegalRepresentativeDownUrl() {
        return legalRepresentativeDownUrl;
    }

    public String getLegalRepresentativeSideDownUrl() {
        return legalRepresentativeSideDownUrl;
    }

    public String getLegalUserId() {
        return legalUserId;
    }

    public String getManageName() {
        return manageName;
    }

    public String getManagePower() {
        return managePower;
    }

    public String getManagerUserId() {
        return managerUserId;
    }

    public String getManualAudit() {
        return manualAudit;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getNetworkIdCard() {
        return networkIdCard;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getOrginfoPortraitUrl() {
        return orginfoPortraitUrl;
    }

    public String getReason() {
        return reason;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getSharedCodeStatus() {
        return sharedCodeStatus;
    }

    public String getSharedStatusCode() {
        return sharedStatusCode;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public String getUnifiedTransactionCode() {
        return unifiedTransactionCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserOrgCard() {
        return userOrgCard;
    }

    /**
     * Returns true only when managePower is exactly "01". For example, "01" gives true, while
     * null, empty, "02" or "1" give false. Because equals is called on the literal, a null
     * managePower cannot throw here.
     */
    public boolean hasManagePower() {
        return !TextUtils.isEmpty(this.managePower) && ("01".equals(managePower));
    }


    /**
     * Returns the public field directly, so writing the field without setPerson has the same
     * effect.
     */
    public boolean isPerson() {
        return isPerson;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setApplyOrgManagerStatus(String applyOrgManagerStatus) {
        this.applyOrgManagerStatus = applyOrgManagerStatus;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuditComments(String auditComments) {
        this.auditComments = auditComments;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public void setBingdingStatus(String bingdingStatus) {
        this.bingdingStatus = bingdingStatus;
    }

    public void setBusinessLicenseDownUrl(String businessLicenseDownUrl) {
        this.businessLicenseDownUrl = businessLicenseDownUrl;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEnterpriseVerificationMessage(String enterpriseVerificationMessage) {
        this.enterpriseVerificationMessage = enterpriseVerificationMessage;
    }

    public void setEnterpriseVerificationStatus(String enterpriseVerificationStatus) {
        this.enterpriseVerificationStatus = enterpriseVerificationStatus;
    }

    public void setForeignOrgCompanyInfoDownUrl(String foreignOrgCompanyInfoDownUrl) {
        this.foreignOrgCompanyInfoDownUrl = foreignOrgCompanyInfoDownUrl;
    }

    public void setForeignOrgLegalInfoDownUrl(String foreignOrgLegalInfoDownUrl) {
        this.foreignOrgLegalInfoDownUrl = foreignOrgLegalInfoDownUrl;
    }

    public void setForeignOrgOtherInfoDownUrl(String foreignOrgOtherInfoDownUrl) {
        this.foreignOrgOtherInfoDownUrl = foreignOrgOtherInfoDownUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationTime(String invitationTime) {
        this.invitationTime = invitationTime;
    }

    public void setIsEmpowerSign(String isEmpowerSign) {
        this.isEmpowerSign = isEmpowerSign;
    }

    public void setIsLegal(String isLegal) {
        this.isLegal = isLegal;
    }

    public void setIsLegalIdCard(String isLegalIdCard) {
        this.isLegalIdCard = isLegalIdCard;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setIsPerfection(String isPerfection) {
        this.isPerfection = isPerfection;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLegalCertificateUrl(String legalCertificateUrl) {
        this.legalCertificateUrl = legalCertificateUrl;
    }

    public void setLegalIdNumber(String legalIdNumber) {
        this.legalIdNumber = legalIdNumber;
    }

    public void setLegalRealName(String legalRealName) {
        this.legalRealName = legalRealName;
    }

    public void setLegalRepresentativeDownUrl(String legalRepresentativeDownUrl) {
        this.legalRepresentativeDownUrl = legalRepresentativeDownUrl;
    }

    public void setLegalRepresentativeSideDownUrl(String legalRepresentativeSideDownUrl) {
        this.legalRepresentativeSideDownUrl = legalRepresentativeSideDownUrl;
    }

    public void setLegalUserId(String legalUserId) {
        this.legalUserId = legalUserId;
    }

    public void setManageName(String manageName) {
        this.manageName = manageName;
    }

    /**
     * Changes the result of hasManagePower immediately, since that method reads the field on every
     * call.
     */
    public void setManagePower(String managePower) {
        this.managePower = managePower;
    }

    public void setManagerUserId(String managerUserId) {
        this.managerUserId = managerUserId;
    }

    public void setManualAudit(String manualAudit) {
        this.manualAudit = manualAudit;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setNetworkIdCard(String networkIdCard) {
        this.networkIdCard = networkIdCard;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setOrginfoPortraitUrl(String orginfoPortraitUrl) {
        this.orginfoPortraitUrl = orginfoPortraitUrl;
    }

    public void setPerson(boolean person) {
        isPerson = person;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSharedCodeStatus(String sharedCodeStatus) {
        this.sharedCodeStatus = sharedCodeStatus;
    }

    public void setSharedStatusCode(String sharedStatusCode) {
        this.sharedStatusCode = sharedStatusCode;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public void setUnifiedTransactionCode(String unifiedTransactionCode) {
        this.unifiedTransactionCode = unifiedTransactionCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserOrgCard(String userOrgCard) {
        this.userOrgCard = userOrgCard;
    }

}
