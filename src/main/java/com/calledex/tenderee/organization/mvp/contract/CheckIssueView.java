package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.organization.bean.TaskListBean;

import java.util.List;

/**
 * View interface for task list and CA issue results.
 */
public interface CheckIssueView extends LoadingView {

    /**
     * Displays the CA issue check result for a task.
     */
    void showCheckIssueResult(CheckIssueCaBean checkIssueCaBean, TaskListBean taskListBean);

    /**
     * Displays a list of tasks.
     */
    void showTaskList(List<TaskListBean> taskListBeans);

    /**
     * Displays an error message.
     */
    void showTaskError(String error);

    /**
     * Empties the displayed list. showTaskList fills it again, while showCheckIssueResult reports
     * on the single task passed with it.
     */
    void clearTaskList();
}
