/*
 * Holds one seal usage record shown by the record views and listed by SealRecordQueryApi. It is
 * Serializable with public String fields and no accessors.
 */
package com.calledex.tenderee.seal.bean;

import java.io.Serializable;

public class SealRecordBean implements Serializable {

    public String operation;
    public String orgName;
    public String id;
    public String signStartTime;
    public String signEndTime;
    public String sealImageUrl;
    public String sealType;
    public String sealTypeDesc;
    public String userName;
    public String personName;
    public String orgId;
    public String createTime;
    public String sealId;
    public String headPortraitUrl;
    public String userId;
    public String platformName;
    public String platformCode;
    public String operationType;
}
