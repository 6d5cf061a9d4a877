package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.organization.bean.ApplyAdminStatusBean;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.bean.TaskCountBean;

import java.util.List;

/**
 * One screen is fed by several separate results. Members, basic info, detailed info, admin status
 * and task count each arrive through their own method, and nothing in this contract fixes the
 * order in which they are called.
 */
public interface OrgOverviewView extends LoadingView {

    /**
     * Displays the retrieved organization members.
     */
    void showOrgMembers(List<OrgMemberListBean> results);

    /**
     * Clears the displayed organization members.
     */
    void clearOrgMembers();

    /**
     * Displays the retrieved organization information.
     *
     * @param result The organization information retrieved
     */
    void showOrgInfo(FetchOrgBean result);

    /**
     * Displays detailed organization information.
     *
     * @param result The detailed organization information to display
     */
    void showOrgDetailInfo(OrgDetailsBean result);

    /**
     * Displays the retrieved administrator status information.
     */
    void showAdminStatus(ApplyAdminStatusBean result);

    /**
     * Displays the retrieved task count.
     */
    void showTaskCount(TaskCountBean result);
}
