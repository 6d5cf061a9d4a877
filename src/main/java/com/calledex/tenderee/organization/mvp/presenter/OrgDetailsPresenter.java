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

import d.a.k.g.a_2;

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Each load method creates its own observer and registers it with addDisposable. Calls are
 * therefore independent of each other.
 */
public class OrgDetailsPresenter extends BasePresenter<OrgManageService, OrgOverviewView> {

    public OrgDetailsPresenter(OrgManageService model, OrgOverviewView view) {
        super(model, view);
    }

    /**
     * Failures are ignored: no message is shown and the task count stays as it was.
     */
    public void loadTaskCount(String orgId) {
        c_2<TaskCountBean> taskCountBean = model.fetchTaskCount(orgId);
        a_2<TaskCountBean> observer = new a_2<TaskCountBean>() {
            @Override
            public void a(TaskCountBean taskCountBean) {
                view.showTaskCount(taskCountBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        taskCountBean.v(observer);
        addDisposable(observer);
    }

    /**
     * On success, progress is hidden and the member list is cleared; the returned Optional is
     * never read. On failure the member list is left as it is.
     */
    public void loadOptionalInfo(String orgCode) {
        c_2<Optional> optional = model.queryOrgCertificate(orgCode);
        a_2<Optional> observer = new a_2<Optional>() {
            @Override
            public void a(Optional optional) {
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
        optional.v(observer);
        addDisposable(observer);
    }


    /**
     * On failure only progress is hidden. No warning is shown, and whatever info was shown before
     * stays.
     */
    public void loadOrgBean(String id) {
        c_2<FetchOrgBean> fetchOrgBean = model.fetchOrgInfo(id);

        a_2<FetchOrgBean> observer = new a_2<FetchOrgBean>() {
            @Override
            public void a(FetchOrgBean fetchOrgBean) {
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
        fetchOrgBean.v(observer);
        addDisposable(observer);
    }

    /**
     * This is the only loader in this class that shows progress itself. Both paths hide it again
     * before showing the status or the warning.
     */
    public void loadAdminApplyStatus(String orgId) {
        view.showProgress();
        c_2<ApplyAdminStatusBean> applyAdminStatusBean = model.fetchAdminStatus(orgId);
        a_2<ApplyAdminStatusBean> observer = new a_2<ApplyAdminStatusBean>() {
            @Override
            public void a(ApplyAdminStatusBean applyAdminStatusBean) {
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
        applyAdminStatusBean.v(observer);
        addDisposable(observer);
    }


    public void loadOrgDetails(String id) {
        c_2<OrgDetailsBean> details = model.fetchOrgDetail(id);
        a_2<OrgDetailsBean> observer = new a_2<OrgDetailsBean>() {
            @Override
            public void a(OrgDetailsBean orgDetailsBean) {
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
        details.v(observer);
        addDisposable(observer);
    }

    /**
     * Errors are ignored and the current member list stays unchanged.
     */
    public void loadOrgMembers(String id) {
        c_2<List<OrgMemberListBean>> memberListBeans = model.fetchOrgMembers(id);
        a_2<List<OrgMemberListBean>> observer = new a_2<List<OrgMemberListBean>>() {
            @Override
            public void a(List<OrgMemberListBean> orgMemberListBeans) {
                view.showOrgMembers(orgMemberListBeans);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        };
        memberListBeans.v(observer);
        addDisposable(observer);
    }
}
