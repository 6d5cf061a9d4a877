/*
 * View contract for the authentication screen that extends ContentView with two callbacks, one
 * receiving a fetched AuthenticationRecord and one receiving the StatusBean from a status query.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.organization.bean.AuthenticationRecord;
import com.calledex.tenderee.organization.bean.StatusBean;

public interface AuthenticationView extends ContentView {

    /**
     * 显示调查结果
     *
     * @param record 调查结果信息
     */
    void showAuthenticationRecord(AuthenticationRecord record);

    /**
     * 显示认证信息状态
     *
     * @param statusBean 状态内容
     */
    void showAuthenticationStatus(StatusBean statusBean);

}
