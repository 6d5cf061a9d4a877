/*
 * Data contract for the authentication flow: it declares a Flowable lookup of an
 * AuthenticationRecord by one string and a Flowable StatusBean query keyed by task id and serial
 * number. It also inherits the ConfirmListener methods.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.AuthenticationRecord;
import com.calledex.tenderee.organization.bean.StatusBean;

import io.reactivex.rxjava3.core.Flowable;

public interface AuthenticationModel extends ConfirmListener {

    /**
     * 获取认证记录
     *
     * @param name 认证名字
     */
    Flowable<AuthenticationRecord> fetchAuthenticationRecord(String name);

    /**
     * 获取认证状态
     *
     * @param taskId 任务Id
     * @param sn     任务编号
     */
    Flowable<StatusBean> fetchAuthenticationStatus(String taskId, String sn);

}
