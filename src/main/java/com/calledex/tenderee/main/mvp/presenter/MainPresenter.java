/*
 * Fetches the to-do task count and hands it to MainView.updateTaskCount. getTaskCount subscribes
 * an anonymous DisposableSubscriber to MainModel.getTaskCount and then registers that subscriber
 * with the base presenter.
 */
package com.calledex.tenderee.main.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.main.bean.TaskCountBean;
import com.calledex.tenderee.main.contract.view.MainView;
import com.calledex.tenderee.main.mvp.model.MainModel;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class MainPresenter extends BasePresenter<MainModel, MainView> {

    public MainPresenter(MainModel model, MainView view) {
        super(model, view);
    }

    /**
     * Asks for the to-do count of all the user's organisations. A failed request leaves the badge
     * as it is.
     */
    public void getTaskCount() {
        DisposableSubscriber<TaskCountBean> observer = new DisposableSubscriber<TaskCountBean>() {
            @Override
            public void onNext(TaskCountBean taskCountBean) {
                view.updateTaskCount(taskCountBean);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Passing null for orgId makes MainModel leave the organisation out of the request;
        // subscribeWith returns the same observer, which addDisposable then keeps.
        model.getTaskCount(null).subscribeWith(observer);
        addDisposable(observer);
    }
}
