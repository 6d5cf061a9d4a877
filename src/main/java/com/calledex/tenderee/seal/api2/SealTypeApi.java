package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.seal.bean.OrgMemberPowersBean;
import com.calledex.tenderee.seal.bean.SealOCRBean;
import com.calledex.tenderee.seal.bean.SealTypeEnumBean;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;

/**
 * 印章类型
 */
public interface SealTypeApi extends ConfirmListener {
    c_2<List<SealTypeEnumBean>> listSealTypes();

    /**
     * listSealTypes, listAllSealTypes and getSealTypeOptions all return List<SealTypeEnumBean>, so
     * the return type alone does not tell them apart.
     */
    c_2<List<SealTypeEnumBean>> listAllSealTypes();

    c_2<Optional> submitOrgPower(String orgId, String sealType, String optionName, String belongOrgId);


    c_2<OrgMemberPowersBean> getOrgMemberPowers(String orgMemberId, int permission);

    c_2<List<SealTypeEnumBean>> getSealTypeOptions();


    /**
     * Same argument shape as SealOperateApi.querySealOperation.
     */
    c_2<Optional> querySealStatus(String orgId, String sealId, String operation);

    c_2<SealOCRBean> recognizeSealOcr(String urlSeal, String apiKey, String sealName);


}
