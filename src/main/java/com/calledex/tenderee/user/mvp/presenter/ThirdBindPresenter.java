package com.calledex.tenderee.user.mvp.presenter;

import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.user.bean.ThirdBindListBean;
import com.calledex.tenderee.user.contract.ThirdBindModel2;
import com.calledex.tenderee.user.contract.ThirdBindView;

import d.a.k.g.a_2;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Presenter for binding and unbinding third-party accounts and for listing the current bindings.
 * Each call hides progress on either outcome but never shows it.
 */
public class ThirdBindPresenter extends BasePresenter<ThirdBindModel2,ThirdBindView> {


    public ThirdBindPresenter(ThirdBindModel2 model, ThirdBindView view) {
        super(model, view);
    }

    /**
     * The code is passed on unchanged together with the type. Success reports through the same
     * onUnbindSuccess callback as unbindThirdParty, so that callback serves both actions.
     */
    public void bindThirdParty(String thirdPartyType, String code) {
        c_2<Optional> observable =model.bindThirdParty(thirdPartyType,code);
        a_2 observer = new a_2<Optional>() {
            @Override
            public void a(Optional optional) {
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
        observable.v(observer);
        addDisposable(observer);
    }

    /**
     * On success the view gets a fixed message and then onUnbindSuccess. On failure it only gets a
     * warning.
     */
    public void unbindThirdParty(String thirdPartyType) {
        c_2<Optional> observable =model.unbindThirdParty(thirdPartyType);
        a_2 observer = new a_2<Optional>() {
            @Override
            public void a(Optional optional) {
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
        observable.v(observer);
        addDisposable(observer);
    }

    /**
     * The list goes to the view exactly as received, even when it is empty.
     */
    public void loadThirdBindList() {
        c_2<List<ThirdBindListBean>> observable = model.loadThirdBindList();
        a_2 observer = new a_2<List<ThirdBindListBean>>() {
            @Override
            public void a(List<ThirdBindListBean> thirdInfoBeans) {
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
        observable.v(observer);
        addDisposable(observer);
    }
}
