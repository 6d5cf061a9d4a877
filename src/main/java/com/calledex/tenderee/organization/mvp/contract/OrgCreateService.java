/*
 * One-method model contract that submits a new organization and answers with a Flowable of
 * Optional.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for organization creation.
 */
public interface OrgCreateService extends ConfirmListener {

    /**
     * Takes nine strings in a fixed order, with area, organization, leader and industry fields
     * side by side, so callers must match positions exactly.
     */
    Flowable<Optional> createOrg(String areaName, String areaAddress, String organizationName, String adapterCode, String leadName, String leadNo, String leadPhone, String industryName, String industryAddress);

}
