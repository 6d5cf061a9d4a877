package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * Result of a slider check: checkStatus "01" passes, freshCode "01" asks for a new puzzle.
 */
public class CheckVerificationCodeBean implements Serializable {
    public String checkStatus;
    public String captchaSuccessId;
    public String freshCode;
}
