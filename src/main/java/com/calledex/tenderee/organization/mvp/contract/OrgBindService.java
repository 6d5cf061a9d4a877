package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for binding organizations.
 */
public interface OrgBindService extends ConfirmListener {

    /**
     * Submits an organization binding request to the server.
     */
    Flowable<Optional> bindOrg(
            String orgCode,
            String orgName,
            String orgType,
            String businessLicenseFilePath,
            String legalPersonName
    );
}
