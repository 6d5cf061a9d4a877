/*
 * Model contract that queries an organization's status detail from six string inputs and emits a
 * StatusBean through a Flowable.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.StatusBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for querying organization status.
 */
public interface OrgStatusService extends ConfirmListener {

    Flowable<StatusBean> queryOrgStatusDetail(String memberId, String departmentId, String nickname, String openid, String regionName, String status);

}
