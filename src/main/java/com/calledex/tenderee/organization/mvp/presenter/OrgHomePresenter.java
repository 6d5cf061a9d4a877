/*
 * Backs an organization home screen. It builds region data from bundled JSON assets and runs the
 * org-level requests (listing, status check, invite check, review message, supplementary info,
 * unit delete) through OrgUnitService. Area data is read synchronously via
 * ViewUtils.parseJsonAsset. Every other method subscribes a subscriber to a model Flowable and
 * registers it with addDisposable. deleteUnit chains into loadOrgList on success, so the list
 * reflects the deletion.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.util.ViewUtils;
import com.calledex.tenderee.organization.bean.AreaListBean;
import com.calledex.tenderee.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.bean.UnitDeleteBean;
import com.calledex.tenderee.organization.mvp.contract.OrgUnitService;
import com.calledex.tenderee.organization.mvp.contract.AreaOrgView;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

public class OrgHomePresenter extends BasePresenter<OrgUnitService, AreaOrgView> {

    public OrgHomePresenter(OrgUnitService model, AreaOrgView view) {
        super(model, view);
    }

    /**
     * Flattens the province, city, area tree from area_china.json into index-aligned lists.
     * cityLists.get(i) holds the cities of province i, and areaBeanList.get(i).get(j) holds the
     * areas of city j in that province. For example, a province at index 0 with cities A and B
     * gives cityLists.get(0) = [A, B] and areaBeanList.get(0) = [A's areas, B's areas]. Each
     * city's areas are copied into a new list.
     */
    public void loadAreaData() {
        List<AreaListBean> areaList = (List<AreaListBean>) ViewUtils.parseJsonAsset(view.getActivity(), "area_china.json",
                new TypeToken<List<AreaListBean>>() {
                }.getType());
        ArrayList<ArrayList<AreaListBean.CityListBean>> cityLists = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areaBeanList = new ArrayList<>();
        // The loop needs a non-null list from the asset parse. An empty list yields empty outer
        // lists.
        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<AreaListBean.CityListBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>> provinceAreas = new ArrayList<>();
            //该省的城市列表（第二级）
            for (int j = 0; j < areaList.get(i).getCityList().size(); j++) {
                cityList.add(areaList.get(i).getCityList().get(j));
                //该城市的所有地区列表
                ArrayList<AreaListBean.CityListBean.AreaBean> cityAreas = new ArrayList<>();
                cityAreas.addAll(areaList.get(i).getCityList().get(j).getAreaList());
                provinceAreas.add(cityAreas);
            }
            cityLists.add(cityList);
            areaBeanList.add(provinceAreas);
        }
        view.showAreaData(areaList, cityLists, areaBeanList);
    }

    /**
     * bean is handed back to the view together with the invite status, so the view knows which
     * organization the result is for.
     */
    public void inviteIntoOrg(OrgDetailsBean bean) {
        view.showProgress();
        Flowable<InviteIntoOrgStatusBean> inviteIntoOrgStatusBean = model.checkInviteStatus(bean);
        DisposableSubscriber<InviteIntoOrgStatusBean> observer = new DisposableSubscriber<InviteIntoOrgStatusBean>() {
            @Override
            public void onNext(InviteIntoOrgStatusBean inviteIntoOrgStatusBean) {
                view.hideProgress();
                view.showInviteStatus(inviteIntoOrgStatusBean, bean);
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
        inviteIntoOrgStatusBean.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Returns the out-of-China region list parsed from area_outChina.json directly, with no
     * flattening and no view call.
     */
    public List<AreaListBean> loadOutChinaAreas() {
        return (List<AreaListBean>) ViewUtils.parseJsonAsset(view.getActivity(), "area_outChina.json",
                new TypeToken<List<AreaListBean>>() {
                }.getType());
    }

    /**
     * Errors go to showNetworkError, not to the warning used elsewhere in this presenter.
     */
    public void loadOrgList() {
        Flowable<List<OrgDetailsBean>> listObservable = model.fetchAllOrgs();
        DisposableSubscriber<List<OrgDetailsBean>> observer = new DisposableSubscriber<List<OrgDetailsBean>>() {
            @Override
            public void onNext(List<OrgDetailsBean> list) {
                view.showOrgs(list);
            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        listObservable.subscribeWith(observer);
        addDisposable(observer);
    }

    public void checkOrgStatus(OrgDetailsBean bean) {
        view.showProgress();
        // Only bean.orgCode is sent. The bean itself is passed back to the view along with the
        // status.
        Flowable<StatusBean> fetchOrgStatusBean = model.fetchOrgStatus(bean.orgCode);
        DisposableSubscriber<StatusBean> observer = new DisposableSubscriber<StatusBean>() {
            @Override
            public void onNext(StatusBean statusBean) {
                view.hideProgress();
                view.showOrgStatus(bean, statusBean);
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {
            }
        };
        fetchOrgStatusBean.subscribeWith(observer);
        addDisposable(observer);
    }

    public void sendReviewMessage(String socialCode) {
        // Calls the model's rejectOrg with the social code and on success shows a fixed message.
        // Progress is not touched.
        Flowable<Optional> reject = model.rejectOrg(socialCode);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.showWarning("已向管理员发送审核消息");
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
            }

            @Override
            public void onComplete() {
            }
        };
        reject.subscribeWith(observer);
        addDisposable(observer);
    }

    public void supplementInfo(String orgCode, OrgDetailsBean bean) {
        // Sends orgCode together with the bean's orgId to the model's approveOrg. It hides
        // progress on both paths but does not show it.
        Flowable<Optional> approve = model.approveOrg(orgCode, bean.orgId);
        DisposableSubscriber<Optional> observer = new DisposableSubscriber<Optional>() {
            @Override
            public void onNext(Optional optional) {
                view.hideProgress();
                view.showWarning("信息补录成功");
            }

            @Override
            public void onError(Throwable e) {
                view.showWarning(ErrorMessageHelper.getErrorMessage(e));
                view.hideProgress();
            }

            @Override
            public void onComplete() {
            }
        };
        approve.subscribeWith(observer);
        addDisposable(observer);
    }

    public void deleteUnit(String id) {
        view.showProgress();
        Flowable<UnitDeleteBean> unitDeleteBean = model.deleteUnit(id);
        DisposableSubscriber<UnitDeleteBean> observer = new DisposableSubscriber<UnitDeleteBean>() {
            @Override
            public void onNext(UnitDeleteBean unitDeleteBean) {
                view.hideProgress();
                // Status "01" is treated as success, and after the message the org list is fetched
                // again. Any other status shows the server-supplied message.
                if ("01".equals(unitDeleteBean.status)) {
                    view.showWarning("删除成功");
                    loadOrgList();
                } else {
                    view.showWarning(unitDeleteBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed delete only hides progress and shows no message.
                view.hideProgress();
            }

            @Override
            public void onComplete() {
            }
        };
        unitDeleteBean.subscribeWith(observer);
        addDisposable(observer);
    }
}
