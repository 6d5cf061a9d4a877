/*
 * Content screen that receives the loaded country list to display.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

/**
 * 国家列表
 */
public interface CountryView extends ContentView {
    void showCountryList(List<CountryListBean> countryListBean);
}
