package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * Whether a certificate can be issued, with the tip to show.
 */
public class CheckIssueCaBean implements Serializable {
    public String status;
    public String tips;
}
