/*
 * Drives an authentication screen in two steps. loadVerifyRecord fetches the organization's
 * existing authentication record, and submitVerify sends the organization id with extra info and
 * gets an authentication status back. Both methods subscribe a subscriber to a model Flowable and
 * register it with addDisposable. Results and errors go straight to AuthenticationView.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.AuthenticationRecord;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.AuthenticationModel;
import com.calledex.tenderee.organization.mvp.contract.AuthenticationView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

public class OrgAuthenticationVerifyPresenter extends BasePresenter<AuthenticationModel, AuthenticationView> {

    public OrgAuthenticationVerifyPresenter(AuthenticationModel model, AuthenticationView view) {
        super(model, view);
    }

    public void loadVerifyRecord(String orgId) {
        Flowable<AuthenticationRecord> details = model.fetchAuthenticationRecord(orgId);
        DisposableSubscriber<AuthenticationRecord> observer = new DisposableSubscriber<AuthenticationRecord>() {
            @Override
            public void onNext(AuthenticationRecord authenticationRecord) {
                // onDataLoaded is signalled before the record is rendered, so the view hears about
                // the load first.
                view.onDataLoaded();
                view.showAuthenticationRecord(authenticationRecord);
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                // A failed record load closes the hosting activity after the warning, so the
                // screen is never left open without a record.
                view.getActivity().finish();
            }

            @Override
            public void onComplete() {
            }
        };
        details.subscribeWith(observer);
        addDisposable(observer);
    }

    public void submitVerify(String orgId, String extInfo) {
        Flowable<StatusBean> statusBean = model.fetchAuthenticationStatus(orgId, extInfo);
        DisposableSubscriber<StatusBean> observer = new DisposableSubscriber<StatusBean>() {
            @Override
            public void onNext(StatusBean statusBean) {
                view.showAuthenticationStatus(statusBean);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // A failed submit leaves the screen open and reports the error in a dialog, not
                // the plain warning used when loading.
                view.showDialog("提示", ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {
            }
        };
        statusBean.subscribeWith(observer);
        addDisposable(observer);
    }
}
