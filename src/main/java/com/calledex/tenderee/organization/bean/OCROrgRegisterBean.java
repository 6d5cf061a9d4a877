package com.calledex.tenderee.organization.bean;

/**
 * success is a primitive boolean, so it reads false unless it was set.
 */
public class OCROrgRegisterBean {

    //远程调用是否成功 true：成功 false：失败
    public boolean success;
    //返回消息
    public String message;
    //返回状态描述
    public String manualServiceStatus;
    //机构id
    public String orgId;
    //机构名称
    public String orgName;
    //机构代码
    public String orgCode;
    //法人姓名
    public String legalPerson;

}
