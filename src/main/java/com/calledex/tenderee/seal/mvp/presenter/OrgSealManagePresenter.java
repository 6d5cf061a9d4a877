/*
 * Fetches one page of organisation seals for a keyword and pushes it to the view. loadSeals builds
 * a ResultObserver whose success callback calls showSealOrgs and whose error callback turns the
 * throwable into text through ErrorMessageHelper for showNetworkError. It then subscribes that
 * observer to the model's searchSealOrgs stream and hands it to addDisposable.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.helper.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.api2.SealOrgListView;
import com.calledex.tenderee.seal.api2.SealOrgSearchApi;

import base.net.rx.observer.ResultObserver;

import java.util.List;

public class OrgSealManagePresenter extends BasePresenter<SealOrgSearchApi, SealOrgListView> {

    public OrgSealManagePresenter(SealOrgSearchApi model, SealOrgListView view) {
        super(model, view);
    }

    public void loadSeals(int pageNum, String keyword) {
        ResultObserver<List<SealOrgBean>> observer = new ResultObserver<List<SealOrgBean>>() {
            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onSuccess(List<SealOrgBean> sealOrgBeans) {
                view.showSealOrgs(sealOrgBeans);
            }

            @Override
            public void onComplete() {

            }
        };
        // The page size is fixed at 15 here, so only pageNum and keyword come from the caller.
        model.searchSealOrgs(pageNum, 15, keyword).subscribeWith(observer);
        addDisposable(observer);
    }
}
