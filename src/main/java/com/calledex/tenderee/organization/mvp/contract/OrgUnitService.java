package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.bean.UnitDeleteBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;

/**
 * Model contract for organization unit operations.
 */
public interface OrgUnitService extends ConfirmListener {

    /**
     * Fetches all organization details.
     */
    Flowable<List<OrgDetailsBean>> fetchAllOrgs();

    /**
     * Checks the invitation status for the specified organization.
     */
    Flowable<InviteIntoOrgStatusBean> checkInviteStatus(OrgDetailsBean orgDetailsBean);

    /**
     * Deletes a unit by its organization ID.
     */
    Flowable<UnitDeleteBean> deleteUnit(@Field("orgId") String orgId);

    /**
     * Queries the status of an organization by its organization code.
     */
    Flowable<StatusBean> fetchOrgStatus(@Field("orgCode") String organizationId);

    /**
     * Approval takes an access token first, then the registration id.
     */
    Flowable<Optional> approveOrg(String accessToken,String registrationId);

    /**
     * Rejection, unlike approveOrg, takes no access token, only the registration id.
     */
    Flowable<Optional> rejectOrg(String registrationId);

}
