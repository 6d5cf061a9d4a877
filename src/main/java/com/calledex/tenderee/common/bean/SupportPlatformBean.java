/*
 * Serializable platform data with public string fields and no logic or validation.
 */
package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * A trading platform that supports a certificate.
 */
public class SupportPlatformBean implements Serializable {
    public String platformCode;
    public String platformName;
    public String platformDownUrl;
    public String startDate;
    public String endDate;
    public String caCertification;
    public String checkCertification;
    public String publicChainCertification;
}
