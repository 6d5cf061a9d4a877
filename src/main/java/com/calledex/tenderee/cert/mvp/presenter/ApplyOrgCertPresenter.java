/*
 * Drives a certificate application screen: it loads the application count and the company's
 * details for display, and submits a new application with the contact and email fields entered.
 * Every call builds a request from CertApplyModel, subscribes a BaseObserver and passes that
 * observer to addDisposable from BasePresenter. Each success and each failure calls hideProgress
 * on CertApplyView, so progress a caller shows before calling these methods is cleared on either
 * outcome. The presenter never calls showProgress itself. Errors are turned into text by
 * ErrorMessageHelper and shown as a warning.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.bean.CertApplyNumBean;
import com.calledex.tenderee.cert.service.CertApplyModel;
import com.calledex.tenderee.cert.service.CertApplyView;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import net.http.rx.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

public class ApplyOrgCertPresenter extends BasePresenter<CertApplyModel, CertApplyView> {

    public ApplyOrgCertPresenter(CertApplyModel model, CertApplyView view) {
        super(model, view);
    }

    public void submitApply(String token, String companyId, String managerName, String handlerName, String tel, String emailTitle, String emailContent) {
        // Unlike the load methods, the result of subscribeWith goes straight to addDisposable,
        // which works because subscribeWith returns the observer it was given. The returned
        // Optional is never read; only the fact of success matters and leads to onApplyFinished.
        addDisposable(model.submitCertApply(token, companyId, managerName, handlerName, tel, emailTitle, emailContent)
                .subscribeWith(new BaseObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional bean) {
                        view.hideProgress();
                        view.onApplyFinished();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showWarning(ErrorMessageHelper.getMessage(e));
                    }
                }));
    }

    public void loadApplyNum() {
        // The count bean from the response goes to the view unchanged, and a failure hides
        // progress before the warning is shown.
        Flowable<CertApplyNumBean> observable = model.getCertApplyNum();
        BaseObserver<CertApplyNumBean> observer = new BaseObserver<CertApplyNumBean>() {


            @Override
            public void onSuccess(CertApplyNumBean bean) {
                view.hideProgress();
                view.showCertApplyNum(bean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * 获取该企业的详情
     */
    public void loadOrgDetails(String companyId) {
        // Same flow as the details load in ApplyCertRecordPresenter, but against CertApplyModel
        // and its view.
        Flowable<OrgDetailsBean> observable = model.getOrgDetails(companyId);
        BaseObserver<OrgDetailsBean> observer = new BaseObserver<OrgDetailsBean>() {
            @Override
            public void onSuccess(OrgDetailsBean bean) {

                view.hideProgress();
                view.showOrgDetails(bean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(e));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }



}
