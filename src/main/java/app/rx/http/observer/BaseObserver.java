package app.rx.http.observer;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Subscribes to a request; each item it delivers goes to onResult.
 */
public abstract class BaseObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T t);
}
