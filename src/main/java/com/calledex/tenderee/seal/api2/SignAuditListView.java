/*
 * Declares callbacks for a loading view that receives sign-audit entries and is told when an audit
 * starts.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.seal.bean.SignAuditBean;

import java.util.List;

/**
 * 签字审核列表
 */
public interface SignAuditListView extends LoadingView {
    void showSignAuditList(List<SignAuditBean> signAuditBeans);

    void onAuditStart();
}
