/*
 * Fetches one organization's details by id through the OrgInfoService model and shows them in a
 * FetchOrgResultView.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.FetchOrgResultView;
import com.calledex.tenderee.organization.mvp.contract.OrgInfoService;

import net.rx.observers.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

/**
 * function:审核进度
 */

public class ReviewSchedulePresenter extends BasePresenter<OrgInfoService, FetchOrgResultView> {
    public ReviewSchedulePresenter(OrgInfoService model, FetchOrgResultView view) {
        super(model, view);
    }

    /**
     * Both outcomes hide progress. Success then passes the FetchOrgBean to showOrgFetchResult,
     * while failure shows no message, so the throwable's text is discarded.
     */
    public void loadOrgDetail(String orgId) {
        Flowable<FetchOrgBean> orgDetailCall = model.fetchOrgInfoById(orgId);
        BaseObserver<FetchOrgBean> subscriber = new BaseObserver<FetchOrgBean>() {
            @Override
            public void onSuccess(FetchOrgBean data) {
                view.hideProgress();
                view.showOrgFetchResult(data);
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        orgDetailCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }
}
