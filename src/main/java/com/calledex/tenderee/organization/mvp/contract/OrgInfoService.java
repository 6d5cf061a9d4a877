/*
 * Model contract that returns an organization's information for an id as a Flowable of
 * FetchOrgBean.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.FetchOrgBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for fetching organization information.
 */
public interface OrgInfoService extends ConfirmListener {

    Flowable<FetchOrgBean> fetchOrgInfoById(String organizationId);

}
