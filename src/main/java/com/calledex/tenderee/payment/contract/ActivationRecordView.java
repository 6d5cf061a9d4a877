package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.payment.bean.ActivationRecodeBean;

import java.util.List;

/**
 * Screen side of activation records; showLoadError carries text for display.
 */
public interface ActivationRecordView extends LoadingView {

    void showActivationRecords(List<ActivationRecodeBean> activationRecords);

    void showLoadError(String msg);
}
