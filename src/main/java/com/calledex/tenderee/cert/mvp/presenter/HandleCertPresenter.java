/*
 * Handles a chosen certificate: it submits the handling request, checks whether a platform offers
 * the certificate for download, and loads the certificates that can be handled. All of these go
 * through CertManageModel, with results on CertManageView. The two single-certificate actions
 * reject a null CertListBean with a warning before any request, show progress, and hide it on both
 * outcomes. The list load shows no progress and reports failures through showCertListError. A
 * successful handling request also finishes the view's activity and posts a refresh event on
 * EventBus's default bus. Every subscription is registered with addDisposable.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.CertManageModel;
import com.calledex.tenderee.cert.service.CertManageView;
import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.util.EventFactory;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import net.http.rx.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HandleCertPresenter extends BasePresenter<CertManageModel, CertManageView> {

    public HandleCertPresenter(CertManageModel model, CertManageView view) {
        super(model, view);
    }


    public void handleCert(int select, CertListBean caInfo, String desc) {
        final String status;
        // select 1 maps to status "01" and every other value to "00"; for example, select 0 and
        // select 2 both send "00".
        switch (select) {
            case 1:
                status = "01";
                break;
            default:
                status = "00";
                break;
        }
        // With no certificate chosen, only a warning is shown: no progress, no request, and the
        // status computed above goes unused.
        if (caInfo == null) {
            view.showWarning("请选择办理的证书");
        } else {
            view.showProgress();
            // Only the certificate's org type is read from caInfo, and desc is forwarded as given.
            Flowable<Optional> observable = model.revokeCert(status, caInfo.getCaOrgType(), desc);
            BaseObserver<Optional> observer = new BaseObserver<Optional>() {
                @Override
                public void onSuccess(Optional bean) {
                    view.showWarning("办理成功");
                    view.hideProgress();
                    // finish() does not end this method, so the refresh event below is still
                    // posted after the activity is asked to close.
                    view.getActivity().finish();
                    //注销、吊销直接刷新首页列表数据
                    EventBus.getDefault().post(EventFactory.create("event_refresh_cert_home", null));
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showWarning(ErrorMessageHelper.getMessage(e));
                    view.hideProgress();
                }
            };
            observable.subscribeWith(observer);
            addDisposable(observer);
        }

    }

    /**
     * 判断是否提供商户下载证书的平台
     */
    public void checkIssueCa(String caId, CertListBean caInfo, String selectItem, String type) {
        if (caInfo == null) {
            view.showWarning("请选择办理的证书");
        } else {
            view.showProgress();
            // caId comes from the caller separately, and caInfo contributes only its org type.
            Flowable<CheckIssueCaBean> observable = model.getCheckIssueCa(caId, caInfo.getCaOrgType(), selectItem, type);

            BaseObserver<CheckIssueCaBean> listener = new BaseObserver<CheckIssueCaBean>() {
                @Override
                public void onSuccess(CheckIssueCaBean bean) {
                    view.hideProgress();
                    view.showCheckIssueCa(bean);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showWarning(ErrorMessageHelper.getMessage(e));
                    view.hideProgress();
                }
            };
            observable.subscribeWith(listener);
            addDisposable(listener);
        }
    }

    public void loadCertsToHandle(int status, String orgId, String platformId, String configProjectIds) {
        Flowable<List<CertListBean>> observable = model.getCertListByType(status, orgId, platformId, configProjectIds);
        BaseObserver<List<CertListBean>> observer = new BaseObserver<List<CertListBean>>() {
            @Override
            public void onSuccess(List<CertListBean> bean) {
                view.showCertList(bean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // List failures go to showCertListError rather than showWarning, and no progress
                // is hidden because none was shown.
                view.showCertListError(ErrorMessageHelper.getMessage(e));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }


}
