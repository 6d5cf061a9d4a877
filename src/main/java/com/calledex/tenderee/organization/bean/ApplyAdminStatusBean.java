/*
 * A single public, mutable status string with no accessors or logic.
 */
package com.calledex.tenderee.organization.bean;

public class ApplyAdminStatusBean {

    /**
     *用户绑定管理员身份审核状态
     */
    public String applyStatus;

}
