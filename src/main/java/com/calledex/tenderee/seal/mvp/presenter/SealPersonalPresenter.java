/*
 * Handles a personal seal screen with a list load and a per-seal request. loadSeals fetches every
 * entry through listAllSealOrgs, shows them with showSealOrgData and reports failure through
 * showNetworkError. activateSeal sends the seal id to the model's deleteSealOrg and, on success,
 * asks the view to show the page number the caller supplied.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.helper.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.api2.SealOrgAllApi;
import com.calledex.tenderee.seal.api2.SealOrgDataView;

import base.net.rx.observer.ResultObserver;

import java.util.List;

public class SealPersonalPresenter extends BasePresenter<SealOrgAllApi,SealOrgDataView> {

    public SealPersonalPresenter(SealOrgAllApi model, SealOrgDataView view) {
        super(model, view);
    }

    /**
     * page is captured by the anonymous observer, which Java allows because it is effectively
     * final. It is passed back to showPage unchanged.
     */
    public void activateSeal(String sealId,int page) {
        ResultObserver<Optional> o = new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                view.hideProgress();
                view.showPage(page);
            }

            @Override
            public void onError(Throwable t) {
                // Both outcomes call hideProgress first, then either showPage or showWarning.
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        model.deleteSealOrg(sealId).subscribeWith(o);
        addDisposable(o);
    }

    /**
     * Takes no paging or filter arguments, so the model's listAllSealOrgs decides the full result.
     */
    public void loadSeals() {
        ResultObserver<List<SealOrgBean>> o = new ResultObserver<List<SealOrgBean>>() {
            @Override
            public void onSuccess(List<SealOrgBean> sealOrgBeans) {
                view.showSealOrgData(sealOrgBeans);
            }

            @Override
            public void onError(Throwable t) {
                view.showNetworkError(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        model.listAllSealOrgs().subscribeWith(o);
        addDisposable(o);
    }
}
