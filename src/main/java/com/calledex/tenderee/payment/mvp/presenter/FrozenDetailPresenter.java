/*
 * Loads one page of frozen details for FrozenDetailView, with the page size fixed at 15. It picks
 * the keyword query or the unfiltered query by whether the keyword is empty. Success shows the
 * list; failure shows the empty view.
 */
package com.calledex.tenderee.payment.mvp.presenter;

import android.text.TextUtils;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.payment.bean.FrozenDetailListBean;
import com.calledex.tenderee.payment.contract.FrozenDetailModelApi;
import com.calledex.tenderee.payment.contract.FrozenDetailView;

import io.reactivex.rxjava3.core.Flowable;

import network.rx.observer.base.BaseObserver;

import java.util.List;

public class FrozenDetailPresenter extends BasePresenter<FrozenDetailModelApi, FrozenDetailView> {

    public FrozenDetailPresenter(FrozenDetailModelApi model, FrozenDetailView view) {
        super(model, view);
    }

    public void loadFrozenDetails(int page, String keyword) {

        // TextUtils.isEmpty is true for null or zero length. So loadFrozenDetails(2, null) calls
        // queryAllFrozenDetails(2, 15), while loadFrozenDetails(2, "fund") calls
        // queryFrozenDetails(2, 15, "fund"). A keyword of a single space is not empty and goes to
        // the keyword query.
        Flowable<List<FrozenDetailListBean>> observable = TextUtils.isEmpty(keyword) ? model.queryAllFrozenDetails(page, 15) : model.queryFrozenDetails(page, 15, keyword);

        BaseObserver<List<FrozenDetailListBean>> observer = new BaseObserver<List<FrozenDetailListBean>>() {
            @Override
            public void onSuccess(List<FrozenDetailListBean> frozenDetailListBeans) {
                view.showFrozenDetails(frozenDetailListBeans);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are not reported as text; the view is switched to its empty state, as
                // OrderListPresenter also does.
                view.showEmptyView();
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeWith(observer);
        addDisposable(observer);
    }
}
