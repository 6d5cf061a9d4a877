/*
 * Feeds an organization overview screen from six independent loaders: task count, certificate
 * query, basic org info, admin-apply status, org details and member list. Each loader asks
 * OrgManageService for a Flowable, subscribes a subscriber that forwards the value to
 * OrgOverviewView, and registers it with addDisposable. None of them depends on another, so they
 * can be called in any order. Only loadAdminApplyStatus shows progress itself. loadTaskCount and
 * loadOrgMembers leave the view untouched on error.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.organization.bean.ApplyAdminStatusBean;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.bean.TaskCountBean;
import com.calledex.tenderee.organization.mvp.contract.OrgManageService;
import com.calledex.tenderee.organization.mvp.contract.OrgOverviewView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class OrgDetailsPresenter extends BasePresenter<OrgManageService, OrgOverviewView> {

    public OrgDetailsPresenter(OrgManageService model, OrgOverviewView view) {
        super(model, view);
    }

    /**
     * Shows the count on success. An error is dropped and leaves the view as it was.
     */
    public void loadTaskCount(String orgId) {
        Flowable<TaskCountBean> taskCountBean = model.fetchTaskCount(orgId);
        DisposableSubscriber<TaskCountBean> observer = new DisposableSubscriber<TaskCountBean>() {
            @Override
            public void onNext(TaskCountBean taskCountBean) {
                view.showTaskCount(taskCountBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        taskCountBean.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Queries the certificate by organization code. The Optional value itself is never read:
     * success only hides progress and clears the member list.
     */
    public void loadOptionalInfo(String orgCode) {
        Flowable<Optional> optional = model.queryOrgCertificate(orgCode);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideProgress();
                view.clearOrgMembers();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        optional.subscribeWith(observer);
        addDisposable(observer);
    }


    /**
     * Loads basic info for the id. On error progress is hidden, but no message is shown.
     */
    public void loadOrgBean(String id) {
        Flowable<FetchOrgBean> fetchOrgBean = model.fetchOrgInfo(id);

        DisposableSubscriber<FetchOrgBean> observer = new DisposableSubscriber<FetchOrgBean>() {
            @Override
            public void onNext(FetchOrgBean fetchOrgBean) {
                view.hideProgress();
                view.showOrgInfo(fetchOrgBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
        fetchOrgBean.subscribeWith(observer);
        addDisposable(observer);
    }

    public void loadAdminApplyStatus(String orgId) {
        // Progress is shown before the request starts, and both callbacks hide it again.
        view.showProgress();
        Flowable<ApplyAdminStatusBean> applyAdminStatusBean = model.fetchAdminStatus(orgId);
        DisposableSubscriber<ApplyAdminStatusBean> observer = new DisposableSubscriber<ApplyAdminStatusBean>() {
            @Override
            public void onNext(ApplyAdminStatusBean applyAdminStatusBean) {
                view.hideProgress();
                view.showAdminStatus(applyAdminStatusBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {

            }
        };
        applyAdminStatusBean.subscribeWith(observer);
        addDisposable(observer);
    }


    /**
     * Loads the full OrgDetailsBean for the id and warns with the ErrorMessageHelper text on
     * failure.
     */
    public void loadOrgDetails(String id) {
        Flowable<OrgDetailsBean> details = model.fetchOrgDetail(id);
        DisposableSubscriber<OrgDetailsBean> observer = new DisposableSubscriber<OrgDetailsBean>() {
            @Override
            public void onNext(OrgDetailsBean orgDetailsBean) {
                view.hideProgress();
                view.showOrgDetailInfo(orgDetailsBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        details.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * The whole member list arrives as one List per emission and is passed to the view as it is.
     * Errors are ignored.
     */
    public void loadOrgMembers(String id) {
        Flowable<List<OrgMemberListBean>> memberListBeans = model.fetchOrgMembers(id);
        DisposableSubscriber<List<OrgMemberListBean>> observer = new DisposableSubscriber<List<OrgMemberListBean>>() {
            @Override
            public void onNext(List<OrgMemberListBean> orgMemberListBeans) {
                view.showOrgMembers(orgMemberListBeans);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        };
        memberListBeans.subscribeWith(observer);
        addDisposable(observer);
    }
}
