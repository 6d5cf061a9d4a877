/*
 * Loads one page of organization application records for a start–end range and hands the list to
 * the record view. The service returns a Flowable for that page, and a BaseObserver forwards
 * either the list or the mapped error message. The subscription is registered with addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.ApplyRecordService;
import com.calledex.tenderee.organization.mvp.contract.ApplyRecordView;

import app.rx.observer.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 申请记录
 *
 */
public class ApplyRecordPresenter extends BasePresenter<ApplyRecordService, ApplyRecordView> {
    /**
     * @param service 数据
     * @param view    界面
     */
    public ApplyRecordPresenter(ApplyRecordService service, ApplyRecordView view) {
        super(service, view);
    }

    /**
     * pageIndex, pageSize, start and end go to fetchApplyRecords unchanged. Their numbering base
     * and date format are set by the service, not checked here, and no progress indicator is
     * touched.
     */
    public void loadApplyRecords(int pageIndex, int pageSize, String start, String end) {
        Flowable<List<ApplyOrgRecordBean>> observable = model.fetchApplyRecords(pageIndex, pageSize, start, end);
        BaseObserver observer = new BaseObserver<List<ApplyOrgRecordBean>>() {

            @Override
            public void onSuccess(List<ApplyOrgRecordBean> applyOrgRecordBeans) {
                view.showApplyRecords(applyOrgRecordBeans);
            }

            @Override
            public void onError(Throwable e) {
                // The same mapped message is sent twice: once so the view can show its
                // network-error state, and once as a warning.
                view.showNetworkError(ErrorMessageHelper.toMessage(e));
                view.showWarning(ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
