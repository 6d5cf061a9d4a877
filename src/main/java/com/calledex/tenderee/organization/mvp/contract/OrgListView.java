package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

/**
 * View contract for displaying a list of organizations.
 */
public interface OrgListView extends LoadingView {

    /**
     * Displays a list of organizations.
     *
     * @param orgList The list of organization details to display
     */
    void showOrgList(List<OrgDetailsBean> orgList);

    /**
     * Displays an error message when fetching organization data fails.
     *
     * @param message The error message to display to the user
     */
    void showFetchError(String message);

    /**
     * Displays an error message when saving organization data fails.
     *
     * @param message The error message to display to the user
     */
    void showSaveError(String message);

    /**
     * Triggers a reload of the organization list.
     */
    void reloadOrgList();
}
