/*
 * Sends an organization binding request built from five form fields and reports the outcome to the
 * form view. addOrg gets a Flowable from bindOrg and subscribes a BaseObserver whose callbacks
 * drive the view. It then registers that observer through addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import app.rx.observer.base.BaseObserver;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.OrgBindService;
import com.calledex.tenderee.organization.mvp.contract.OrgFormView;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 添加组织
 *
 */
public class AddOrgPresenter extends BasePresenter<OrgBindService, OrgFormView> {
    /**
     * @param service 获取数据
     * @param view    加载数据
     */
    public AddOrgPresenter(OrgBindService service, OrgFormView view) {
        super(service, view);
    }

    /**
     * 添加组织
     */
    public void addOrg(String orgName, String orgCode, String name, String idCard, String address) {
        // The arguments go to bindOrg in the order received, unchecked. This method never calls
        // showProgress, yet both callbacks hide progress, so the caller is expected to show it
        // first.
        Flowable<Optional> observable = model.bindOrg(orgName, orgCode, name, idCard, address);
        BaseObserver observer = new BaseObserver<Optional>() {

            @Override
            public void onSuccess(Optional optional) {
                // On success, progress is hidden and the form is cleared; no message is shown.
                view.hideProgress();
                view.resetOrgForm();
            }

            @Override
            public void onError(Throwable e) {
                // A failure leaves the form fields untouched because resetOrgForm is not called.
                // Only the mapped error text is added as a warning.
                view.showWarning(ErrorMessageHelper.toMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
