/*
 * Screen side of frozen details: receives one list of frozen-detail rows to render.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.payment.bean.FrozenDetailListBean;

import java.util.List;

public interface FrozenDetailView extends ContentView {

    void showFrozenDetails(List<FrozenDetailListBean> frozenDetails);

}
