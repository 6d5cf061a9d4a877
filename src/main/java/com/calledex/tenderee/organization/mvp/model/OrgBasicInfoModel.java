/*
 * Loads an organization's basic information as a FetchOrgBean for the screen that shows it.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.FetchOrgService;

import io.reactivex.rxjava3.core.Flowable;

public class OrgBasicInfoModel extends BaseModel implements FetchOrgService {

    @Override
    public Flowable<FetchOrgBean> fetchOrg(String token) {
        // Sends token to OrgApi.fetchOrgInfo, the endpoint that OrgDetailsModel.fetchOrgInfo calls
        // with an organization id, and unwraps the HttpResult to the bean.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .fetchOrgInfo(token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

}
