/*
 * Loads paged records and the filter options for a record list. loadRecords forwards all its
 * search criteria and paging values unchanged to model.getRecords and passes only the records list
 * of each page to the view; a failure calls showError. loadFilterConditions fetches the condition
 * list for a record type and hands it to the view, with no view call on failure. Each subscriber
 * is registered with addDisposable.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.presenter;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.bean.PagingBean;
import com.calledex.tenderee.common.bean.RecordDetailBean;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.my.ui.fragment.mvp.model.UserRecordModel;
import com.calledex.tenderee.my.ui.fragment.contract.UserRecordView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class UserRecordPresenter extends BasePresenter<UserRecordModel, UserRecordView> {
    public UserRecordPresenter(UserRecordModel model, UserRecordView view) {
        super(model, view);
    }

    /**
     * pageSize and pageNo are forwarded without checks, so whether pages start at 0 or 1 is up to
     * the model. accessTokenId and accessToken are separate arguments, and both are passed
     * through.
     */
    public void loadRecords(int type, int pageSize, int pageNo, String projectName, String projectNo, String bidderName,
                            String creditCode, String tenderRange, String tenderType, String evaluationData,
                            String resultData, String accessTokenId, String platformCode, String moreDate,
                            String accessToken, String areaCode) {
        Flowable<PagingBean<RecordDetailBean>> flowable = model.getRecords(type, pageSize, pageNo, projectName, projectNo,
                bidderName, creditCode, tenderRange, tenderType, evaluationData, resultData, accessTokenId, platformCode,
                moreDate, accessToken, areaCode);
        DisposableSubscriber<PagingBean<RecordDetailBean>> observer = new DisposableSubscriber<PagingBean<RecordDetailBean>>() {

            @Override
            public void onNext(PagingBean<RecordDetailBean> listPagingBean) {
                // Only the records field is passed on. The view must judge the end of the list
                // from the records alone, for example a list shorter than pageSize.
                view.showRecords(listPagingBean.records);
            }

            @Override
            public void onError(Throwable e) {
                // showError takes no detail, so the view gets no message text, unlike the
                // presenters that use ErrorMessageHelper.
                view.showError();
            }

            @Override
            public void onComplete() {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * recordType is a String here, while loadRecords takes type as an int. This code does not link
     * the two.
     */
    public void loadFilterConditions(String recordType) {
        Flowable<List<FilterConditionBean>> flowable = model.getFilterConditions(recordType);
        DisposableSubscriber<List<FilterConditionBean>> observer = new DisposableSubscriber<List<FilterConditionBean>>() {
            @Override
            public void onNext(List<FilterConditionBean> filterConditionBeans) {
                view.showFilterConditions(filterConditionBeans);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        flowable.subscribeWith(observer);
        addDisposable(observer);
    }
}
