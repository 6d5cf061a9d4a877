package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.BankChooseListBean;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;

/**
 * Model contract for fetching bank information from the server.
 */
public interface BankChooseService extends ConfirmListener {

    /**
     * Only this lookup takes an access token, followed by a name.
     */
    c_2<List<BankChooseListBean>> fetchBankChoices(String atoken, String name);

    c_2<List<BankChooseListBean>> fetchAllBanks();

    /**
     * Filters by bank code; the other lookups take no code.
     */
    c_2<List<BankChooseListBean>> fetchBanksByCode(String bankCode);

    c_2<List<BankChooseListBean>> fetchDefaultBanks();

}
