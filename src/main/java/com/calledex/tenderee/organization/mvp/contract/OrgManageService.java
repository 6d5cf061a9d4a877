package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.ApplyAdminStatusBean;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.bean.TaskCountBean;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;

/**
 * Organization management model interface.
 */
public interface OrgManageService extends ConfirmListener {

    /**
     * queryOrgCertificate takes an id, fetchTaskCount takes an orgId, and the detail and member
     * calls take an orgCode. All are plain strings, so passing the wrong kind of identifier still
     * compiles.
     */
    c_2<Optional> queryOrgCertificate(String id);

    /**
     * Fetch task count for organization
     */
    c_2<TaskCountBean> fetchTaskCount(String orgId);

    /**
     * Fetch administrator application status
     */
    c_2<ApplyAdminStatusBean> fetchAdminStatus(String orgCode);

    /**
     * Fetch organization information
     */
    c_2<FetchOrgBean> fetchOrgInfo(String id);

    /**
     * Fetch detailed organization information
     */
    c_2<OrgDetailsBean> fetchOrgDetail(String orgCode);

    /**
     * Fetch organization members list
     */
    c_2<List<OrgMemberListBean>> fetchOrgMembers(String orgCode);
}
