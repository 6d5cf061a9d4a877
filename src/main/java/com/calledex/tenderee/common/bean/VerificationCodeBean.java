package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * Slider captcha from common/sms/getVerificationCode. captchaOnOff "00" means no slider is needed.
 */
public class VerificationCodeBean implements Serializable {
    public String codeId;
    public String captchaOnOff;
    public String originalImage;
    public String slidingImage;
    public int yheight;
}
