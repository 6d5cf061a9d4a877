/*
 * Sends an organization certification request (apply id, org id, name, number, status and remark)
 * through queryOrgStatusDetail and shows the returned StatusBean. Errors appear in a dialog with a
 * fixed title instead of a toast or warning. Progress is hidden on both outcomes, and the
 * subscription is registered with addDisposable.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.OrgStatusService;
import com.calledex.tenderee.organization.mvp.contract.OrgStatusView;

import app.rx.observer.base.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 组织认证验证
 *
 */
public class OrgAuthenticationPresenter extends BasePresenter<OrgStatusService, OrgStatusView> {
    /**
     * @param service 加载数据
     * @param view    操作视图
     */
    public OrgAuthenticationPresenter(OrgStatusService service, OrgStatusView view) {
        super(service, view);
    }

    /**
     * 提交组织认证
     */
    public void submitOrgAuthentication(String applyId, String orgId, String orgName, String orgNo, String status, String remark) {
        // status and remark are passed as given; their accepted values are defined by the service,
        // not checked here.
        Flowable<StatusBean> observable = model.queryOrgStatusDetail(applyId, orgId, orgName, orgNo, status, remark);
        BaseObserver observer = new BaseObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                view.hideProgress();
                // The StatusBean is handed on uninspected, so any branching on its content happens
                // in the view.
                view.showOrgStatusResult(statusBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // The dialog title is the fixed text "提示" and its body is the mapped error
                // message.
                view.showDialog("提示", ErrorMessageHelper.toMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
