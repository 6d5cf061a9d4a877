package com.calledex.tenderee.main.bean;

/**
 * Reply of ctepapp/task/getMsgUnreadNum: the user's unread message count, as text.
 */
public class UserMessageNumberBean {

    public String messageUnreadNum;
}
