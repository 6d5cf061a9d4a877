/*
 * Fetches one page of task records for the examine-record list from OrgApi.listTask.
 */
package com.calledex.tenderee.organization.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.organization.api.OrgApi;
import com.calledex.tenderee.organization.bean.TaskListBean;
import com.calledex.tenderee.organization.mvp.contract.TaskPageService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class ExamineRecordModel extends BaseModel implements TaskPageService {

    @Override
    public Flowable<HttpResult<List<TaskListBean>>> fetchTaskListPage(String userId, String name, String token, String orgName, int pageNum, int pageSize) {
        // The request carries pageNum, pageSize, the fixed "01" and name, in that order. No data
        // transformer follows ioToMainTransformer, so callers receive the whole HttpResult
        // wrapper, matching the declared return type, rather than just the list.
        return ZZHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .listTask(pageNum, pageSize, "01", name)
                .compose(RxTransformers.ioToMainTransformer());
    }

}
