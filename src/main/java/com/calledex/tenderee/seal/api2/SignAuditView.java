/*
 * Declares callbacks for a loading view of sign audits. It receives filter conditions and audit
 * entries, and is told when a request starts.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.seal.bean.SignAuditBean;

import java.util.List;

/**
 * 印章签字审核视图
 */
public interface SignAuditView extends LoadingView {
    void showFilterConditions(List<FilterConditionBean> filterConditionBeans);

    void onRequestStart();

    void showSignAudits(List<SignAuditBean> signAudits);
}
