package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.CheckOrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for organization registration.
 */
public interface OrgRegisterService extends ConfirmListener {

    /**
     * Submits organization registration data to the backend.
     */
    Flowable<Optional> submitOrgRegister(String atoken, String areaDict, String address, String cValueAddedTax,
                                    String clientIntellectKey, String createTime, String cTotalrevenue,
                                    String downloadSign, String orgCode);

    /**
     * Checks the organization's registration data.
     */
    Flowable<CheckOrgRegisterBean> checkOrgRegister(String atoken, String cValueAddedTax, String clientName,
                                               String downloadSign, String orgCode, String targetUidSign,
                                               String uploadSign, String orgName);

    /**
     * Verifies an organization code against the backend.
     */
    Flowable<Optional> verifyOrgCode(String orgCode);

}
