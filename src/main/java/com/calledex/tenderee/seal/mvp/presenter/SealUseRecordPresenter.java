/*
 * Feeds a seal record detail screen with filter options and records through two independent model
 * calls. loadFilterConditions passes year and month to getFilterCondition and hands the result to
 * setDetailFilter. loadRecords forwards twelve query values to listSealRecords and shows them with
 * showDetailRecords. Record failures become showWarning text built by ErrorMessageHelper, and each
 * observer goes to addDisposable after it is subscribed.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.helper.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SealRecordBean;
import com.calledex.tenderee.seal.api2.SealRecordDetailView;
import com.calledex.tenderee.seal.api2.SealUseRecordContract;

import base.net.rx.observer.ResultObserver;

import java.util.List;

public class SealUseRecordPresenter extends BasePresenter<SealUseRecordContract, SealRecordDetailView> {

    public SealUseRecordPresenter(SealUseRecordContract model, SealRecordDetailView view) {
        super(model, view);
    }

    public void loadFilterConditions(String year, String month) {
        ResultObserver<FilterConditionBean> o = new ResultObserver<FilterConditionBean>() {
            @Override
            public void onSuccess(FilterConditionBean filterConditionBean) {
                view.setDetailFilter(filterConditionBean);
            }

            // Nothing happens on failure here; only a successful lookup calls setDetailFilter.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };
        model.getFilterCondition(year, month).subscribeWith(o);
        addDisposable(o);
    }

    /**
     * pageSize and type come from the caller, and day, signTime and applyUsername are extra
     * filters beyond the year and month used for the filter lookup.
     */
    public void loadRecords(int pageNum, int pageSize, int type, String keyword, String year, String month, String day, String signTime, String startDate, String endDate, String sealType, String applyUsername) {
        ResultObserver<List<SealRecordBean>> o = new ResultObserver<List<SealRecordBean>>() {
            @Override
            public void onSuccess(List<SealRecordBean> sealRecordBeans) {
                view.showDetailRecords(sealRecordBeans);
            }

            @Override
            public void onError(Throwable t) {
                view.showWarning(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        // All twelve values reach listSealRecords in the order received, so String arguments
        // placed in the wrong position at a call site still compile.
        model.listSealRecords(pageNum, pageSize, type, keyword, year, month, day, signTime, startDate, endDate, sealType, applyUsername).subscribeWith(o);
        addDisposable(o);
    }
}
