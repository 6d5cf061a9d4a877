package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * Result of the organisation licence OCR; manualServiceStatus "01" sends it to manual review.
 */
public class OrgInfoOCRBean implements Serializable {
    public String manualServiceStatus;
    public String message;
}
