/*
 * Collects six Flowable queries about one organization: certificate status, task count, admin
 * application status, basic info, details and member list. The keys differ, because some methods
 * take an id or orgId while others take an organization code. Callers must pass the matching key
 * to each method.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.ApplyAdminStatusBean;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.bean.TaskCountBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Organization management model interface.
 */
public interface OrgManageService extends ConfirmListener {

    /**
     * Unlike the other five queries, this one returns the untyped Optional wrapper rather than a
     * bean.
     */
    Flowable<Optional> queryOrgCertificate(String id);

    /**
     * Fetch task count for organization
     */
    Flowable<TaskCountBean> fetchTaskCount(String orgId);

    /**
     * Fetch administrator application status
     */
    Flowable<ApplyAdminStatusBean> fetchAdminStatus(String orgCode);

    /**
     * Fetch organization information
     */
    Flowable<FetchOrgBean> fetchOrgInfo(String id);

    /**
     * Fetch detailed organization information
     */
    Flowable<OrgDetailsBean> fetchOrgDetail(String orgCode);

    /**
     * Fetch organization members list
     */
    Flowable<List<OrgMemberListBean>> fetchOrgMembers(String orgCode);
}
