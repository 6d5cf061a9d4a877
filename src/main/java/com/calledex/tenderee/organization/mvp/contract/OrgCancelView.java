package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * View contract for cancelling an organization action.
 */
public interface OrgCancelView extends LoadingView {

    /**
     * A single cancel callback added to the loading contract.
     */
    void cancelOrgAction();

}
