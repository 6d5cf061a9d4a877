package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;

public interface OrgStatusMessageView extends LoadingView {

    /**
     * Shows a status message
     *
     * @param message The message to show
     */
    void showStatusMessage(String message);

    /**
     * Counterpart to showStatusMessage, and it takes no arguments.
     */
    void clearStatusMessage();

}
