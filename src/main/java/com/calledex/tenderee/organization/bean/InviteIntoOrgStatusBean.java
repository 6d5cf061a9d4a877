/*
 * Plain public message, status and phone fields with no behaviour.
 */
package com.calledex.tenderee.organization.bean;

public class InviteIntoOrgStatusBean {

    //返回消息
    public String msg;
    //返回结果
    public String status;
    //手机号
    public String telephone;

}
