/*
 * Holds one int count of waiting tasks, which is zero until set.
 */
package com.calledex.tenderee.organization.bean;

public class TaskCountBean {

    private int waitTaskCount;

    public int getWaitTaskCount() {
        return waitTaskCount;
    }

    public void setWaitTaskCount(int waitTaskCount) {
        this.waitTaskCount = waitTaskCount;
    }

}
