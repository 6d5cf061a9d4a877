/*
 * Supplies the account-detail rows for one account id as a Flowable list, and also serves as a
 * ConfirmListener.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.payment.bean.AccountDetailListBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface AccountDetailPresenter extends ConfirmListener {

    Flowable<List<AccountDetailListBean>> queryAccountDetails(String accountId);

}
