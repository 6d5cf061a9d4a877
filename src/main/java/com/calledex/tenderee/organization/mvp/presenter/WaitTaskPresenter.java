/*
 * Runs a paged task list and approval flow: tasks are loaded page by page, an approval can be
 * submitted for one task, and checkIssueCa chooses between showing a check result and approving
 * directly. The check and the approval are chained, because a failed check calls approveTask for
 * the same task. One action can therefore produce two requests in sequence. Each request's
 * observer is registered through addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.TaskListBean;
import com.calledex.tenderee.organization.mvp.contract.CheckIssueView;
import com.calledex.tenderee.organization.mvp.contract.TaskCaService;

import net.rx.http.observer.ResultObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class WaitTaskPresenter extends BasePresenter<TaskCaService, CheckIssueView> {

    public WaitTaskPresenter(TaskCaService model, CheckIssueView view) {
        super(model, view);
    }

    /**
     * pageNum and pageSize are passed to the model as given, with no bounds check. On failure the
     * same ErrorMessageHelper text is sent both as a warning and to showTaskError.
     */
    public void loadTaskPage(String userId, int pageNum, int pageSize) {
        Flowable<List<TaskListBean>> observable = model.fetchTaskPage(userId, pageNum, pageSize);
        ResultObserver<List<TaskListBean>> observer = new ResultObserver<List<TaskListBean>>() {
            @Override
            public void onResult(List<TaskListBean> data) {
                view.showTaskList(data);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
                view.showTaskError(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {

            }

        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }


    /**
     * The approval value is forwarded as a raw string code. On success the view's task list is
     * cleared, a fixed warning text is shown and progress is hidden.
     */
    public void approveTask(String waitId, String approval) {
        Flowable<Optional> observable = model.submitCaApply(waitId, approval);
        ResultObserver<Optional> observer = new ResultObserver<Optional>() {
            @Override
            public void onResult(Optional optional) {
                view.clearTaskList();
                view.showWarning("\u64cd\u4f5c\u6210\u529f");
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }


    public void checkIssueCa(String userId, TaskListBean task) {
        Flowable<CheckIssueCaBean> observable = model.checkIssueCa(userId);
        ResultObserver<CheckIssueCaBean> observer = new ResultObserver<CheckIssueCaBean>() {
            @Override
            public void onResult(CheckIssueCaBean data) {
                // The task travels with the check result, so the view receives both together.
                view.showCheckIssueResult(data, task);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // A failed check falls back to approving with the fixed code "01". task must be
                // non-null, because its waitTaskId is read inside this callback.
                approveTask(task.waitTaskId, "01");
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);

    }
}
