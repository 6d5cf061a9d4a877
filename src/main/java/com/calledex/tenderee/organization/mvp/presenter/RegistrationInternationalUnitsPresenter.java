/*
 * Supports registering a unit located outside China. It loads a foreign area list from a bundled
 * JSON asset, uploads supporting files through the injected publicService, and submits the
 * registration fields through the contract model. The three methods are independent: none reads
 * state left by another, and each reports straight to the AreaUploadView.
 */
package com.calledex.tenderee.organization.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.error.ErrorMessageHelper;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.util.AssetJsonUtils;
import com.calledex.tenderee.organization.bean.AreaListBean;
import com.calledex.tenderee.organization.mvp.contract.AreaUploadView;
import com.calledex.tenderee.organization.mvp.contract.RegistrationInternationalUnitsContract;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Flowable;

import net.rx.observers.base.BaseObserver;

import java.util.List;

public class RegistrationInternationalUnitsPresenter extends BasePresenter<RegistrationInternationalUnitsContract, AreaUploadView> {
    @Autowired
    IPublicService publicService;

    public RegistrationInternationalUnitsPresenter(RegistrationInternationalUnitsContract model, AreaUploadView view) {
        super(model, view);
        // ARouter fills publicService here; uploadFiles needs it.
        ARouter.getInstance().inject(this);
    }

    /**
     * Parses area_outChina.json on the calling thread, using a TypeToken to keep the
     * List<AreaListBean> element type. The list is passed on unchanged, with no split into city
     * and area levels as loadAreaList does in OrgRegisterPresenter.
     */
    public void loadOutChinaAreas() {
        List<AreaListBean> foreignAreas = AssetJsonUtils.loadJsonFromAssets(view.getActivity(), "area_outChina.json", new TypeToken<List<AreaListBean>>() {
        }.getType());
        view.showAreaData(foreignAreas);
    }

    /**
     * Forwards the ten values in order to the model. Success hides progress and clears the view's
     * area upload state; failure hides progress and shows a warning.
     */
    public void registerInternationalUnit(String orgName, String areaCode, String orgAddress, String mobile, String legalPersonName, String legalPersonPhone, String idCardType, String idCard, String authorization, String authorizationId) {
        Flowable<Optional> registerCall = model.registerInternationalUnit(orgName, areaCode, orgAddress, mobile, legalPersonName, legalPersonPhone, idCardType, idCard, authorization, authorizationId);
        BaseObserver<Optional> subscriber = new BaseObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.hideProgress();
                view.clearAreaUpload();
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
        registerCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    /**
     * Accepts any number of paths, including none, and uploads them in a single call. Progress is
     * shown first. The error path hides it, while the success path only passes the result list to
     * showAreaUploads.
     */
    public void uploadFiles(String... paths) {
        view.showProgress();
        Flowable<List<UploadFileResultBean>> uploadCall = publicService.uploadFiles(paths);
        BaseObserver<List<UploadFileResultBean>> subscriber = new BaseObserver<List<UploadFileResultBean>>() {
            @Override
            public void onSuccess(List<UploadFileResultBean> data) {
                view.showAreaUploads(data);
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
        uploadCall.subscribeWith(subscriber);
        addDisposable(subscriber);
    }
}
