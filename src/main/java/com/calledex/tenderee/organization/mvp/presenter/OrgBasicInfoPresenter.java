/*
 * Looks up an organization by name through the model and shows the fetched FetchOrgBean. On
 * failure it hides progress, warns with the ErrorMessageHelper text and clears any organization
 * shown before.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.FetchOrgService;
import com.calledex.tenderee.organization.mvp.contract.FetchOrgView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

public class OrgBasicInfoPresenter extends BasePresenter<FetchOrgService, FetchOrgView> {

    public OrgBasicInfoPresenter(FetchOrgService model, FetchOrgView view) {
        super(model, view);
    }

    public void loadBasicInfo(String orgName) {
        Flowable<FetchOrgBean> fetchOrgBean = model.fetchOrg(orgName);
        DisposableSubscriber<FetchOrgBean> observer = new DisposableSubscriber<FetchOrgBean>() {
            @Override
            public void onNext(FetchOrgBean fetchOrgBean) {
                // Progress is hidden before the result is shown, on the success path and on the
                // error path.
                view.hideProgress();
                view.showFetchedOrg(fetchOrgBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                // Clearing on error stops a result from an earlier lookup from staying on screen
                // after a failed one.
                view.clearFetchedOrg();
            }

            @Override
            public void onComplete() {

            }
        };
        fetchOrgBean.subscribeWith(observer);
        addDisposable(observer);
    }

}
