/*
 * Loads account information for AccountInfoView, either by account id or for the current user, and
 * shows it. The two service fields are filled by ARouter from the constructor through the
 * PayAccountPresenter$$ARouter$$Autowired injector, so they are set once construction finishes.
 * Both loads hide progress on success and on error.
 */
package com.calledex.tenderee.payment.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IOrgService;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.contract.AccountInfoPresenter;
import com.calledex.tenderee.payment.contract.AccountInfoView;

import io.reactivex.rxjava3.core.Flowable;

import network.rx.observer.base.BaseObserver;

public class PayAccountPresenter extends BasePresenter<AccountInfoPresenter, AccountInfoView> {
    /**
     * Package-private so the injector in the same package can assign it directly; a private field
     * would not be reachable from it.
     */
    @Autowired
    IUserService userService;
    @Autowired
    IOrgService orgService;

    public PayAccountPresenter(AccountInfoPresenter model, AccountInfoView view) {
        super(model, view);
        // Injection runs after super, so userService and orgService are still null during the
        // BasePresenter constructor.
        ARouter.getInstance().inject(this);
    }

    public void loadAccountInfo(String accountId) {
        Flowable<AccountInfoBean> observable = model.queryAccountInfoById(accountId);
        BaseObserver<AccountInfoBean> observer = new BaseObserver<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean accountInfoBean) {
                // Here the info is shown before progress is hidden, the reverse of the order in
                // ActivationRecordPresenter.
                view.showAccountInfo(accountInfoBean);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // The error text goes to showWarning.
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void loadCurrentAccountInfo() {
        Flowable<AccountInfoBean> observable = model.queryCurrentAccountInfo();
        BaseObserver<AccountInfoBean> observer = new BaseObserver<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean bean) {
                view.showAccountInfo(bean);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // This path only hides progress; unlike loadAccountInfo, it shows no warning.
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
