/*
 * Handles pending tasks: auditing one by id, checking issue status through getBalanceStatus, and
 * paging the task list. Each method issues one OrgApi request with the same threading transformer.
 * submitCaApply returns an Optional, while the other two unwrap their data into a CheckIssueCaBean
 * and a list of TaskListBean.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.TaskListBean;
import com.calledex.tenderee.organization.mvp.contract.TaskCaService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class WaitTaskModel extends BaseModel implements TaskCaService {


    @Override
    public Flowable<Optional> submitCaApply(String token, String waitTaskId) {
        // Sends token and waitTaskId to auditTask in that order.
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .auditTask(token, waitTaskId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public Flowable<CheckIssueCaBean> checkIssueCa(String token) {
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .getBalanceStatus(token)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());

    }

    @Override
    public Flowable<List<TaskListBean>> fetchTaskPage(String waitTaskId,int size ,int page) {
        // The endpoint's argument order differs from this method's: size and page come first, then
        // a fixed "00", then waitTaskId. So fetchTaskPage("w1", 20, 3) calls listTask(20, 3, "00",
        // "w1").
        return ZZHttpClient.getInstance().getApiService(OrgApi.class)
                .listTask(size, page, "00", waitTaskId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
