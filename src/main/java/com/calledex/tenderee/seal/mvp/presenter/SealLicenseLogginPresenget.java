/*
 * Manages filter entries for a licence screen through three independent requests on the filter
 * model. The requests list the filters of a given type, fetch one condition for a year and month,
 * and delete by year. Results go to showFilters and applyFilter, while a successful delete resets
 * the view's filters and shows a fixed success message. Only the delete path reports errors or
 * touches progress; the two lookups report only success.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.helper.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.api2.FilterConditionApi;
import com.calledex.tenderee.seal.api2.FilterConditionView;

import base.net.rx.observer.ResultObserver;

import java.util.List;

public class SealLicenseLogginPresenget extends BasePresenter<FilterConditionApi, FilterConditionView> {

    public SealLicenseLogginPresenget(FilterConditionApi model, FilterConditionView view) {
        super(model, view);
    }

    public void loadLicenseTypes(String type) {
        ResultObserver<List<FilterConditionBean>> o = new ResultObserver<List<FilterConditionBean>>() {
            @Override
            public void onSuccess(List<FilterConditionBean> filterConditionBeans) {
                view.showFilters(filterConditionBeans);
            }

            // The handler is empty, so a failed list request leaves the view as it was.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };
        model.listFilters(type).subscribeWith(o);
        addDisposable(o);
    }

    /**
     * The single condition for the given year and month goes to applyFilter, not to showFilters.
     */
    public void loadLicense(String year, String month) {
        ResultObserver<FilterConditionBean> o = new ResultObserver<FilterConditionBean>() {
            @Override
            public void onSuccess(FilterConditionBean filterConditionBean) {
                view.applyFilter(filterConditionBean);
            }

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
     * The year string is the only key sent to deleteFilter.
     */
    public void deleteLicense(String year) {
        ResultObserver<Optional> o = new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // resetFilters runs before the success message and hideProgress, so the view
                // clears its filters first.
                view.resetFilters();
                view.showWarning("操作成功");
                view.hideProgress();
            }

            @Override
            public void onError(Throwable t) {
                // On failure, progress is hidden before the warning, the reverse of the order on
                // success.
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        model.deleteFilter(year).subscribeWith(o);
        addDisposable(o);
    }
}
