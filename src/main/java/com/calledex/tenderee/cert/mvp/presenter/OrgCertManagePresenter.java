/*
 * Loads the certificates of one organization and hands them to the view. loadCertList gets a
 * Flowable of certificate lists from the model for the given orgId. It subscribes a
 * DisposableSubscriber that passes each emitted list to showCertListByOrg and turns any error into
 * a message for showNetworkError. The subscriber is then registered through the base presenter's
 * addDisposable. Completion does nothing, so the view hears back only through onNext or onError.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.CertByOrgModel;
import com.calledex.tenderee.cert.service.CertByOrgView;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgCertManagePresenter extends BasePresenter<CertByOrgModel, CertByOrgView> {

    public OrgCertManagePresenter(CertByOrgModel model, CertByOrgView view) {
        super(model, view);
    }

    /**
     * Each call subscribes anew; nothing here cancels a subscription left over from an earlier
     * call.
     */
    public void loadCertList(String orgId) {
        Flowable<List<CertListBean>> single = model.getCertListByOrg(orgId);
        DisposableSubscriber<List<CertListBean>> observer =
                new DisposableSubscriber<List<CertListBean>>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(List<CertListBean> certListBeans) {
                        view.showCertListByOrg(certListBeans);
                    }
                };
        single.subscribeWith(observer);
        addDisposable((io.reactivex.rxjava3.disposables.Disposable) observer);
    }
}
