/*
 * Flat holder of personal profile data as public String fields with no accessors; even flag- or
 * date-named fields such as isHavePinCode and effectDate are Strings, so readers parse them.
 */
package com.calledex.tenderee.my.ui.fragment.bean;

public class PersonalCompleteBean {

    public String userId;
    public String isHavePinCode;
    public String userInfoIntact;
    public String termOfValidity;
    public String effectDate;
    public String email;
    public String telephoneNum;
    public String realName;
    public String certificationStatus;
    public String networkIdCard;
    public String headPortraitUrl;
    public String idNumber;
    public String uploadIdCard;
    public String faceIdentification;
    public String academicDegree;
    public String education;
    public String accessToken;

}
