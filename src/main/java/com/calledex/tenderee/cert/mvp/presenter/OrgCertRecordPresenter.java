package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.FilterConditionModel;
import com.calledex.tenderee.cert.service.FilterConditionView;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

import d.a.k.g.a_2;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Presenter that fetches the filter conditions used on an organisation's certificate records.
 */
public class OrgCertRecordPresenter extends BasePresenter<FilterConditionModel, FilterConditionView> {

    public OrgCertRecordPresenter(FilterConditionModel model, FilterConditionView view) {
        super(model, view);
    }

    /**
     * Loads the filter conditions for orgId and passes the list unchanged to showFilterConditions.
     */
    public void loadFilterConditions(String orgId) {
        c_2<List<FilterConditionBean>> single = model.getFilterConditions(orgId);
        a_2<List<FilterConditionBean>> observer = new a_2<List<FilterConditionBean>>() {
            @Override
            public void a(List<FilterConditionBean> filterConditionBeans) {
                view.showFilterConditions(filterConditionBeans);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        single.v(observer);
        // Cast to the disposable type so that addDisposable accepts the observer.
        addDisposable((io.reactivex.rxjava3.disposables.c_2) observer);
    }

}
