/*
 * Connects the organization seal application screen to the OrgSealApi model. Each public method
 * takes a Flowable from the model, subscribes an anonymous DisposableSubscriber and passes the
 * subscriber to addDisposable, and that subscriber reports back to SealOrgView. The three requests
 * are independent and share only the model and view held by BasePresenter. Each onNext and onError
 * hides progress, but nothing here shows it, so showing it falls to the caller.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.FetchOrgBean;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.api2.OrgSealApi;
import com.calledex.tenderee.seal.api2.SealOrgView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ApplySealPresenter extends BasePresenter<OrgSealApi, SealOrgView> {

    public ApplySealPresenter(OrgSealApi model, SealOrgView view) {
        super(model, view);
    }

    public void fetchOrg(String orgCode) {
        // Looks up an organization by code. A failure only hides progress and shows no warning.
        Flowable<FetchOrgBean> beanObservable = model.fetchOrg(orgCode);
        DisposableSubscriber<FetchOrgBean> observer = new DisposableSubscriber<FetchOrgBean>() {
            @Override
            public void onNext(FetchOrgBean fetchOrgBean) {
                view.hideProgress();
                view.showOrgInfo(fetchOrgBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        beanObservable.subscribeWith(observer);
        // subscribeWith returns the subscriber it was given, so the object registered here is the
        // live subscription.
        addDisposable(observer);
    }

    public void applySeal(String orgCode, String orgName, String sealImgBase64, String orgType, String fileList) {
        // The model receives fileList before sealImgBase64, which differs from this method's
        // parameter order, so callers and the model signature must be kept in step.
        Flowable<Optional> beanObservable = model.applySeal(orgCode, orgName, fileList, sealImgBase64, orgType);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                // Any emitted Optional counts as success: its content is not read, and the view is
                // switched to showEmpty.
                view.hideProgress();
                view.showEmpty();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        beanObservable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void loadSealOrgs(String userId) {
        // Lists one user's seal organizations. The whole list arrives in a single onNext and is
        // passed on unchanged.
        Flowable<List<SealOrgBean>> beanObservable = model.listOrgSeals(userId);
        DisposableSubscriber<List<SealOrgBean>> observer = new DisposableSubscriber<List<SealOrgBean>>() {
            @Override
            public void onNext(List<SealOrgBean> orgBeanList) {
                view.hideProgress();
                view.showOrgSeals(orgBeanList);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        beanObservable.subscribeWith(observer);
        addDisposable(observer);
    }
}
