/*
 * Provides two OrgApi requests: fetchOrgDetails returns the OrgDetailsBean for a token, and
 * queryOrgStatus calls uploadOrgFileAI and returns an Optional. Both compose the threading
 * transformer before their result transformer.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.mvp.contract.OrgDetailsService;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 查询企业详情
 *
 */

public class UnitManagerModel extends BaseModel implements OrgDetailsService {


    @Override
    public Flowable<OrgDetailsBean> fetchOrgDetails(String token, String companyCode) {
        // The request carries the token alone, and the data transformer yields the OrgDetailsBean
        // directly.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetailInfoByOrgId(token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<Optional> queryOrgStatus(String token, String companyCode) {
        // The token goes first and companyCode third, with null in the other four slots. For
        // example, queryOrgStatus("t", "C1") calls uploadOrgFileAI("t", null, "C1", null, null,
        // null).
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .uploadOrgFileAI(token, null,companyCode, null, null, null)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
