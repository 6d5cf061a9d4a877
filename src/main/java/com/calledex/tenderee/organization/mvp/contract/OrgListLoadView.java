package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

/**
 * View contract for loading an organization list.
 *
 * @see LoadingView
 */
public interface OrgListLoadView extends LoadingView {

    /**
     * Shows the organization detail list in the UI.
     *
     * @param result List of OrgDetailsBean objects containing organization details
     */
    void showOrgDetailsInList(List<OrgDetailsBean> result);

    /**
     * Takes no arguments; the new list is delivered through showOrgDetailsInList.
     */
    void refreshOrgDetails();

}
