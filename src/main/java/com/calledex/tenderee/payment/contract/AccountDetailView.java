/*
 * Screen side of account details: receives the list of detail rows to render, in addition to what
 * ContentView declares.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.payment.bean.AccountDetailListBean;

import java.util.List;

public interface AccountDetailView extends ContentView {

    void showAccountDetails(List<AccountDetailListBean> accountDetails);

}
