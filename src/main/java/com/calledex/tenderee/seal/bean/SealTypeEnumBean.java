/*
 * Holds one seal type entry as emitted by SealTypeApi's type lists. A short and a full name, the
 * type code and two image URLs are each kept as private strings with plain getters and setters.
 */
package com.calledex.tenderee.seal.bean;

public class SealTypeEnumBean {
    private String sealFullName;

    /**
     * The numbered image URL is held apart from sealImageUrl, and neither setter ties the two
     * together.
     */
    private String sealImageNumberUrl;

    private String sealImageUrl;

    private String sealName;

    private String sealType;

    public String getSealFullName() {
        return sealFullName;
    }

    public String getSealImageNumberUrl() {
        return sealImageNumberUrl;
    }

    public String getSealImageUrl() {
        return sealImageUrl;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealType() {
        return sealType;
    }

    public void setSealFullName(String sealFullName) {
        this.sealFullName = sealFullName;
    }

    public void setSealImageNumberUrl(String sealImageNumberUrl) {
        this.sealImageNumberUrl = sealImageNumberUrl;
    }

    public void setSealImageUrl(String sealImageUrl) {
        this.sealImageUrl = sealImageUrl;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

}
