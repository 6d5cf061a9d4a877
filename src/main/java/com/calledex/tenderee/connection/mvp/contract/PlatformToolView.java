/*
 * Display contract whose show methods take the same types that PlatformToolService emits, plus
 * showToolsEmpty for an empty tool list; LoadingView supplies the loading members.
 */
package com.calledex.tenderee.connection.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.connection.bean.PlatformToolBean;
import com.calledex.tenderee.connection.bean.TenderInfoBean;

import java.util.List;

public interface PlatformToolView extends LoadingView {
    void showToolsEmpty();

    void showPlatformTools(List<PlatformToolBean> data);

    void showSupportPlatform(SupportPlatformBean supportPlatformBean);

    void showTenderInfo(TenderInfoBean data);
}
