package base.net.rx.observer;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * Subscribes to a request; each item it delivers goes to onSuccess, which hands it on to
 * onResult. Callers override one of the two.
 */
public abstract class ResultObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T t) {
    }
}
