package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for registering a unit outside the mainland. The ten values go to
 * ctepapp/orgInfo/orgForeignRegister in its field order: registerType, orgName, orgCode,
 * legalRealName, legalIdNumber, the other, company and legal file ids, orgType, areaCode.
 */
public interface RegistrationInternationalUnitsContract extends ConfirmListener {

    Flowable<Optional> registerInternationalUnit(String registerType, String orgName, String orgCode,
                                                 String legalRealName, String legalIdNumber,
                                                 String fileRelationIdOtherInfo, String fileRelationIdCompanyInfo,
                                                 String fileRelationIdLegalInfo, String orgType, String areaCode);
}
