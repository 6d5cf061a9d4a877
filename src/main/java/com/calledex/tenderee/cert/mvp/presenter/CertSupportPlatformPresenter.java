/*
 * Fetches the platforms that support a given bid id from SupportPlatformModel and shows them on
 * SupportPlatformView. The load subscribes a BaseObserver and registers it with addDisposable. A
 * successful list goes straight to the view without touching progress. A failure is turned into a
 * marked-empty list plus a warning.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.SupportPlatformModel;
import com.calledex.tenderee.cert.service.SupportPlatformView;
import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.util.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import net.http.rx.observer.BaseObserver;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class CertSupportPlatformPresenter extends BasePresenter<SupportPlatformModel, SupportPlatformView> {

    public CertSupportPlatformPresenter(SupportPlatformModel model, SupportPlatformView view) {
        super(model, view);
    }


    public void loadSupportPlatforms(String bidId) {
        Flowable<List<SupportPlatformBean>> observable = model.getSupportPlatforms(bidId);
        BaseObserver<List<SupportPlatformBean>> observer = new BaseObserver<List<SupportPlatformBean>>() {
            @Override
            public void onSuccess(List<SupportPlatformBean> beans) {
                view.showSupportPlatforms(beans);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view is first told the list is empty, then shown the warning
                // text, and progress is hidden last.
                view.onPlatformListEmpty();
                view.showWarning(ErrorMessageHelper.getMessage(e));
                view.hideProgress();
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void selectSupportPlatform(String bidId, String platformName) {
    }
}
