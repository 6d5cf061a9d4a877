/*
 * Model contract with two organization lookups, one by code and one by name and type, each
 * returning a Flowable of Optional.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for organization queries.
 */
public interface OrgQueryService extends ConfirmListener {

    Flowable<Optional> queryOrgByCode(String orgCode, String userId, String clientId, String platform);

    /**
     * Adds orgType beside the name, and both lookups also send user, client and platform values.
     */
    Flowable<Optional> queryOrgByName(String orgName, String orgType, String userId, String clientId, String platform);

}
