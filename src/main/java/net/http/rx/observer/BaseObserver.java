package net.http.rx.observer;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Subscribes to a request; each item it delivers goes to onSuccess.
 */
public abstract class BaseObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);
}
