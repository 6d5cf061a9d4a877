/*
 * Drives the organization registration screen: it loads an area tree from a bundled JSON asset and
 * runs four remote calls. These are a license upload through the injected publicService, and a
 * pre-check, an OCR-based submit and a sync through the model. Each call builds a BaseObserver
 * whose callbacks turn the result into view calls, subscribes it to the returned Flowable, and
 * then passes it to addDisposable from BasePresenter. The presenter keeps no state of its own
 * beyond the model, the view and publicService, and every error message is built by
 * ErrorMessageHelper.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.util.ViewUtils;
import com.calledex.tenderee.organization.bean.AreaListBean;
import com.calledex.tenderee.organization.bean.CheckOrgRegisterBean;
import com.calledex.tenderee.organization.bean.OCROrgRegisterBean;
import com.calledex.tenderee.organization.mvp.contract.OrgRegisterResultView;
import com.calledex.tenderee.organization.mvp.contract.OrgRegisterService;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Flowable;

import net.rx.observers.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class OrgRegisterPresenter extends BasePresenter<OrgRegisterService, OrgRegisterResultView> {
    /**
     * ARouter fills this in the constructor's inject call, and uploadFile dereferences it, so
     * until that call runs it is null.
     */
    @Autowired
    IPublicService publicService;

    public OrgRegisterPresenter(OrgRegisterService model, OrgRegisterResultView view) {
        super(model, view);
        // Populates the @Autowired publicService field; without this step uploadFile would throw
        // NullPointerException.
        ARouter.getInstance().inject(this);
    }

    /**
     * Uploads the file at licensePath and passes the result bean to showLicenseUpload. Nothing
     * here shows progress, and only the error path hides it and shows a toast.
     */
    public void uploadFile(String licensePath) {
        Flowable<UploadFileResultBean> uploadCall = publicService.uploadFile(licensePath);
        BaseObserver<UploadFileResultBean> subscriber = new BaseObserver<UploadFileResultBean>() {
            @Override
            public void onSuccess(UploadFileResultBean data) {
                view.showLicenseUpload(data);
            }

            @Override
            public void onError(Throwable error) {
                // Progress is hidden before the message, converted from the throwable by
                // ErrorMessageHelper, appears as a toast.
                view.hideProgress();
                view.showToast(ErrorMessageHelper.getMessage(error));
            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeWith returns the same observer, which is then passed to addDisposable from
        // BasePresenter; each request method in this class follows the same order.
        uploadCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    /**
     * Sends the eight registration fields to the model's check call in the order received. tag is
     * not sent: it is captured final and echoed to showCheckResult, so the caller can tell which
     * check a result belongs to.
     */
    public void checkOrgRegister(String licenseNum, String orgName, String legalName, String legalIdCard, String legalMobile, String authUserName, String authUserCard, String authUserPhone, final String tag) {
        // Progress is shown before the request and hidden in both onSuccess and onError.
        view.showProgress();
        Flowable<CheckOrgRegisterBean> checkRegisterCall = model.checkOrgRegister(licenseNum, orgName, legalName, legalIdCard, legalMobile, authUserName, authUserCard, authUserPhone);
        BaseObserver<CheckOrgRegisterBean> subscriber = new BaseObserver<CheckOrgRegisterBean>() {
            @Override
            public void onSuccess(CheckOrgRegisterBean data) {
                view.hideProgress();
                view.showCheckResult(data, tag);
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
                // Check failures go to showWarning, not to a toast as in uploadFile.
                view.showWarning(ErrorMessageHelper.getMessage(error));
            }

            @Override
            public void onComplete() {

            }
        };
        checkRegisterCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    /**
     * Reads area_china.json synchronously on the calling thread and reshapes it into three
     * index-aligned lists. areaList.get(i) is a top-level entry, cityLists.get(i) holds its
     * cities, and areaLists.get(i).get(j) holds the areas of city j. For example, two entries with
     * 3 and 1 cities give cityLists of sizes 3 and 1, and areaLists with 3 and 1 inner lists.
     */
    public void loadAreaList() {
        // The anonymous TypeToken subclass keeps the generic List<AreaListBean> type, so Gson
        // builds AreaListBean objects rather than maps.
        List<AreaListBean> areaList = ViewUtils.parseAssetJson(view.getActivity(), "area_china.json", new TypeToken<List<AreaListBean>>() {
        }.getType());
        ArrayList<ArrayList<AreaListBean.CityListBean>> cityLists = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> areaLists = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<AreaListBean.CityListBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>> cityAreas = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).getCityList().size(); j++) {
                cityList.add(areaList.get(i).getCityList().get(j));
                ArrayList<AreaListBean.CityListBean.AreaBean> areaBeans = new ArrayList<>();
                // addAll copies the area references into a fresh ArrayList; the containers are
                // new, but the beans are shared with areaList.
                areaBeans.addAll(areaList.get(i).getCityList().get(j).getAreaList());
                cityAreas.add(areaBeans);
            }
            cityLists.add(cityList);
            areaLists.add(cityAreas);
        }

        // All three levels go to the view together; their indexes must stay aligned, so any
        // filtering has to be applied to every level in step.
        view.showAreaList(areaList, cityLists, areaLists);
    }

    /**
     * Submits the OCR-read registration fields. orgUniformCode is captured so that onSuccess can
     * report it together with the message from the response header. Nothing here shows progress,
     * but both callbacks hide it.
     */
    public void submitOcrRegister(String mobile, String name, String createId, String createName, final String orgUniformCode, final String orgName, final String orgAddress, final String legalName, final String legalIDCard) {
        Flowable<Optional> submitCall = model.submitOrgRegister(mobile, name, createId, createName, orgUniformCode, orgName, orgAddress, legalName, legalIDCard);
        BaseObserver<Optional> subscriber = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.hideProgress();
                view.showRegisterResult(orgUniformCode, data.getHeader().msg);
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
                // An ApiException may carry a payload. When that payload is an OCROrgRegisterBean
                // with manualServiceStatus "01", its own message goes to showRegisterError and the
                // method returns before any toast. Every other failure, including an ApiException
                // with no payload or another payload type, ends in a toast.
                if (error instanceof ApiException) {
                    Object data = ((ApiException) error).getData();
                    if (data instanceof OCROrgRegisterBean) {
                        OCROrgRegisterBean orgRegisterBean = (OCROrgRegisterBean) data;
                        if ("01".equals(orgRegisterBean.manualServiceStatus)) {//人工介入
                            view.showRegisterError(orgRegisterBean.message);
                            return;
                        }
                    }
                    view.showToast(ErrorMessageHelper.getMessage(error));
                } else {
                    view.showToast(ErrorMessageHelper.getMessage(error));
                }
            }

            @Override
            public void onComplete() {

            }
        };
        submitCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    /**
     * Shows a status message, then calls the model's verifyOrgCode with the organization name.
     * Success clears the register form and failure shows a warning. The response body is never
     * read.
     */
    public void syncOrg(String orgName) {
        view.showMessage("正在同步");
        Flowable<Optional> submitCall = model.verifyOrgCode(orgName);
        BaseObserver<Optional> subscriber = new BaseObserver<Optional>() {

            @Override
            public void onSuccess(Optional data) {
                view.clearRegisterForm();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
                view.showWarning(ErrorMessageHelper.getMessage(error));
            }

            @Override
            public void onComplete() {

            }
        };
        submitCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }
}
