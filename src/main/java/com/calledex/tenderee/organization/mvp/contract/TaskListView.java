package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.organization.bean.TaskListBean;

import java.util.List;

/**
 * View contract for a task list.
 */
public interface TaskListView extends LoadingView {

    /**
     * Displays a list of tasks in the user interface.
     *
     * @param taskListBeans The list of tasks to be displayed
     */
    void showTaskListItems(List<TaskListBean> taskListBeans);

    /**
     * Takes no arguments; the items themselves are supplied through showTaskListItems.
     */
    void refreshTaskList();

}
