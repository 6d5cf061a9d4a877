/*
 * Carries two strings, one for the organization signing service and one for the personal signing
 * service. ScanIdentityModel.fetchSignServiceConfig returns it, and
 * ScanIdentityView.showSignServiceConfig accepts it.
 */
package com.calledex.tenderee.scan.bean;

/**
 * Description: 签名服务
 */
public class SignServiceConfigBean {
    private String organizationSignService;
    private String personSignService;

    public String getOrganizationSignService() {
        return organizationSignService;
    }

    public String getPersonSignService() {
        return personSignService;
    }

    public void setOrganizationSignService(String organizationSignService) {
        this.organizationSignService = organizationSignService;
    }

    public void setPersonSignService(String personSignService) {
        this.personSignService = personSignService;
    }
}
