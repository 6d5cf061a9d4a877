/*
 * Holds the three string fields of a forced-logout notice, each reached through a plain getter and
 * setter pair with no checks.
 */
package com.calledex.tenderee.scan.bean;

/**
 * description: 强制退出登录  bean
 */
public class ExitNoticeBean {

    /**
     * All three fields start null until their setter runs.
     */
    private String pid;
    private String exitType;
    private String exitReason;

    public String getExitReason() {
        return exitReason;
    }

    public String getExitType() {
        return exitType;
    }

    public String getPid() {
        return pid;
    }

    public void setExitReason(String exitReason) {
        this.exitReason = exitReason;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
