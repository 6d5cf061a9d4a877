/*
 * Public OCR result code, service status and message strings, without behaviour.
 */
package com.calledex.tenderee.organization.bean;

public class OcrStatusBean {

    //返回状态描述
    public String manualServiceStatus;
    //OCR识别结果代码
    public String ocrStatus;
    //  返回消息
    public String message;

}
