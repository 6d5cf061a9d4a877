/*
 * Resolves a scanned QR string into a QrCodeBean through the model and hands it to the view, or
 * treats any failure as an expired code. The Flowable's observer maps each outcome to view calls
 * and is registered with addDisposable, as in the other presenters.
 */
package com.calledex.tenderee.scan.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.contract.ScanQrContract;
import com.calledex.tenderee.scan.contract.ScanQrView;

import app.rx.http.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

public class ScanPresenter extends BasePresenter<ScanQrContract, ScanQrView> {

    public ScanPresenter(ScanQrContract scanQrContract,ScanQrView scanQrView) {
        super(scanQrContract,scanQrView);
    }

    public void loadQrCode(String qrCode) {
        view.showProgress();
        Flowable<QrCodeBean> qrCodeObservable = model.fetchQrCode(qrCode);
        BaseObserver<QrCodeBean> qrCodeObserver = new BaseObserver<QrCodeBean>() {
            @Override
            public void onResult(QrCodeBean qrCodeBean) {
                view.hideProgress();
                view.showQrCode(qrCodeBean);
            }

            @Override
            public void onError(Throwable e) {
                // Every error, whatever its cause, shows the warning text, hides progress and then
                // marks the code as expired. There is no branch on the type of error.
                view.showWarning(ErrorMessageHelper.toMessage(e));
                view.hideProgress();
                view.showQrExpired();
            }

            @Override
            public void onComplete() {
            }
        };
        qrCodeObservable.subscribeWith(qrCodeObserver);
        addDisposable(qrCodeObserver);
    }
}
