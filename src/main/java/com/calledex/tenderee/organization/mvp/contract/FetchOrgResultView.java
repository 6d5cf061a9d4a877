package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.organization.bean.FetchOrgBean;

/**
 * View contract for displaying fetched organization information.
 */
public interface FetchOrgResultView extends ContentView {

    /**
     * Displays the fetched organization information.
     *
     * @param fetchOrgBean The organization information retrieved.
     */
    void showOrgFetchResult(FetchOrgBean fetchOrgBean);

}
