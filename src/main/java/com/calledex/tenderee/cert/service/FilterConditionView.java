/*
 * Screen callback that receives the filter conditions to offer, on top of the loading view
 * callbacks.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

public interface FilterConditionView extends LoadingView {

    void showFilterConditions(List<FilterConditionBean> filterConditionList);

}
