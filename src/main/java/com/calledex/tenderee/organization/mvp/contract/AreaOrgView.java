package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.organization.bean.AreaListBean;
import com.calledex.tenderee.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.tenderee.organization.bean.StatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * showAreas takes three parallel structures. cityLists holds one list per province, and areaLists
 * holds one list per city within each province, so their indices must line up with provinceList.
 * For example, areaLists.get(0).get(2) holds the areas of the third city of the first province.
 */
public interface AreaOrgView extends ContentView {

    /**
     * Shows the areas data for organization selection
     *
     * @param provinceList   List of provinces
     * @param cityLists      List of city lists per province
     * @param areaLists      List of area lists per city
     */
    void showAreaData(List<AreaListBean> provinceList,
                   ArrayList<ArrayList<AreaListBean.CityListBean>> cityLists,
                   ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areaLists);

    /**
     * Shows organization details list
     *
     * @param orgDetails List of organization details
     */
    void showOrgs(List<OrgDetailsBean> orgDetails);

    /**
     * Shows organization status
     *
     * @param org     The organization details
     * @param status  The organization status
     */
    void showOrgStatus(OrgDetailsBean org, StatusBean status);

    /**
     * Shows invite status
     *
     * @param inviteStatus The invite status
     * @param org          The organization details
     */
    void showInviteStatus(InviteIntoOrgStatusBean inviteStatus, OrgDetailsBean org);

}
