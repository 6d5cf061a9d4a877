/*
 * Submits edited organization details through submitOrgBasicInfo: name, code, legal representative
 * name and ID, address and phone. The outcome is reported through a status-message view. Success
 * clears the status message, failure sets it to the mapped error text, and progress is hidden
 * either way. The subscription is registered with addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.mvp.contract.OrgBasicInfoService;
import com.calledex.tenderee.organization.mvp.contract.OrgStatusMessageView;

import app.rx.observer.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 更改组织信息
 *
 */
public class ModifyOrgInfoPresenter extends BasePresenter<OrgBasicInfoService, OrgStatusMessageView> {
    /**
     * @param service 模型
     * @param view    提示
     */
    public ModifyOrgInfoPresenter(OrgBasicInfoService service, OrgStatusMessageView view) {
        super(service, view);
    }

    /**
     * The seven strings are forwarded in order with no checks. Progress is not shown here although
     * both callbacks hide it.
     */
    public void modifyOrgInfo(String orgId, String name, String code, String legalName, String legalId, String address, String phone) {
        Flowable<Optional> observable = model.submitOrgBasicInfo(orgId, name, code, legalName, legalId, address, phone);
        BaseObserver observer = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // Because failure writes the error into the status message, clearing it on success
                // removes any error left by an earlier failed attempt.
                view.clearStatusMessage();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.showStatusMessage(ErrorMessageHelper.toMessage(e));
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
