/*
 * Extends LoadingView and adds two callbacks: showExitNotice, which takes an ExitNoticeBean, and
 * onExitNoticeEmpty, which takes no data.
 */
package com.calledex.tenderee.scan.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.scan.bean.ExitNoticeBean;

/**
 * @Description: 退场须知视图
 */
public interface ScanExitNoticeView extends LoadingView {
    /**
     * @Description: 展示退场须知
     */
    void showExitNotice(ExitNoticeBean mExitNoticeBean);

    void onExitNoticeEmpty();

}
