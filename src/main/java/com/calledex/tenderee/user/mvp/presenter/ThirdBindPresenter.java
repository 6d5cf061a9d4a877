/*
 * Binds, unbinds and lists third-party accounts through ThirdBindModelApi and passes the results
 * to ThirdBindView. All three methods follow one pattern: subscribe a DisposableSubscriber, hide
 * progress on both outcomes, show success or error text through showWarning, and register the
 * subscriber with addDisposable. None of them shows progress itself.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.user.bean.ThirdBindListBean;
import com.calledex.tenderee.user.contract.ThirdBindModelApi;
import com.calledex.tenderee.user.contract.ThirdBindView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ThirdBindPresenter extends BasePresenter<ThirdBindModelApi,ThirdBindView> {


    public ThirdBindPresenter(ThirdBindModelApi model, ThirdBindView view) {
        super(model, view);
    }

    /**
     * Success is reported through onUnbindSuccess, the same callback unbindThirdParty uses. The
     * view's handler therefore runs after both binding and unbinding.
     */
    public void bindThirdParty(String thirdPartyType, String code) {
        Flowable<Optional> observable =model.bindThirdParty(thirdPartyType,code);
        DisposableSubscriber observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideProgress();
                view.showWarning("绑定成功");
                view.onUnbindSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * The type string is passed through unchanged. Only the success text differs from
     * bindThirdParty; the view callback is the same.
     */
    public void unbindThirdParty(String thirdPartyType) {
        Flowable<Optional> observable =model.unbindThirdParty(thirdPartyType);
        DisposableSubscriber observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideProgress();
                view.showWarning("解绑成功");
                view.onUnbindSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * The list is handed to showThirdBindList exactly as received, with no paging or filtering
     * here.
     */
    public void loadThirdBindList() {
        Flowable<List<ThirdBindListBean>> observable = model.loadThirdBindList();
        DisposableSubscriber observer = new DisposableSubscriber<List<ThirdBindListBean>>() {
            @Override
            public void onNext(List<ThirdBindListBean> thirdInfoBeans) {
                view.hideProgress();
                view.showThirdBindList(thirdInfoBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
