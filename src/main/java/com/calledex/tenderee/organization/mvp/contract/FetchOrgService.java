package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.FetchOrgBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for fetching organization details from the backend.
 */
public interface FetchOrgService extends ConfirmListener {

    /**
     * Fetches organization details.
     *
     * @param orgCode The organization code
     */
    Flowable<FetchOrgBean> fetchOrg(String orgCode);
}
