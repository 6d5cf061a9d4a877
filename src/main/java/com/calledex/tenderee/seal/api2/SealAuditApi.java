/*
 * Declares calls to submit an audit decision for a seal authorization application and to list
 * sign-audit entries with paging and filters. Results come back as Flowables.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.seal.bean.SignAuditBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 印章审核
 */
public interface SealAuditApi extends ConfirmListener {
    Flowable<Optional> submitSealAudit(String sealAuthorizeApplyId, String auditStatus);

    /**
     * Takes pageNo and page as separate ints next to pageSize. The string filters have the same
     * names as fields of SignAuditBean.
     */
    Flowable<List<SignAuditBean>> listAuditSignAudits(int pageNo, int page, int pageSize, String dateQuery,
                                                 String signTimeType, String signStartTime, String signEndTime,
                                                 String signType, String orgId, String field1);

}
