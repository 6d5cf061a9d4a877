package com.calledex.tenderee.main.bean;

/**
 * Reply of ctepapp/task/getTaskCount: the number of to-do tasks waiting for the user.
 */
public class TaskCountBean {

    private int waitTaskCount;

    public int getWaitTaskCount() {
        return waitTaskCount;
    }
}
