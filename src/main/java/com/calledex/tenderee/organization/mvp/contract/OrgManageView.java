package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.LoadingView;

/**
 * Pairs showOrgDetails with showDetailError and clearOrgDetails, so a view can render a result, a
 * failure or an empty state.
 */
public interface OrgManageView extends LoadingView {

    /**
     * Displays the retrieved organization details to the user
     * @param result The organization details result
     */
    void showOrgDetails(OrgDetailsBean result);

    /**
     * Clears any displayed organization details
     */
    void clearOrgDetails();

    /**
     * Displays detail error message
     * @param message The error message to display
     */
    void showDetailError(String message);
}
