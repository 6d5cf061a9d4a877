package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.StatusBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for querying the status of an organization.
 */
public interface OrgStatusQueryService extends ConfirmListener {

    /**
     * Takes an organization id and returns a StatusBean.
     */
    Flowable<StatusBean> fetchOrgStatusCode(String organizationId);

}
