/*
 * Screen side of account info: takes one AccountInfoBean to display, alongside the LoadingView
 * members.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.payment.bean.AccountInfoBean;

public interface AccountInfoView extends LoadingView {

    void showAccountInfo(AccountInfoBean accountInfo);

}
