/*
 * Contract that loads the country list, returned as a Flowable emitting lists of CountryListBean.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

public interface CountryModel extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<List<CountryListBean>> loadCountryList();
}
