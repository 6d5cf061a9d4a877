/*
 * Registers a foreign organization by forwarding legal-representative identity fields, an identity
 * card picture value, the organization name, a country code and a phone number to OrgApi's
 * orgForeignRegister. The result comes back as a Flowable of Optional.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.RegistrationInternationalUnitsContract;

import io.reactivex.rxjava3.core.Flowable;

public class RegistrationInternationalUnitsModel extends BaseModel implements RegistrationInternationalUnitsContract {
    @Override
    public Flowable<Optional> registerInternationalUnit(String token, String companyName, String legalName,
                                                   String legalIdentityType, String legalIdentId,
                                                   String identityNo, String identityCardPic,
                                                   String orgName, String countryCode, String phone) {
        // The ten arguments keep their declaration order, with countryCode immediately before
        // phone. Since legalIdentId and identityNo are both plain strings, swapping them would
        // compile without error. The Optional transformer is composed after the threading one.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .orgForeignRegister(token, companyName, legalName, legalIdentityType, legalIdentId, identityNo, identityCardPic, orgName,
                        countryCode, phone)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
