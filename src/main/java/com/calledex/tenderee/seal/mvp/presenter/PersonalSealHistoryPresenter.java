/*
 * Loads pages of organisation seal entries for a personal history screen through two model
 * queries. One query is filtered by keyword and the other by page alone. Both deliver results to
 * the same showSealOrgQuery callback, so the view cannot tell which query produced a list. On
 * error, each query hides progress before showing the ErrorMessageHelper text as a warning.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.helper.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.api2.SealOrgQueryApi;
import com.calledex.tenderee.seal.api2.SealOrgQueryView;

import base.net.rx.observer.ResultObserver;

import java.util.List;

public class PersonalSealHistoryPresenter extends BasePresenter<SealOrgQueryApi, SealOrgQueryView>  {

    public PersonalSealHistoryPresenter(SealOrgQueryApi model, SealOrgQueryView view) {
        super(model, view);
    }

    /**
     * keyword goes unchanged to listSealOrgs together with the caller's page size.
     */
    public void loadHistory(int pageNum, int pageSize, String keyword) {
        ResultObserver<List<SealOrgBean>> o = new ResultObserver<List<SealOrgBean>>() {
            @Override
            public void onSuccess(List<SealOrgBean> sealOrgBeans) {
                view.showSealOrgQuery(sealOrgBeans);
            }

            @Override
            public void onError(Throwable t) {
                // hideProgress is called only on failure here, and the success path calls only
                // showSealOrgQuery.
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        model.listSealOrgs(pageNum, pageSize, keyword).subscribeWith(o);
        addDisposable(o);
    }

    public void loadHistoryPage(int pageNum, int pageSize) {
        ResultObserver<List<SealOrgBean>> o = new ResultObserver<List<SealOrgBean>>() {
            @Override
            public void onSuccess(List<SealOrgBean> sealOrgBeans) {
                view.showSealOrgQuery(sealOrgBeans);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        // listSealOrgsByRange receives just pageNum and pageSize, with no keyword.
        model.listSealOrgsByRange(pageNum, pageSize).subscribeWith(o);
        addDisposable(o);
    }
}
