package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.StatusBean;

import io.reactivex.rxjava3.core.c_2;

/**
 * Model contract for querying the status of an organization.
 */
public interface OrgStatusQueryService extends ConfirmListener {

    /**
     * Takes an organization id and returns a StatusBean.
     */
    c_2<StatusBean> fetchOrgStatusCode(String organizationId);

}
