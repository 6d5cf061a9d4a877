/*
 * Searches organizations by keyword through OrgKeywordService and shows the returned list of
 * OrgDetailsBean. Failures go to showNetworkError with the ErrorMessageHelper text.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.OrgKeywordService;
import com.calledex.tenderee.organization.mvp.contract.OrgDetailListView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgListPresenter extends BasePresenter<OrgKeywordService, OrgDetailListView> {

    public OrgListPresenter(OrgKeywordService model, OrgDetailListView view) {
        super(model, view);
    }

    /**
     * Each call starts its own search with its own subscriber, and the key is passed to the model
     * unchanged.
     */
    public void loadOrgs(String key) {
        Flowable<List<OrgDetailsBean>> bean = model.fetchOrgsByKeyword(key);
        DisposableSubscriber<List<OrgDetailsBean>> observer = new DisposableSubscriber<List<OrgDetailsBean>>() {
            @Override
            public void onNext(List<OrgDetailsBean> orgDetailsBeans) {
                // The list is passed on as emitted, whether it is empty or not.
                view.showOrgDetailList(orgDetailsBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        bean.subscribeWith(observer);
        addDisposable(observer);
    }
}
