/*
 * View contract that adds one reset call on top of LoadingView.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;

public interface OrgSimpleView extends LoadingView {

    /**
     * Resets the organization view.
     */
    void resetOrgView();
}
