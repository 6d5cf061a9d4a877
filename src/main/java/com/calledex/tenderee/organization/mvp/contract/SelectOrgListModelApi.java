package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Model contract for renaming an organization and reloading the organization list; both calls take
 * the login token last.
 */
public interface SelectOrgListModelApi extends ConfirmListener {

    /**
     * 提交用户修改的组织名称
     *
     * @param orgId   组织Id
     * @param orgName 组织名称
     * @param token   登录标识
     */
    Flowable<Optional> submitOrgDetails(String orgId, String orgName, String token);

    /**
     * 查询最新的组织列表数据
     *
     * @param token 用户凭证标识
     */
    Flowable<List<OrgDetailsBean>> fetchOrgList(String token);
}
