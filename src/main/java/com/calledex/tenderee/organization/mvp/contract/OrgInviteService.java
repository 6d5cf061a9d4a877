/*
 * Model contract for inviting a phone number into an organization, given a token, org id and
 * inviter name, with the reply as a Flowable of Optional.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for organization invitations.
 */
public interface OrgInviteService extends ConfirmListener {

    Flowable<Optional> inviteIntoOrg(String atoken, String orgId, String phoneNumber, String cInviterName);

}
