/*
 * Loads, clears and marks messages through MessageModelApi and sends the outcomes to MessageView.
 * The constructor calls ARouter inject, so orgService is filled by the matching Autowired class as
 * soon as the presenter exists. Each method subscribes a DisposableSubscriber and registers it
 * with addDisposable. Only markAllRead touches progress, and it only hides it.
 */
package com.calledex.tenderee.user.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IOrgService;
import com.calledex.tenderee.user.contract.MessageModelApi;
import com.calledex.tenderee.user.contract.MessageView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageModelApi, MessageView> {

    /**
     * Kept package-private so the injector in this package can assign it. It is set by the
     * constructor's inject call.
     */
    @Autowired
    IOrgService orgService;

    public MessagePresenter(MessageModelApi model, MessageView view) {
        super(model, view);
        // inject stays in the constructor, after super, so orgService is set before any method on
        // the presenter can run.
        ARouter.getInstance().inject(this);
    }

    /**
     * Passes the paging values through unchanged. The list goes straight to showMessageList and
     * errors go to showNetworkError, with no progress handling on either path.
     */
    public void loadMessages(int page, int pageSize) {
        Flowable<List<MessageBean>> observable = model.loadMessages(page, pageSize);
        DisposableSubscriber observer = new DisposableSubscriber<List<MessageBean>>() {

            @Override
            public void onNext(List<MessageBean> messageBeans) {
                view.showMessageList(messageBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                view.showNetworkError(ErrorMessageHelper.getMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void markAllRead() {
        Flowable<Optional> observable = model.clearMessages();
        DisposableSubscriber observer = new DisposableSubscriber<Optional>() {

            @Override
            public void onNext(Optional optional) {
                view.onAllMessagesRead();
                view.hideProgress();
            }

            @Override
            public void onComplete() {
                // hideProgress also runs on completion, so the indicator is cleared even if the
                // stream completes without emitting an item.
                view.hideProgress();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(throwable));
            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Sends the read mark for one message. None of its handlers touches the view on success or on
     * failure.
     */
    public void readMessage(String id, String type) {
        Flowable<Optional> observable = model.markMessageRead(id, type);
        DisposableSubscriber observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {


            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        };
        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
