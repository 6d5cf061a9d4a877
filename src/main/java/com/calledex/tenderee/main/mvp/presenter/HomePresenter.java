/*
 * Loads the home screen's banners, advertising, notices, unread count and SMS notice through
 * HomeModel and passes each result to the matching HomeView method. Each public method builds an
 * anonymous Loader whose onNext is its only reaction, then hands it to load, which subscribes it
 * and registers it with the base presenter. The requests don't depend on each other, so they can
 * be started in any order; each result reaches the view only through its own onNext.
 */
package com.calledex.tenderee.main.mvp.presenter;

import com.calledex.tenderee.common.bean.AdvertisingBean;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.main.bean.SmsMessageBean;
import com.calledex.tenderee.main.bean.UserMessageNumberBean;
import com.calledex.tenderee.main.contract.view.HomeView;
import com.calledex.tenderee.main.mvp.model.HomeModel;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * Loads the home page's parts. Each part is shown when its request succeeds; a failed request
 * leaves that part as it is.
 */
public class HomePresenter extends BasePresenter<HomeModel, HomeView> {

    /**
     * model and view go straight to BasePresenter, and the methods below read them back as the
     * model and view fields.
     */
    public HomePresenter(HomeModel model, HomeView view) {
        super(model, view);
    }

    public void getBannerList() {
        // The whole list arrives as one onNext emission, so the view gets every banner at once
        // rather than one at a time.
        load(model.getBannerList(), new Loader<List<AdvertisingBean>>() {
            @Override
            public void onNext(List<AdvertisingBean> data) {
                view.showBanners(data);
            }
        });
    }

    public void getAdvertising() {
        load(model.getAdvertising(), new Loader<AdvertisingBean>() {
            @Override
            public void onNext(AdvertisingBean bean) {
                view.showAdvertising(bean);
            }
        });
    }

    public void getNoticeList() {
        load(model.getNoticeList(), new Loader<List<MessageBean>>() {
            @Override
            public void onNext(List<MessageBean> messages) {
                view.showMessages(messages);
            }
        });
    }

    public void getUnreadMessageNumber() {
        load(model.getUnreadMessageNumber(), new Loader<UserMessageNumberBean>() {
            @Override
            public void onNext(UserMessageNumberBean numBean) {
                view.showUnreadNumber(numBean);
            }
        });
    }

    public void getSmsMessage() {
        // showSmsInfoDialog is called on every successful fetch, so calling getSmsMessage again
        // asks the view for the dialog again.
        load(model.getSmsMessage(), new Loader<SmsMessageBean>() {
            @Override
            public void onNext(SmsMessageBean smsMessageBean) {
                view.showSmsInfoDialog(smsMessageBean);
            }
        });
    }

    /**
     * smsInfoIds is a comma-joined list of the notices read.
     */
    public void markSmsMessageRead(String smsInfoIds) {
        // The response content is not used and Loader swallows errors, so the caller gets no
        // signal of success or failure.
        load(model.markSmsMessageRead(smsInfoIds), new Loader<Optional<JsonObject>>() {
            @Override
            public void onNext(Optional<JsonObject> result) {

            }
        });
    }

    /**
     * subscribeWith returns the subscriber it was given, so observer is also the handle that
     * addDisposable keeps for this request.
     */
    private <T> void load(Flowable<T> flowable, Loader<T> observer) {
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Ignores errors and completion.
     */
    private abstract static class Loader<T> extends DisposableSubscriber<T> {
        /**
         * An error ends the Flowable without an onNext call, so the view keeps whatever it showed
         * before.
         */
        @Override
        public void onError(Throwable throwable) {

        }

        /**
         * Nothing to do on completion, because every view update happens in onNext.
         */
        @Override
        public void onComplete() {

        }
    }
}
