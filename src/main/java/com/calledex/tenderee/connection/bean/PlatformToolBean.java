/*
 * Plain holder for one platform tool, with a getter and setter per field: codes, name, logo, the
 * organization and person signing service values, and a list of CaBean entries. The nested
 * SupportCaBean holds its own set of CA fields: algorithm type, logo download URL, organization
 * name and type, certificate serial and platform code. Neither class checks or converts anything,
 * so every field stays null until a setter or a reflection-based reader fills it.
 */
package com.calledex.tenderee.connection.bean;

import java.util.List;

public class PlatformToolBean {

    private String organizationSignService;
    private String personSignService;
    private String platformCode;
    private String toolCode;
    private String toolLogo;
    private String toolName;
    /**
     * Declared as CaBean, not the nested SupportCaBean, so list elements carry whatever fields
     * CaBean has.
     */
    private List<CaBean> supportCa;

    public String getOrganizationSignService() {
        return organizationSignService;
    }

    public String getPersonSignService() {
        return personSignService;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    /**
     * Hands back the stored reference itself, so changes made to the returned list are seen by
     * every other holder of this bean.
     */
    public List<CaBean> getSupportCa() {
        return supportCa;
    }

    public String getToolCode() {
        return toolCode;
    }

    public String getToolLogo() {
        return toolLogo;
    }

    public String getToolName() {
        return toolName;
    }

    public void setOrganizationSignService(String organizationSignService) {
        this.organizationSignService = organizationSignService;
    }

    public void setPersonSignService(String personSignService) {
        this.personSignService = personSignService;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    /**
     * Keeps the caller's list object as is, null included; no copy is taken.
     */
    public void setSupportCa(List<CaBean> supportCa) {
        this.supportCa = supportCa;
    }

    public void setToolCode(String toolCode) {
        this.toolCode = toolCode;
    }

    public void setToolLogo(String toolLogo) {
        this.toolLogo = toolLogo;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    /**
     * Static, so it can be created without an enclosing PlatformToolBean instance.
     */
    public static class SupportCaBean {

        private String algorithmType;
        private String caLogoDownUrl;
        private String caOrgName;
        private String caOrgType;
        private String certSn;
        private String platformCode;

        public String getAlgorithmType() {
            return algorithmType;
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

        public String getCertSn() {
            return certSn;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public void setAlgorithmType(String algorithmType) {
            this.algorithmType = algorithmType;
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

        public void setCertSn(String certSn) {
            this.certSn = certSn;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }
    }
}
