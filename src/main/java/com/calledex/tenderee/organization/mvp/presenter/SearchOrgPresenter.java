/*
 * Searches organizations by name through the SearchOrgService model and hands the resulting list
 * to a SearchOrgView.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.SearchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.SearchOrgService;
import com.calledex.tenderee.organization.mvp.contract.SearchOrgView;

import net.rx.observers.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class SearchOrgPresenter extends BasePresenter<SearchOrgService, SearchOrgView> {
    public SearchOrgPresenter(SearchOrgService model, SearchOrgView view) {
        super(model, view);
    }

    /**
     * The name goes straight to searchOrgs with no trimming or empty check. Results are shown
     * exactly as returned, and failures become a warning through ErrorMessageHelper. This method
     * neither shows nor hides a progress indicator.
     */
    public void searchOrg(String orgName) {
        Flowable<List<SearchOrgBean>> orgCall = model.searchOrgs(orgName);
        BaseObserver<List<SearchOrgBean>> subscriber = new BaseObserver<List<SearchOrgBean>>() {
            @Override
            public void onSuccess(List<SearchOrgBean> data) {
                view.showSearchOrgs(data);
            }

            @Override
            public void onError(Throwable error) {
                view.showWarning(ErrorMessageHelper.getMessage(error));
            }

            @Override
            public void onComplete() {

            }
        };
        orgCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }
}
