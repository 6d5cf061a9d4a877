/*
 * Loads the organizations tied to a user and submits an organization's details, reporting each
 * outcome to the list view. A successful submit only hides progress and calls reloadOrgList on the
 * view; the submitted values are not added to any displayed list here. Both methods subscribe a
 * ResultObserver and register it through addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.SelectOrgListModelApi;
import com.calledex.tenderee.organization.mvp.contract.OrgListView;

import net.rx.http.observer.ResultObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class SelectOrgListPresenter extends BasePresenter<SelectOrgListModelApi, OrgListView> {

    public SelectOrgListPresenter(SelectOrgListModelApi model, OrgListView view) {
        super(model, view);
    }

    /**
     * Errors go to showFetchError rather than a generic warning. Progress is not touched on either
     * path of this load.
     */
    public void loadOrgList(String userId) {
        Flowable<List<OrgDetailsBean>> observable = model.fetchOrgList(userId);
        ResultObserver<List<OrgDetailsBean>> observer = new ResultObserver<List<OrgDetailsBean>>() {
            @Override
            public void onResult(List<OrgDetailsBean> data) {
                view.showOrgList(data);
            }

            @Override
            public void onError(Throwable e) {
                view.showFetchError(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Sends the user id, organization id and name to submitOrgDetails. hideProgress runs first on
     * both outcomes, and a failure goes to showSaveError, which keeps it apart from a fetch
     * failure.
     */
    public void submitOrgInfo(String userId, String orgId, String orgName) {
        Flowable<Optional> observable = model.submitOrgDetails(userId, orgId, orgName);
        ResultObserver<Optional> observer = new ResultObserver<Optional>() {
            @Override
            public void onResult(Optional optional) {
                view.hideProgress();
                // Nothing from the Optional response is read; success alone triggers the reload.
                view.reloadOrgList();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showSaveError(ErrorMessageHelper.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

}
