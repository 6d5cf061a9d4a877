package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.bean.UnitDeleteBean;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;
import retrofit2.y.b_2;

/**
 * Model contract for organization unit operations.
 */
public interface OrgUnitService extends ConfirmListener {

    /**
     * Fetches all organization details.
     */
    c_2<List<OrgDetailsBean>> fetchAllOrgs();

    /**
     * Checks the invitation status for the specified organization.
     */
    c_2<InviteIntoOrgStatusBean> checkInviteStatus(OrgDetailsBean orgDetailsBean);

    /**
     * Deletes a unit by its organization ID.
     */
    c_2<UnitDeleteBean> deleteUnit(@b_2("orgId") String orgId);

    /**
     * Queries the status of an organization by its organization code.
     */
    c_2<StatusBean> fetchOrgStatus(@b_2("orgCode") String organizationId);

    /**
     * Approval takes an access token first, then the registration id.
     */
    c_2<Optional> approveOrg(String accessToken,String registrationId);

    /**
     * Rejection, unlike approveOrg, takes no access token, only the registration id.
     */
    c_2<Optional> rejectOrg(String registrationId);

}
