/*
 * Holds a stored signature image and its metadata. It is Serializable with public fields.
 */
package com.calledex.tenderee.seal.bean;

import java.io.Serializable;

public class SignImageBean implements Serializable {

    public String id;
    /**
     * Several fields are typed Object, so readers must check the runtime type before casting.
     */
    public Object signImage;
    public String userId;
    public String signUrl;
    public String createDate;
    public Object telephoneNum;
    public Object idCard;
    public Object fileRelationId;
    public Object times_number;
    public Object useStatus;
    public String sealDropTime;
    public String sealType;
    public String signTypeValue;
    /**
     * isSelected is the only boolean field in this class.
     */
    public boolean isSelected;
}
