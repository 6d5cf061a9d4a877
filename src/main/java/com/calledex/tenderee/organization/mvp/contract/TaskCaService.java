/*
 * Model contract for CA application, CA issue checking and paged task fetching, with every call
 * keyed by orgCode.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.TaskListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for organization tasks and CA issuing.
 */
public interface TaskCaService extends ConfirmListener {

    /**
     * Only this call also takes an access token, and its response is the untyped Optional wrapper.
     */
    Flowable<Optional> submitCaApply(String accessToken,String orgCode);

    Flowable<CheckIssueCaBean> checkIssueCa(String orgCode);

    /**
     * Fetches a page of tasks.
     */
    Flowable<List<TaskListBean>> fetchTaskPage(String orgCode, int pageNum, int pageSize);

}
