package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.bean.ManageAmountBean;
import com.calledex.tenderee.payment.bean.OrderInfoBean;
import com.calledex.tenderee.payment.bean.PayMethodListBean;
import com.calledex.tenderee.payment.bean.PayModeBean;
import com.calledex.tenderee.payment.bean.PayStatusBean;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Collects every query the payment screen makes: account, pay modes, pay methods, order info and
 * status.
 */
public interface PaymentPresenter extends ConfirmListener {

    c_2<AccountInfoBean> queryAccountInfoById(String accountId);

    c_2<List<PayModeBean>> queryPayModes();

    c_2<AccountInfoBean> queryCurrentAccountInfo();

    c_2<List<PayMethodListBean>> queryPayMethods();

    /**
     * Amounts are passed as strings, as payPrice here and money in queryManageAmount.
     */
    c_2<OrderInfoBean> queryOrderInfo(String orgId, String payType, String payPrice, String payMode);

    c_2<ManageAmountBean> queryManageAmount(String id, String money);

    c_2<PayStatusBean> queryPayStatus(String orderNo);
}
