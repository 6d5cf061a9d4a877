/*
 * Fetches a user's security status for a CA org type and returns it as a UserSecurityStatusBean on
 * the main thread, with the HttpResult payload unwrapped.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.api.CertService;
import com.calledex.tenderee.cert.bean.UserSecurityStatusBean;
import com.calledex.tenderee.cert.service.UserSecurityStatusModel;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class PasswordManagerModel extends BaseModel implements UserSecurityStatusModel {
    /**
     * The four Strings go to checkUserSecurityStatus in the order received: userId, orgId,
     * userType, caOrgType.
     */
    @Override
    public Flowable<UserSecurityStatusBean> getUserSecurityStatus(String userId, String orgId, String userType, String caOrgType) {
        return ZZHttpClient
                .getInstance()
                .getApiService(CertService.class)
                .checkUserSecurityStatus(userId, orgId, userType, caOrgType)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
