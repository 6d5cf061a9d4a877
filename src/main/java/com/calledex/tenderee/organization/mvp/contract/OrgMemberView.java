/*
 * Extends LoadingView with a callback for the grouped member list and a separate one for when a
 * member query comes back empty.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;

import java.util.List;

public interface OrgMemberView extends LoadingView {

    /**
     * 展示组织结构内成员列表分组信息
     *
     * @param list 组织结构列表分组信息
     */
    void showOrgMembers(List<OrgMemberListBean> list);

    /**
     * 当查询到的成员列表为空时
     */
    void onMembersEmpty();

}
