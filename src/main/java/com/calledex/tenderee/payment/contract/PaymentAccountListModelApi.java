/*
 * Fetches the organisation detail list as a Flowable, taking no arguments; also a ConfirmListener.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface PaymentAccountListModelApi extends ConfirmListener {

    Flowable<List<OrgDetailsBean>> queryOrgDetails();

}
