/*
 * Extends LoadingView with one callback that hands the organization's audit StatusBean to the
 * screen for display.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.organization.bean.StatusBean;

public interface OrgRemitStatusView extends LoadingView {

    /**
     * 显示组织审核状态内容
     *
     * @param statusBean 审核状态
     */
    void showStatus(StatusBean statusBean);

}
