/*
 * Model contract that submits an organization's basic information and answers with a Flowable of
 * Optional.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for organization basic information.
 */
public interface OrgBasicInfoService extends ConfirmListener {

    /**
     * All seven values are strings: area name and address, adapter code, industry name, address
     * and code, then the organization name.
     */
    Flowable<Optional> submitOrgBasicInfo(String areaName, String areaAddress, String adapterCode, String industryName, String industryAddress, String industryCode, String organizationName);

}
