package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Contract interface for organization detail operations.
 */
public interface OrgDetailsService extends ConfirmListener {

    /**
     * Fetches the details of an organization.
     *
     * @param orgCode The organization code
     */
    Flowable<OrgDetailsBean> fetchOrgDetails(String orgCode,String token);

    /**
     * Queries the status of an organization.
     *
     * @param orgCode The organization code
     */
    Flowable<Optional> queryOrgStatus(String orgCode,String token);
}
