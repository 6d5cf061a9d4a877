/*
 * Loads a page of task records for an organization, filtered by keyword and date range, into the
 * task list view. The service returns the whole HttpResult rather than bare data, so a response
 * with no transport error can still carry a business failure. The observer checks isSuccess and
 * treats a false result much like an error. The subscription is registered with addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.TaskListBean;
import com.calledex.tenderee.organization.mvp.contract.TaskListView;
import com.calledex.tenderee.organization.mvp.contract.TaskPageService;

import app.rx.observer.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 审核记录
 *
 */
public class ExamineRecordPresenter extends BasePresenter<TaskPageService, TaskListView> {
    /**
     * @param service 模型
     * @param view    视图
     */
    public ExamineRecordPresenter(TaskPageService service, TaskListView view) {
        super(service, view);
    }

    public void loadExamineRecords(String orgId, String key, String start, String end, int page, int size) {
        Flowable<HttpResult<List<TaskListBean>>> observable = model.fetchTaskListPage(orgId, key, start, end, page, size);
        BaseObserver observer = new BaseObserver<HttpResult<List<TaskListBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<TaskListBean>> listHttpResult) {
                // isSuccess decides the path even when the request itself succeeded. A true result
                // sends data straight to the view; a false one refreshes the list and shows
                // header.msg, as a transport error does.
                if (listHttpResult.isSuccess()) {
                    view.showTaskListItems(listHttpResult.data);
                } else {
                    view.refreshTaskList();
                    view.showWarning(listHttpResult.header.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.toMessage(e));
                // Here the warning comes before the refresh, the reverse of the failed-result
                // branch. Both paths end with the list refreshed and never call any progress
                // method.
                view.refreshTaskList();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
