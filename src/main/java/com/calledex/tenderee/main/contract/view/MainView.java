/*
 * Main screen callback that receives the pending task count.
 */
package com.calledex.tenderee.main.contract.view;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.main.bean.TaskCountBean;

public interface MainView extends LoadingView {

    void updateTaskCount(TaskCountBean bean);
}
