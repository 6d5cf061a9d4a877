/*
 * Holds a seal OCR result as a status string and a tips string, emitted by
 * SealTypeApi.recognizeSealOcr.
 */
package com.calledex.tenderee.seal.bean;

public class SealOCRBean {
    private String ocrStatus;

    private String tips;

    public String getOcrStatus() {
        return ocrStatus;
    }

    public String getTips() {
        return tips;
    }

    public void setOcrStatus(String ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}
