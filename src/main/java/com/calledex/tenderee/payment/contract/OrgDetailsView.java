/*
 * Screen side of organisation details: receives the list of OrgDetailsBean rows to render.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ContentView;

import java.util.List;

public interface OrgDetailsView extends ContentView {

    void showOrgDetails(List<OrgDetailsBean> orgDetails);

}
