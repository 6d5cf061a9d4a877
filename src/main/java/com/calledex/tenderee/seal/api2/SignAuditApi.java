/*
 * Declares calls to submit a sign-audit result, list filter conditions for an organization, and
 * list sign-audit entries with paging and filters.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.seal.bean.SignAuditBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 印章签字审核
 */
public interface SignAuditApi extends ConfirmListener {
    /**
     * Identifies the entry by authorizeId, while SealAuditApi.submitSealAudit uses
     * sealAuthorizeApplyId.
     */
    Flowable<Optional> submitAuditResult(String authorizeId, String auditStatus);

    Flowable<List<FilterConditionBean>> listFilterConditions(String orgId);

    /**
     * The parameter list is the same as SealAuditApi.listAuditSignAudits.
     */
    Flowable<List<SignAuditBean>> listSignAudits(int pageNo, int page, int pageSize, String dateQuery,
                                            String signTimeType, String signStartTime, String signEndTime,
                                            String signType, String orgId, String field1);
}
