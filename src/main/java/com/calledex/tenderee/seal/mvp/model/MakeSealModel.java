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

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

/**
 * Supports seal creation: OCR of a seal image, personal and org seal type lists, member powers,
 * and seal submission.
 */
public class MakeSealModel extends BaseModel implements SealTypeApi {
    /**
     * imgType, imgKey and image go to ocrSealImage in this order. All three are strings, so the
     * compiler will not catch a mix-up.
     */
    @Override
    public c_2<SealOCRBean> recognizeSealOcr(String imgType, String imgKey, String image) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .ocrSealImage(imgType, imgKey, image)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * The four strings reach addOrgSeal by position, so the same ordering caution applies. The
     * result uses the Optional transformer, as every Optional-returning call here does.
     */
    @Override
    public c_2<Optional> submitOrgPower(String operator,
                                        String operatorIdCard,
                                        String operatorMobile,
                                        String sealIdxStr) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .addOrgSeal(operator, operatorIdCard, operatorMobile, sealIdxStr)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }

    /**
     * This method and listAllSealTypes return the same bean list but call different endpoints,
     * scanPersonSealTypes and listPersonSealTypes.
     */
    @Override
    public c_2<List<SealTypeEnumBean>> listSealTypes() {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .scanPersonSealTypes()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<List<SealTypeEnumBean>> listAllSealTypes() {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listPersonSealTypes()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<OrgMemberPowersBean> getOrgMemberPowers(String deptId, int isSearchChild) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .getOrgMemberPowers(deptId)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Lists org seal types, unlike the two personal type lists above.
     */
    @Override
    public c_2<List<SealTypeEnumBean>> getSealTypeOptions() {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .listOrgSealTypes()
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public c_2<Optional> querySealStatus(String orderItems, String signImageAnchor, String enableStatus) {
        return ZZHttpClient.getInstance()
                .getApiService(SealApi.class)
                .addPersonSeal(orderItems, signImageAnchor, enableStatus)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }
}
