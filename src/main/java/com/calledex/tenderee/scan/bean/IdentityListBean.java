/*
 * Carries one identity or organisation record as flat, mostly string fields. The fields are public
 * and also have matching getters and setters, so callers can read or write either way. Only
 * hasManagePower interprets a value; every other member stores or returns its field unchanged,
 * with no validation. The class implements Serializable, and every field is a String, int or
 * boolean, so a whole record can be serialized as is. The booleans isPerson and isSelected use
 * bean-style isX getters and setX setters, so their property names drop the prefix.
 */
package com.calledex.tenderee.scan.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class IdentityListBean implements Serializable {
	/**
	 * Public and also exposed through getId and setId; both routes touch the same field, so a
	 * direct write is seen by the getter at once.
	 */
	public String id;
	public String userId;
	public String orgName;
	/**
	 * 注册地址所在的区域号
	 */
	public String areaCode;
	/**
	 * 统一社会信用代码
	 */
	public String unifiedTransactionCode;
	/**
	 * 组织机构代码
	 */
	public String orgCode;

	/**
	 * 企业证件的有效期
	 */
	public String effectiveDate;

	/**
	 * 企业类型
	 */
	public String orgType;

	/**
	 * Held as raw text like the other type and status codes; nothing in this class maps it to a
	 * fixed set of values.
	 */
	public String registerType;
	/**
	 * 主体法定代表人姓名
	 */
	public String legalRealName;
	/**
	 * 主体法定代表人证件号
	 */
	public String legalIdNumber;
	/**
	 * Like every URL field here, stored as given; no format or reachability check is made.
	 */
	public String orginfoPortraitUrl;
	/**
	 * 电话号码
	 */
	public String telephoneNum;
	/**
	 * Status codes are kept as strings, so comparisons must use equals on text, and an unset
	 * status reads as null rather than as a default.
	 */
	public String registerStatus;
	public String auditStatus;

	/**
	 * These verification fields are independent strings; nothing here keeps them consistent with
	 * each other or with auditStatus.
	 */
	public String certificationStatus;
	public String enterpriseVerificationStatus;
	public String enterpriseVerificationMessage;
	public String bingdingStatus;
	/**
	 * 是否管理员
	 */
	public String isManager;
	/**
	 * Flags in this group named isX are strings, not booleans, unlike isPerson and isSelected
	 * below, so a caller must compare text and handle null.
	 */
	public String isLegal;
	public String isLegalIdCard;
	public String isPerfection;
	/**
	 * Stored as a String, so any leading zeros in the value are kept as given.
	 */
	public String memberNumber;
	public String userOrgCard;
	/**
	 * 会员加入时间
	 */
	public String joinTime;
	/**
	 * 平台分配的机构id
	 */
	public String orgId;
	/**
	 * 审核驳回原因
	 */
	public String auditComments;
	/**
	 * Another string flag, with the same null-means-unset behaviour as the isX strings above.
	 */
	public String isMember;
	/**
	 * 审核驳回原因
	 */
	public String reason;
	public String legalCertificateUrl;

	/**
	 * The only int field; it reads 0 when never set, so a zero count cannot be told apart from an
	 * absent one.
	 */
	public int taskCount;

	/**
	 * Download URL fields are null until set, so a caller loading them must check for null first.
	 */
	public String businessLicenseDownUrl;


	public String legalRepresentativeDownUrl;

	public String legalRepresentativeSideDownUrl;
	public String networkIdCard;

	public String headPortraitUrl;

	public String applyOrgManagerStatus;

	public String invitationTime;
	/**
	 * This is a separate field from sharedStatusCode further down; each has its own getter and
	 * setter, and nothing here keeps them in step.
	 */
	public String sharedCodeStatus;
	public String isEmpowerSign;

	public String manageName;
	/**
	 * Read by hasManagePower, which treats only the exact text "01" as granting power.
	 */
	public String managePower;
	public String manualAudit;
	public String managerUserId;
	public String legalUserId;






	/////////////////////////////////////////境外企业字段
	/**
	 * 境外企业信息地址
	 */
	public String foreignOrgCompanyInfoDownUrl;
	/**
	 * 境外企业法律信息地址
	 */
	public String foreignOrgLegalInfoDownUrl;
	/**
	 * 境外企业其他信息地址
	 */
	public String foreignOrgOtherInfoDownUrl;

	/**
	 * Audit fields are plain strings; auditTime is not parsed, so any date format from the source
	 * is kept verbatim.
	 */
	public String auditTime;
	public String auditUserName;

	/**
	 * Boolean, so it defaults to false; its getter is isPerson() and its setter is setPerson,
	 * following bean naming for a property called person.
	 */
	public boolean isPerson;
	/**
	 * 共享码
	 */
	public String sharedStatusCode;
	/**
	 * 控制多选
	 */
	public boolean isSelected;

	/**
	 * Returns true only when managePower is exactly "01". Null and "" fail the emptiness check,
	 * and other text such as "1" or "01 " fails the equals, so the match is exact with no
	 * trimming.
	 */
	public boolean hasManagePower(){
		return !TextUtils.isEmpty(managePower) && "01".equals(managePower);
	}


	/**
	 * Getters from here on return their field with no copying or defaulting, so an unset String
	 * comes back null.
	 */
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

	public String getHeadPortraitUrl() {
		return headPortraitUrl;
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

	/**
	 * Returns 0 when the count was never set.
	 */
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
	 * Bean-style boolean getter with the same name as its field; the compiler allows this because
	 * fields and methods live in separate namespaces.
	 */
	public boolean isPerson() {
		return isPerson;
	}

	/**
	 * Reports the flag that setSelected writes; the flag starts false on each new instance.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Setters from here on assign directly, accept null and do no validation; writing the public
	 * field has the same effect.
	 */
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

	public void setHeadPortraitUrl(String headPortraitUrl) {
		this.headPortraitUrl = headPortraitUrl;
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

	/**
	 * Writes isPerson; the parameter is named person, so no this. qualifier is needed to tell the
	 * two apart.
	 */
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

	/**
	 * Sets the flag that isSelected() returns; no other method in the class reads or changes it.
	 */
	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setSharedCodeStatus(String sharedCodeStatus) {
		this.sharedCodeStatus = sharedCodeStatus;
	}

	public void setSharedStatusCode(String sharedStatusCode) {
		this.sharedStatusCode = sharedStatusCode;
	}

	/**
	 * Accepts any int, including negatives; no range check is made.
	 */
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
