/*
 * Drives an audit list screen through two independent requests to the model. searchSeals forwards
 * its ten filter arguments to listAuditSignAudits and shows the resulting list, while submitAudit
 * sends a year and month to submitSealAudit and notifies the view. Both paths report failures
 * through showWarning with text from ErrorMessageHelper. Each observer is subscribed first and
 * then passed to addDisposable.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.helper.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.seal.bean.SignAuditBean;
import com.calledex.tenderee.seal.api2.SealAuditApi;
import com.calledex.tenderee.seal.api2.SignAuditListView;

import base.net.rx.observer.ResultObserver;

import java.util.List;

public class OrgSealSearchPresenter extends BasePresenter<SealAuditApi, SignAuditListView> {

    public OrgSealSearchPresenter(SealAuditApi model, SignAuditListView view) {
        super(model, view);
    }

    /**
     * The page size is a caller argument here rather than a fixed 15. Every parameter is passed
     * through unchanged and in the same order.
     */
    public void searchSeals(int pageNum, int pageSize, int auditState, String keyword, String year, String month, String sealType, String sealName, String startDate, String endDate) {
        ResultObserver<List<SignAuditBean>> o = new ResultObserver<List<SignAuditBean>>() {
            @Override
            public void onSuccess(List<SignAuditBean> signAuditBeans) {
                view.showSignAuditList(signAuditBeans);
            }

            @Override
            public void onError(Throwable t) {
                view.showWarning(ErrorMessageHelper.getMessage(t));
            }

            @Override
            public void onComplete() {

            }
        };
        model.listAuditSignAudits(pageNum, pageSize, auditState, keyword, year, month, sealType, sealName, startDate, endDate).subscribeWith(o);
        addDisposable(o);
    }

    public void submitAudit(String year, String month) {
        ResultObserver<Optional> o = new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // Success calls onAuditStart before hideProgress, and the error path also calls
                // hideProgress, so hideProgress runs on either outcome.
                view.onAuditStart();
                view.hideProgress();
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
        model.submitSealAudit(year, month).subscribeWith(o);
        addDisposable(o);
    }
}
