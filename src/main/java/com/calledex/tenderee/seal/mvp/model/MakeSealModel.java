/*
 * Implements SealTypeApi with seven request builders over SealApi. They cover seal image
 * recognition, adding organization and personal seals, reading three seal-type lists, and reading
 * member powers for a department. Every chain composes ioToMainTransformer first. Methods
 * returning Flowable<Optional> then use httpResultOptionalTransformer; the rest use
 * httpResultDataTransformer and emit typed beans. No state is held between calls.
 */
package com.calledex.tenderee.seal.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.seal.api.SealApi;
import com.calledex.tenderee.seal.api2.SealTypeApi;
import com.calledex.tenderee.seal.bean.OrgMemberPowersBean;
import com.calledex.tenderee.seal.bean.SealOCRBean;
import com.calledex.tenderee.seal.bean.SealTypeEnumBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class MakeSealModel extends BaseModel implements SealTypeApi {
    /**
     * imgType, imgKey and image go to ocrSealImage in that order, and the emitted SealOCRBean is
     * the unwrapped response data.
     */
    @Override
    public Flowable<SealOCRBean> recognizeSealOcr(String imgType, String imgKey, String image) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .ocrSealImage(imgType, imgKey, image)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * The four operator strings reach addOrgSeal in declared order. Because all of them are
     * Strings, swapping two arguments would compile and quietly send wrong values.
     */
    @Override
    public Flowable<Optional> submitOrgPower(String operator,
                                        String operatorIdCard,
                                        String operatorMobile,
                                        String sealIdxStr) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .addOrgSeal(operator, operatorIdCard, operatorMobile, sealIdxStr)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * This method reads scanPersonSealTypes, listAllSealTypes reads listPersonSealTypes, and
     * getSealTypeOptions reads listOrgSealTypes. All three emit List<SealTypeEnumBean>, so the
     * endpoint is the only thing that tells them apart.
     */
    @Override
    public Flowable<List<SealTypeEnumBean>> listSealTypes() {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .scanPersonSealTypes()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<List<SealTypeEnumBean>> listAllSealTypes() {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listPersonSealTypes()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Sends deptId to getOrgMemberPowers and emits the unwrapped OrgMemberPowersBean.
     */
    @Override
    public Flowable<OrgMemberPowersBean> getOrgMemberPowers(String deptId, int isSearchChild) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getOrgMemberPowers(deptId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<List<SealTypeEnumBean>> getSealTypeOptions() {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listOrgSealTypes()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Forwards the three strings to addPersonSeal and emits an Optional.
     * SignatureModel.querySealOperation builds exactly the same request.
     */
    @Override
    public Flowable<Optional> querySealStatus(String orderItems, String signImageAnchor, String enableStatus) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .addPersonSeal(orderItems, signImageAnchor, enableStatus)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
