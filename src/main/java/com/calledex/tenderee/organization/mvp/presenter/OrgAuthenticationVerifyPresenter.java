package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.AuthenticationRecord;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.AuthenticationModel;
import com.calledex.tenderee.organization.mvp.contract.AuthenticationView;

import d.a.k.g.a_2;

import io.reactivex.rxjava3.core.c_2;

public class OrgAuthenticationVerifyPresenter extends BasePresenter<AuthenticationModel, AuthenticationView> {

    public OrgAuthenticationVerifyPresenter(AuthenticationModel model, AuthenticationView view) {
        super(model, view);
    }

    /**
     * If the load fails, a warning is shown and then the hosting activity is finished. The screen
     * never stays open without a record.
     */
    public void loadVerifyRecord(String orgId) {
        c_2<AuthenticationRecord> details = model.fetchAuthenticationRecord(orgId);
        a_2<AuthenticationRecord> observer = new a_2<AuthenticationRecord>() {
            @Override
            public void a(AuthenticationRecord authenticationRecord) {
                view.onDataLoaded();
                view.showAuthenticationRecord(authenticationRecord);
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.getActivity().finish();
            }

            @Override
            public void onComplete() {
            }
        };
        details.v(observer);
        addDisposable(observer);
    }

    /**
     * Sends orgId and extInfo for verification. Errors appear in a dialog titled "提示" instead of a
     * warning. Both paths hide progress, which this method never shows itself.
     */
    public void submitVerify(String orgId, String extInfo) {
        c_2<StatusBean> statusBean = model.fetchAuthenticationStatus(orgId, extInfo);
        a_2<StatusBean> observer = new a_2<StatusBean>() {
            @Override
            public void a(StatusBean statusBean) {
                view.showAuthenticationStatus(statusBean);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.showDialog("提示", ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {
            }
        };
        statusBean.v(observer);
        addDisposable(observer);
    }
}
