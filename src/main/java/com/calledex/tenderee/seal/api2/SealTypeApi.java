/*
 * Declares reactive calls for seal types, organization powers, seal status and seal OCR. Three
 * calls emit SealTypeEnumBean lists. Others submit an organization power, read a member's powers,
 * query a seal's status, and run recognition on a seal image.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.seal.bean.OrgMemberPowersBean;
import com.calledex.tenderee.seal.bean.SealOCRBean;
import com.calledex.tenderee.seal.bean.SealTypeEnumBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 印章类型
 */
public interface SealTypeApi extends ConfirmListener {
    Flowable<List<SealTypeEnumBean>> listSealTypes();

    Flowable<List<SealTypeEnumBean>> listAllSealTypes();

    Flowable<Optional> submitOrgPower(String orgId, String sealType, String optionName, String belongOrgId);


    /**
     * The permission argument is an int, and the result is an OrgMemberPowersBean holding a power
     * value and a message.
     */
    Flowable<OrgMemberPowersBean> getOrgMemberPowers(String orgMemberId, int permission);

    Flowable<List<SealTypeEnumBean>> getSealTypeOptions();


    /**
     * Its parameter list matches SealOperateApi.querySealOperation.
     */
    Flowable<Optional> querySealStatus(String orgId, String sealId, String operation);

    /**
     * Emits a SealOCRBean carrying a status string and tips for the given seal image URL and name.
     */
    Flowable<SealOCRBean> recognizeSealOcr(String urlSeal, String apiKey, String sealName);


}
