/*
 * Single data call that returns the available filter conditions as a Flowable list, taking one
 * string argument as given.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface FilterConditionModel extends ConfirmListener {
    Flowable<List<FilterConditionBean>> getFilterConditions(String reserved);

}
