package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ContentView;

/**
 * Messages and warnings are separate calls, and both take plain strings.
 */
public interface OrgMessageView extends ContentView {

    /**
     * Shows a message for the organization.
     *
     * @param message The message to display
     */
    void showOrgMessage(String message);

    /**
     * Shows a warning message for the organization.
     *
     * @param warning The warning message to display
     */
    void showOrgWarning(String warning);

}
