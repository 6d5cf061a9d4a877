package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.organization.bean.AreaListBean;
import com.calledex.tenderee.organization.bean.CheckOrgRegisterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * showAreas uses the same nested layout as AreaOrgView. cityLists.get(i) belongs to
 * provinceList.get(i), and areaLists.get(i).get(j) holds the areas of that province's j-th city.
 * showCheckResult also receives the orgCode the check was made for.
 */
public interface OrgRegisterResultView extends ContentView {

    /**
     * Displays area information for organization registration.
     * @param provinceList List of provinces
     * @param cityLists Nested list of cities organized by province
     * @param areaLists Nested list of areas organized by city and province
     */
    void showAreaList(List<AreaListBean> provinceList, ArrayList<ArrayList<AreaListBean.CityListBean>> cityLists,
                   ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areaLists);

    /**
     * Shows the registration result.
     */
    void showRegisterResult(String orgCode, String orgName);

    /**
     * Shows the result of the license upload.
     * @param uploadFileResultBean The result of the license upload operation
     */
    void showLicenseUpload(UploadFileResultBean uploadFileResultBean);

    /**
     * Displays an error message when the registration process fails.
     * @param errorMessage The error message to be displayed to the user
     */
    void showRegisterError(String errorMessage);

    /**
     * Clears the registration form.
     */
    void clearRegisterForm();

    /**
     * Shows the registration check result.
     */
    void showCheckResult(CheckOrgRegisterBean checkResult, String orgCode);

}
