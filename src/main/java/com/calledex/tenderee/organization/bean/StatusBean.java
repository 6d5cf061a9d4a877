/*
 * Public status flag and message strings from an interface call.
 */
package com.calledex.tenderee.organization.bean;

public class StatusBean {

    //接口调用返回标识
    public String status;
    //消息内容
    public String message;

}
