/*
 * Screen callbacks for the delegation list: showing the fetched records and signalling that a
 * refresh has ended.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.cert.bean.CertAuthBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

public interface CertAuthView extends ContentView {

    void showCertAuthList(List<CertAuthBean> certAuthList);

    void onRefreshFinished();

}
