package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Model contract for listing organization members and applying to join one; both methods take the
 * login token as their last argument.
 */
public interface OrgMemberModel extends ConfirmListener {

    /**
     * 查询组织结构成员列表
     *
     * @param keyword 组织结构Id
     * @return 组织结构成员列表信息内容
     */
    Flowable<List<OrgMemberListBean>> fetchOrgMembers(String keyword, String token);

    /**
     * 申请加入组织
     *
     * @param orgId       组织id
     * @param phoneNumber 成员手机号
     * @param token       用户标识
     */
    Flowable<Optional> applyOrgMember(String orgId, String phoneNumber, String token);

}
