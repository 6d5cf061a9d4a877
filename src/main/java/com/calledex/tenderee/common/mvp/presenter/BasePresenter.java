/*
 * Base presenter that holds a model and a view, collects RxJava subscriptions and tears them down
 * in onCancel(). Both constructors call registerLifecycle(). When the view is a LifecycleOwner,
 * the presenter joins the view's lifecycle, and so does the model if it is a LifecycleObserver.
 * onCancel() clears the subscriptions, lets the model release through onConfirm(), then nulls
 * model and view.
 */
package com.calledex.tenderee.common.mvp.presenter;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calledex.tenderee.common.view.CancelListener;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.view.LoadingView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 基类 Model 必须继承于 ConfirmListener
 * 基类 View 必须继承于 LoadingView
 */
public class BasePresenter<M extends ConfirmListener, V extends LoadingView> implements CancelListener, LifecycleObserver {
    protected M model; //用于操作
    protected V view; //用于操作界面显示
    private CompositeDisposable disposables;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
        registerLifecycle();
    }

    /**
     * With this constructor the model stays null, so only the presenter is registered and onCancel
     * skips onConfirm.
     */
    public BasePresenter(V view) {
        this.view = view;
        registerLifecycle();
    }

    /**
     * 清除所有
     */
    private void clearDisposables() {
        if (disposables != null) {
            // clear() disposes the current subscriptions but keeps the container usable, so
            // addDisposable still works after a cancel.
            disposables.clear();
        }
    }


    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    /**
     * 默认所有的 xxxxPresenter(M model, V view) 构造函数中
     * 具备 生命周期感知 的能力
     */
    public void registerLifecycle() {
        /**
         * 判断传入 view 是否实现 LifecycleOwner 接口
         * 如果是则可以使用 getLifecycle 进行生命周期监听
         * 使用本类(Presenter)监听而不是(Activity/Fragment View)
         */
        if (view != null && view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
            if (model != null && model instanceof LifecycleObserver) {
                ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleObserver) model);
            }
        }
    }

    /**
     * 释放订阅及 model，并断开与 view 的引用
     */
    @Override
    public void onCancel() {
        clearDisposables();
        if (model != null) {
            model.onConfirm();
            model = null;
        }
        view = null;
    }
}
