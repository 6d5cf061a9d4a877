/*
 * Loads one member's certificates in an organization, filtered by a status string, and shows them.
 * loadMemberCerts passes orgId, memberId and status unchanged to the model's getCertListByStatus.
 * The subscriber sends each emitted list to showCertList and reports failures through
 * showNetworkError, after ErrorMessageHelper turns the error into text. The subscriber is
 * registered with addDisposable, and completion is ignored.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.CertStatusModel;
import com.calledex.tenderee.cert.service.CertListView;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgMemberCertPresenter extends BasePresenter<CertStatusModel, CertListView> {

    public OrgMemberCertPresenter(CertStatusModel model, CertListView view) {
        super(model, view);
    }

    /**
     * All three arguments go to the model as given, with no checks here, so how null or empty
     * values are filtered is up to the model.
     */
    public void loadMemberCerts(String orgId, String memberId, String status) {
        Flowable<List<CertListBean>> single = model.getCertListByStatus(orgId, memberId, status);
        DisposableSubscriber<List<CertListBean>> observer = new DisposableSubscriber<List<CertListBean>>() {
            @Override
            public void onNext(List<CertListBean> certListBeans) {
                view.showCertList(certListBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        single.subscribeWith(observer);
        addDisposable((io.reactivex.rxjava3.disposables.Disposable) observer);
    }
}
