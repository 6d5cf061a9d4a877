package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.organization.bean.StatusBean;

/**
 * View contract for displaying organization status.
 *
 * @see LoadingView
 */
public interface OrgStatusView extends LoadingView {

    /**
     * Shows the organization status result in the UI.
     *
     * @param status The organization status information
     */
    void showOrgStatusResult(StatusBean status);

}
