/*
 * Declares four RxJava Flowable sources of bank lists: a lookup by token and name, the full list,
 * a lookup by bank code and a default set, each emitting lists of BankChooseListBean.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.BankChooseListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for fetching bank information from the server.
 */
public interface BankChooseService extends ConfirmListener {

    Flowable<List<BankChooseListBean>> fetchBankChoices(String atoken, String name);

    Flowable<List<BankChooseListBean>> fetchAllBanks();

    Flowable<List<BankChooseListBean>> fetchBanksByCode(String bankCode);

    Flowable<List<BankChooseListBean>> fetchDefaultBanks();

}
