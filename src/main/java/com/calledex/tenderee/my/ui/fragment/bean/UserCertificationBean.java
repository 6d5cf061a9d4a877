/*
 * Public-field result of UserApi.getUserCertification holding certificationPerfection and userId,
 * both Strings.
 */
package com.calledex.tenderee.my.ui.fragment.bean;

public class UserCertificationBean {

    public String certificationPerfection;
    public String userId;

}
