package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.FetchOrgService;
import com.calledex.tenderee.organization.mvp.contract.FetchOrgView;

import d.a.k.g.a_2;

import io.reactivex.rxjava3.core.c_2;

public class OrgBasicInfoPresenter extends BasePresenter<FetchOrgService, FetchOrgView> {

    public OrgBasicInfoPresenter(FetchOrgService model, FetchOrgView view) {
        super(model, view);
    }

    /**
     * Looks up an organization by name. On failure the previously fetched organization is also
     * cleared, so a stale result is not left on screen.
     */
    public void loadBasicInfo(String orgName) {
        c_2<FetchOrgBean> fetchOrgBean = model.fetchOrg(orgName);
        a_2<FetchOrgBean> observer = new a_2<FetchOrgBean>() {
            @Override
            public void a(FetchOrgBean fetchOrgBean) {
                view.hideProgress();
                view.showFetchedOrg(fetchOrgBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.clearFetchedOrg();
            }

            @Override
            public void onComplete() {

            }
        };
        fetchOrgBean.v(observer);
        addDisposable(observer);
    }

}
