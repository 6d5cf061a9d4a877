/*
 * Single-call model contract that sends an organization member registration with org id, org name,
 * phone number and access token, answering through a Flowable of Optional.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for organization audit requests.
 */
public interface OrgAuditService extends ConfirmListener {

    Flowable<Optional> registerOrgMember(String orgId,String orgName, String phoneNumber,String accessToken);

}
