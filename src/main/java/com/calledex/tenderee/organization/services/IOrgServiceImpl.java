/*
 * Provides organization details to other modules as the IOrgService registered with ARouter at
 * /org/service. getOrgDetails builds the OrgApi request through the shared HTTP client, then
 * applies the common thread transformer followed by the one that pulls out the result's data.
 */
package com.calledex.tenderee.organization.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.services.IOrgService;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;

import io.reactivex.rxjava3.core.Flowable;

@Route(name = "单位信息服务", path = "/org/service")
public class IOrgServiceImpl implements IOrgService {

    /**
     * There is nothing to prepare here, because the service keeps no state.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Flowable<OrgDetailsBean> getOrgDetails(String orgId) {
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetailInfoByOrgId(orgId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
