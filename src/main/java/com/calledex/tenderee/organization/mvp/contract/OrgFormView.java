/*
 * View contract that adds a form reset to the loading behaviour inherited from LoadingView.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;

public interface OrgFormView extends LoadingView {
    /**
     * Resets the organization form.
     */
    void resetOrgForm();
}
