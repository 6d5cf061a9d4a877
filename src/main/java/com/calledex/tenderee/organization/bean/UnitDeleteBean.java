package com.calledex.tenderee.organization.bean;

/**
 * status is kept as text; this class defines no values for it.
 */
public class UnitDeleteBean {
    //接口调用返回标识
    public String status;
    //机构  消息
    public String message;
}
