/*
 * Model contract for handing an organization to a new owner, given the member id, org id and new
 * owner id, with a Flowable of Optional as the reply.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for transferring organization ownership.
 */
public interface OrgTransferService extends ConfirmListener {

    Flowable<Optional> transferOrgOwner(String memberId, String orgId, String newOwnerId);

}
