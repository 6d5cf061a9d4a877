/*
 * Data side of payment, and also a ConfirmListener. Each query returns a Flowable of a bean that
 * one PaymentView show method accepts. Together they cover account info by id or for the current
 * account, pay modes and pay methods, and order info built from org id, pay type, price and mode.
 * The rest are a managed amount for an id and a money string, and pay status looked up by order
 * number.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.bean.ManageAmountBean;
import com.calledex.tenderee.payment.bean.OrderInfoBean;
import com.calledex.tenderee.payment.bean.PayMethodListBean;
import com.calledex.tenderee.payment.bean.PayModeBean;
import com.calledex.tenderee.payment.bean.PayStatusBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface PaymentPresenter extends ConfirmListener {

    Flowable<AccountInfoBean> queryAccountInfoById(String accountId);

    Flowable<List<PayModeBean>> queryPayModes();

    Flowable<AccountInfoBean> queryCurrentAccountInfo();

    Flowable<List<PayMethodListBean>> queryPayMethods();

    Flowable<OrderInfoBean> queryOrderInfo(String orgId, String payType, String payPrice, String payMode);

    Flowable<ManageAmountBean> queryManageAmount(String id, String money);

    Flowable<PayStatusBean> queryPayStatus(String orderNo);
}
