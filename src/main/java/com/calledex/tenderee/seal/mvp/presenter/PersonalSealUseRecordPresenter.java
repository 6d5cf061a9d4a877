/*
 * Serves a personal seal usage table. loadFilterConditions fetches filter options through
 * getRecordFilter and passes them to setTableFilter. loadRecords sends nine query values to
 * listSealRecords and shows the rows through showTableRecords. Record failures become a
 * showWarning message built by ErrorMessageHelper.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.helper.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SealRecordBean;
import com.calledex.tenderee.seal.api2.SealRecordQueryApi;
import com.calledex.tenderee.seal.api2.SealRecordTableView;

import base.net.rx.observer.ResultObserver;

import java.util.List;

public class PersonalSealUseRecordPresenter extends BasePresenter<SealRecordQueryApi, SealRecordTableView> {

    public PersonalSealUseRecordPresenter(SealRecordQueryApi model, SealRecordTableView view) {
        super(model, view);
    }

    /**
     * Takes no period arguments, unlike the year and month filter loads in the organisation record
     * presenters.
     */
    public void loadFilterConditions() {
        ResultObserver<FilterConditionBean> o = new ResultObserver<FilterConditionBean>() {
            @Override
            public void onSuccess(FilterConditionBean filterConditionBean) {
                view.setTableFilter(filterConditionBean);
            }

            // Filter lookup failures are not passed to the view; only success calls
            // setTableFilter.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };
        model.getRecordFilter().subscribeWith(o);
        addDisposable(o);
    }

    /**
     * endDate comes before startDate in this signature and is forwarded in that same position, so
     * callers must pass the end date before the start date.
     */
    public void loadRecords(int pageNum, int pageSize, int type, String keyword, String year, String month, String endDate, String startDate, String sealType) {
        ResultObserver<List<SealRecordBean>> o = new ResultObserver<List<SealRecordBean>>() {
            @Override
            public void onSuccess(List<SealRecordBean> sealRecordBeans) {
                view.showTableRecords(sealRecordBeans);
            }

            @Override
            public void onError(Throwable t) {
                view.showWarning(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        model.listSealRecords(pageNum, pageSize, type, keyword, year, month, endDate, startDate, sealType).subscribeWith(o);
        addDisposable(o);
    }
}
