/*
 * Loads one page of organisation seals for a keyword through the model's listSealOrgsPage and
 * shows it with showSealOrgsPage. Failures are turned into text by ErrorMessageHelper and shown
 * through showNetworkError.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.helper.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.api2.SealOrgPageApi;
import com.calledex.tenderee.seal.api2.SealOrgPageView;

import base.net.rx.observer.ResultObserver;

import java.util.List;

public class OrgSealPresenter extends BasePresenter<SealOrgPageApi, SealOrgPageView> {

    public OrgSealPresenter(SealOrgPageApi model, SealOrgPageView view) {
        super(model, view);
    }

    public void loadSeals(int pageNum, String keyword) {
        ResultObserver<List<SealOrgBean>> d = new ResultObserver<List<SealOrgBean>>() {
            @Override
            public void onSuccess(List<SealOrgBean> sealOrgBeans) {
                view.showSealOrgsPage(sealOrgBeans);
            }

            @Override
            public void onError(Throwable t) {
                view.showNetworkError(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeWith returns the same observer, so d is both the subscriber and the object
        // passed to addDisposable. The page size is fixed at 15.
        model.listSealOrgsPage(pageNum, 15, keyword).subscribeWith(d);
        addDisposable(d);
    }
}
