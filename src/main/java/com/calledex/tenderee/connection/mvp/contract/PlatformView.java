/*
 * Same two methods as PlatformListView; PlatformLetterFragment implements this one to receive its
 * platform list.
 */
package com.calledex.tenderee.connection.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.connection.bean.PlatformBean;

import java.util.List;

public interface PlatformView extends LoadingView {
    void refreshEmptyState();

    void showPlatforms(List<PlatformBean> data);
}
