package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

/**
 * Receives the whole detail list in one call, through ContentView rather than LoadingView.
 */
public interface OrgDetailListView extends ContentView {

    /**
     * Show organization detail list
     *
     * @param result Organization detail list
     */
    void showOrgDetailList(List<OrgDetailsBean> result);

}
