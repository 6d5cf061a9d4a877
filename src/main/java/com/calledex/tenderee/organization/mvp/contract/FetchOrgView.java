package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.organization.bean.FetchOrgBean;

/**
 * Contract interface for fetch organization view
 */
public interface FetchOrgView extends LoadingView {

    /**
     * Display fetched organization information
     *
     * @param organization The organization information
     */
    void showFetchedOrg(FetchOrgBean organization);

    /**
     * Clear the fetched organization information
     */
    void clearFetchedOrg();

}
