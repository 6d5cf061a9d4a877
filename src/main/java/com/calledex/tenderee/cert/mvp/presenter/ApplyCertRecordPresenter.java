/*
 * Fetches a company's organisation details and its application records through OrgApplyModel and
 * forwards each result to OrgApplyView. Both load methods follow the same pattern. Each takes a
 * Flowable from the model, subscribes an anonymous BaseObserver that routes success or error to
 * the view, then passes that observer to the base presenter's addDisposable. The two calls are
 * independent and share no state beyond the model and view held by BasePresenter. A failed details
 * call surfaces as a warning, while a failed records call surfaces as a network error.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.OrgApplyModel;
import com.calledex.tenderee.cert.service.OrgApplyView;
import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.util.ErrorMessageHelper;

import net.http.rx.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ApplyCertRecordPresenter extends BasePresenter<OrgApplyModel, OrgApplyView> {

    public ApplyCertRecordPresenter(OrgApplyModel model, OrgApplyView view) {
        super(model, view);
    }

    public void loadOrgDetails(String companyId) {
        Flowable<OrgDetailsBean> observable = model.getOrgDetails(companyId);
        BaseObserver<OrgDetailsBean> observer = new BaseObserver<OrgDetailsBean>() {
            @Override
            public void onSuccess(OrgDetailsBean bean) {

                view.hideProgress();
                view.showOrgDetails(bean);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }
        };
        // subscribeWith returns the same observer, but the code keeps its own reference and
        // registers that instance with addDisposable below.
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void loadApplyRecords(String companyId) {
        Flowable<List<ApplyOrgRecordBean>> observable = model.getApplyRecords(companyId);
        BaseObserver<List<ApplyOrgRecordBean>> observer = new BaseObserver<List<ApplyOrgRecordBean>>() {
            @Override
            public void onSuccess(List<ApplyOrgRecordBean> bean) {
                // Success tells the view loading has ended instead of calling hideProgress, then
                // hands over the list. No progress indicator is touched on either path of this
                // call.
                view.onDataLoaded();
                view.showApplyRecords(bean);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.getMessage(e));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
