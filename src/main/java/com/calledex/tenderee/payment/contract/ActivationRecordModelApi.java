/*
 * Fetches one page of activation records between a start date and an end date, given page number
 * and size, as a Flowable list.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.payment.bean.ActivationRecodeBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface ActivationRecordModelApi extends ConfirmListener {

    Flowable<List<ActivationRecodeBean>> queryActivationRecords(String startDate, String endDate, int pageNumber, int pageSize);

}
