/*
 * Loads a page of certificate operation records and the filter options used to narrow them through
 * CertRecordModel, and shows both on CertRecordView. loadCertRecords forwards its fifteen paging
 * and filter arguments to the model in the same order without checking them, so the caller builds
 * the whole query. Both methods subscribe a BaseObserver and register it with addDisposable. The
 * records load hides progress on both outcomes and shows a warning on failure, while the filter
 * load acts only on success.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.bean.CertRecordBean;
import com.calledex.tenderee.cert.mvp.model.CertRecordModel;
import com.calledex.tenderee.cert.service.CertRecordView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import net.http.rx.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class CertRecordPresenter extends BasePresenter<CertRecordModel, CertRecordView> {


    public CertRecordPresenter(CertRecordModel model, CertRecordView view) {
        super(model, view);
    }

    /**
     * 证书操作记录列表
     */
    public void loadCertRecords(int pageNumIndex, int pageSize, int type, String operType,
                                String fromHandleTime, String toHandleTime,
                                String operateFromPeoName,
                                String operateToPeoName, String operateFromAccoName, String operateToAccoName,
                                String operateFromCertName, String operateToCertName, String certFromPlatform,
                                String certToPlatform, String projectId) {
        // The from/to pairs for handle time, person name, account name, certificate name and
        // platform are passed as separate strings. This method does not compare or validate them.
        Flowable<List<CertRecordBean>> observable = model.getCertRecords(pageNumIndex, pageSize, type, operType, fromHandleTime,
                toHandleTime,
                operateFromPeoName,
                operateToPeoName, operateFromAccoName, operateToAccoName,
                operateFromCertName, operateToCertName, certFromPlatform,
                certToPlatform, projectId);
        BaseObserver<List<CertRecordBean>> observer = new BaseObserver<List<CertRecordBean>>() {
            @Override
            public void onSuccess(List<CertRecordBean> bean) {

                view.hideProgress();
                view.showCertRecords(bean);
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
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 加载筛选条件
     */
    public void loadFilterConditions(String orgId) {
        Flowable<List<FilterConditionBean>> observable = model.getFilterConditions(orgId);
        BaseObserver<List<FilterConditionBean>> observer = new BaseObserver<List<FilterConditionBean>>() {
            @Override
            public void onSuccess(List<FilterConditionBean> beans) {
                view.showFilterConditions(beans);
            }

            @Override
            public void onComplete() {
            }

            // Failures are dropped: the view gets no callback and no message, so a failed filter
            // load leaves no trace on the view from this presenter.
            @Override
            public void onError(Throwable e) {
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
