package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.organization.bean.BankChooseListBean;

import java.util.List;

/**
 * View interface for displaying bank information.
 */
public interface BankChooseView extends ContentView {

    /**
     * Displays the bank list.
     *
     * @param bankChooseListBeans The list of bank information
     */
    void showBankList(List<BankChooseListBean> bankChooseListBeans);

}
