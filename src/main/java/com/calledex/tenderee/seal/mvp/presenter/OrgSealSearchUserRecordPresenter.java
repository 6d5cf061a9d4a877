/*
 * Backs a seal usage record screen with filter options and paged records, both read from the
 * model. loadFilterConditions passes year and month to getFilterCondition and hands the result to
 * setFilterCondition. loadRecords forwards twelve query arguments to listSealRecords and shows the
 * list through showSealRecords. The two calls are independent, and each registers its observer
 * with addDisposable after subscribing.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.helper.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SealRecordBean;
import com.calledex.tenderee.seal.api2.OrgSealSearchUserRecordContract;
import com.calledex.tenderee.seal.api2.SealRecordListView;

import base.net.rx.observer.ResultObserver;

import java.util.List;

public class OrgSealSearchUserRecordPresenter extends BasePresenter<OrgSealSearchUserRecordContract, SealRecordListView> {

    public OrgSealSearchUserRecordPresenter(OrgSealSearchUserRecordContract model, SealRecordListView view) {
        super(model, view);
    }

    public void loadFilterConditions(String year, String month) {
        ResultObserver<FilterConditionBean> o = new ResultObserver<FilterConditionBean>() {
            @Override
            public void onSuccess(FilterConditionBean filterConditionBean) {
                view.setFilterCondition(filterConditionBean);
            }

            // Only the success path reaches the view here, so a failed filter lookup produces no
            // warning and no callback.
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

    public void loadRecords(int pageNum, int pageSize, int type, String keyword, String year, String month, String day, String signTime, String startDate, String endDate, String sealType, String applyUsername) {
        ResultObserver<List<SealRecordBean>> o = new ResultObserver<List<SealRecordBean>>() {
            @Override
            public void onSuccess(List<SealRecordBean> sealRecordBeans) {
                view.showSealRecords(sealRecordBeans);
            }

            @Override
            public void onError(Throwable t) {
                view.showWarning(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        // Arguments go to listSealRecords in exactly the order received, so the compiler cannot
        // catch two String parameters swapped at a call site.
        model.listSealRecords(pageNum, pageSize, type, keyword, year, month, day, signTime, startDate, endDate, sealType, applyUsername).subscribeWith(o);
        addDisposable(o);
    }
}
