package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.OrgKeywordService;
import com.calledex.tenderee.organization.mvp.contract.OrgDetailListView;

import d.a.k.g.a_2;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

public class OrgListPresenter extends BasePresenter<OrgKeywordService, OrgDetailListView> {

    public OrgListPresenter(OrgKeywordService model, OrgDetailListView view) {
        super(model, view);
    }

    /**
     * Passes the keyword through and shows the list as returned. Errors go to showNetworkError.
     * Progress is neither shown nor hidden here.
     */
    public void loadOrgs(String key) {
        c_2<List<OrgDetailsBean>> bean = model.fetchOrgsByKeyword(key);
        a_2<List<OrgDetailsBean>> observer = new a_2<List<OrgDetailsBean>>() {
            @Override
            public void a(List<OrgDetailsBean> orgDetailsBeans) {
                view.showOrgDetailList(orgDetailsBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        bean.v(observer);
        addDisposable(observer);
    }
}
