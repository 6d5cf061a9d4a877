/*
 * Screen callbacks for the supported platform list, with a separate callback for when no platform
 * is returned.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

public interface SupportPlatformView extends LoadingView {

    void showSupportPlatforms(List<SupportPlatformBean> support_platform_list);

    void onPlatformListEmpty();

}
