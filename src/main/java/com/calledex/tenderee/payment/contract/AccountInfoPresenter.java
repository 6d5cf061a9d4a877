/*
 * Fetches account info either for an explicit account id or for the current account, each as a
 * Flowable; also a ConfirmListener.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.payment.bean.AccountInfoBean;

import io.reactivex.rxjava3.core.Flowable;

public interface AccountInfoPresenter extends ConfirmListener {

    Flowable<AccountInfoBean> queryAccountInfoById(String accountId);

    Flowable<AccountInfoBean> queryCurrentAccountInfo();

}
