/*
 * Screen side of payment, added to what ContentView declares. It has six show methods, one for
 * each result type that PaymentPresenter fetches: account info, pay modes, pay methods, order
 * info, managed amount and pay status. Both account-info queries feed showAccountInfo.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.bean.ManageAmountBean;
import com.calledex.tenderee.payment.bean.OrderInfoBean;
import com.calledex.tenderee.payment.bean.PayMethodListBean;
import com.calledex.tenderee.payment.bean.PayModeBean;
import com.calledex.tenderee.payment.bean.PayStatusBean;

import java.util.List;

public interface PaymentView extends ContentView {

    void showAccountInfo(AccountInfoBean accountInfo);

    void showPayModes(List<PayModeBean> payModes);

    void showPayMethods(List<PayMethodListBean> payMethods);

    void showOrderInfo(OrderInfoBean orderInfo);

    void showManageAmount(ManageAmountBean manageAmount);

    void showPayStatus(PayStatusBean payStatus);
}
