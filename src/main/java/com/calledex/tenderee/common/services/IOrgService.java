/*
 * ARouter provider contract that returns an organisation's details as a Flowable for a given
 * organisation ID.
 */
package com.calledex.tenderee.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calledex.tenderee.common.contract.OrgDetailsBean;

import io.reactivex.rxjava3.core.Flowable;

public interface IOrgService extends IProvider {
    /**
     * 获取组织详细信息
     *
     * @param orgId 组织ID
     */
    Flowable<OrgDetailsBean> getOrgDetails(String orgId);
}
