/*
 * Extends LoadingView with one callback that hands the list of searched organizations to the
 * screen for display.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.organization.bean.SearchOrgBean;

import java.util.List;

public interface SearchOrgView extends LoadingView {

    /**
     * 展示查询到的组织结构列表
     *
     * @param list 组织结构列表
     */
    void showSearchOrgs(List<SearchOrgBean> list);

}
