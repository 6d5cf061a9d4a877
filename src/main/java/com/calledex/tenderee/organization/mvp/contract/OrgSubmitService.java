/*
 * Model contract that submits an organization application from a nickname, org name and code, user
 * id and access token, answering as a Flowable of Optional.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for submitting organization data.
 */
public interface OrgSubmitService extends ConfirmListener {

    Flowable<Optional> submitOrgApply(String nickname, String orgName, String orgCode, String userId, String accessToken);

}
