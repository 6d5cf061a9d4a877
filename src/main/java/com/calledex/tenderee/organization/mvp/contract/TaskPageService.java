/*
 * Model contract that fetches one page of tasks wrapped in HttpResult, so callers get the response
 * envelope rather than a bare list.
 */
package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.TaskListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for fetching paged task data.
 */
public interface TaskPageService extends ConfirmListener {

    /**
     * pageNum and pageSize choose the page, and the other four strings are passed through as query
     * inputs.
     */
    Flowable<HttpResult<List<TaskListBean>>> fetchTaskListPage(String atoken, String applyId, String batchId,
                                                          String createTime, int pageNum, int pageSize);

}
