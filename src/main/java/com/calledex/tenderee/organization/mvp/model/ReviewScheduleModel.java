/*
 * Loads the organization info tied to a token: fetchOrgInfoById calls OrgApi.fetchOrgInfo and
 * returns the unwrapped FetchOrgBean as a Flowable. The model holds no state.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.OrgInfoService;

import io.reactivex.rxjava3.core.Flowable;

public class ReviewScheduleModel extends BaseModel implements OrgInfoService {


    @Override
    public Flowable<FetchOrgBean> fetchOrgInfoById(String token) {
        // The token is the only request value, and the data transformer hands back the bean
        // itself.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .fetchOrgInfo(token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
