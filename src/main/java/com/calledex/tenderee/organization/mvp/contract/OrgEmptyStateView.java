package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * Reports completion only; no result data is passed to the view.
 */
public interface OrgEmptyStateView extends LoadingView {

    /**
     * Shows the organization action result in the UI
     */
    void showOrgActionDone();

    /**
     * Clears any displayed organization action result
     */
    void clearOrgAction();
}
