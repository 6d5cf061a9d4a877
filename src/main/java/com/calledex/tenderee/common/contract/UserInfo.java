/*
 * Holds one user's account, identity, certification and contact details as flat properties, with
 * no logic beyond reading and writing fields. All properties are Strings except isJoinUnit, which
 * is a boolean. The first five fields are public and also have getters and setters, so callers can
 * reach them either way. Every other field is private and reached only through its accessor pair.
 * There is no constructor and no initializer, so a new instance starts with every String null and
 * isJoinUnit false.
 */
package com.calledex.tenderee.common.contract;

public class UserInfo {
    /**
     * These five public fields can be written directly, which bypasses their setters, so any check
     * later added to one of those setters would not cover direct writes.
     */
    public String errCode;
    public String message;
    public String oauthToken;
    public String identityType;
    public String phoneBindingStatus;
    /**
     * From here on the fields are private. Their accessor pairs below do not follow this order:
     * the ones for uploadIdCard, networkIdCard, isJoinUnit and personalTransactionCode come last.
     */
    private String regionCode;
    private String regionName;
    private String uploadIdCard;
    private String networkIdCard;
    /**
     * Because this is a primitive, it reads false until setJoinUnit is called, so an instance
     * never set and one explicitly set to false cannot be told apart.
     */
    private boolean isJoinUnit;
    private String personalTransactionCode;
    private String userId;
    private String accessToken;
    private String realName;
    private String auditOpinion;
    /**
     * Held as text rather than a boolean. Whatever String was stored is returned unchanged, and
     * null means it was never set.
     */
    private String isHavePinCode;
    private String certificationStatus;
    private String telephoneNum;
    private String areaCode;
    private String headPortraitUrl;
    private String email;
    private String education;
    /**
     * termOfValidity and effectDate below are plain Strings too; this class does no date parsing
     * or format check.
     */
    private String termOfValidity;
    private String academicDegree;
    private String faceIdentification;
    private String effectDate;
    private String idNumber;
    private String deviceName;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getPhoneBindingStatus() {
        return phoneBindingStatus;
    }

    public void setPhoneBindingStatus(String phoneBindingStatus) {
        this.phoneBindingStatus = phoneBindingStatus;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public String getIsHavePinCode() {
        return isHavePinCode;
    }

    public void setIsHavePinCode(String isHavePinCode) {
        this.isHavePinCode = isHavePinCode;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public String getAcademicDegree() {
        return academicDegree;
    }

    public void setAcademicDegree(String academicDegree) {
        this.academicDegree = academicDegree;
    }

    public String getFaceIdentification() {
        return faceIdentification;
    }

    public void setFaceIdentification(String faceIdentification) {
        this.faceIdentification = faceIdentification;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Like every accessor in this class, this stores and returns the reference unchanged, with no
     * trimming, copying or null check.
     */
    public String getUploadIdCard() {
        return uploadIdCard;
    }

    public void setUploadIdCard(String uploadIdCard) {
        this.uploadIdCard = uploadIdCard;
    }

    public String getNetworkIdCard() {
        return networkIdCard;
    }

    public void setNetworkIdCard(String networkIdCard) {
        this.networkIdCard = networkIdCard;
    }

    /**
     * Uses the JavaBeans boolean form of is and set, so tools that map properties by accessor name
     * see this property as joinUnit, not as the field name isJoinUnit.
     */
    public boolean isJoinUnit() {
        return isJoinUnit;
    }

    /**
     * No this. prefix is needed because the parameter is named joinUnit while the field is
     * isJoinUnit.
     */
    public void setJoinUnit(boolean joinUnit) {
        isJoinUnit = joinUnit;
    }

    public String getPersonalTransactionCode() {
        return personalTransactionCode;
    }

    public void setPersonalTransactionCode(String personalTransactionCode) {
        this.personalTransactionCode = personalTransactionCode;
    }
}
