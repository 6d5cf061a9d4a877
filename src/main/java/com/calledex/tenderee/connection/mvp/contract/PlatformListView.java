/*
 * View contract extending LoadingView: takes a platform list to display, or a request to refresh
 * its empty state.
 */
package com.calledex.tenderee.connection.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.connection.bean.PlatformBean;

import java.util.List;

public interface PlatformListView extends LoadingView {
    void refreshEmptyState();

    void showPlatforms(List<PlatformBean> data);
}
