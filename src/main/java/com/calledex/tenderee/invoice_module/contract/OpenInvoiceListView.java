/*
 * Receives the list of saved invoice titles, plus a separate hideLoading callback on top of
 * LoadingView.
 */
package com.calledex.tenderee.invoice_module.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

public interface OpenInvoiceListView extends LoadingView {
    void showOpenInvoiceList(List<OpenInvoiceListBean> titles);

    void hideLoading();
}
