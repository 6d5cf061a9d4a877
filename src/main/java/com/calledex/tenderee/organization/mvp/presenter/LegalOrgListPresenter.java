/*
 * Manages the legal-entity organization list in two ways. loadLegalOrgs fetches the detail list
 * and shows it. removeLegalOrg sends a per-organization request through fetchOrgDetailInfo and
 * then asks the view to refresh its details. Both methods show progress before subscribing, hide
 * it on either outcome, and register their observer with addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.OrgListLoadView;
import com.calledex.tenderee.organization.mvp.contract.OrgListService;

import app.rx.observer.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 法人组织
 *
 */
public class LegalOrgListPresenter extends BasePresenter<OrgListService, OrgListLoadView> {
    /**
     * @param service 模型
     * @param view    界面操作
     */
    public LegalOrgListPresenter(OrgListService service, OrgListLoadView view) {
        super(service, view);
    }

    /**
     * Sends orgId to fetchOrgDetailInfo. The returned Optional is never read; only success or
     * failure decides what the view does.
     */
    public void removeLegalOrg(String orgId) {
        view.showProgress();
        Flowable<Optional> observable = model.fetchOrgDetailInfo(orgId);
        BaseObserver observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // The refresh comes before progress is hidden; a failure leaves the view's details
                // as they were.
                view.refreshOrgDetails();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.toMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void loadLegalOrgs() {
        view.showProgress();
        Flowable<List<OrgDetailsBean>> observable = model.fetchOrgDetailList();
        BaseObserver observer = new BaseObserver<List<OrgDetailsBean>>() {
            @Override
            public void onSuccess(List<OrgDetailsBean> orgDetailsBeans) {
                // Progress is hidden before the list is shown, and an empty list is passed to the
                // view unchanged.
                view.hideProgress();
                view.showOrgDetailsInList(orgDetailsBeans);
            }

            @Override
            public void onError(Throwable e) {
                // A load failure only hides progress and shows no message, so whatever the view
                // already displays stays in place.
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
