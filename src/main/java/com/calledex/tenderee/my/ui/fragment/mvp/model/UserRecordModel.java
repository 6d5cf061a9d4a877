/*
 * Implements UserRecordModelApi with two UserApi requests made through the ZZHttpClient instance.
 * One fetches the filter conditions for a type, and the other fetches one page of records. Both
 * compose ioToMainTransformer and then httpResultDataTransformer, so they emit typed results
 * instead of an Optional.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.bean.PagingBean;
import com.calledex.tenderee.common.bean.RecordDetailBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.UserRecordModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class UserRecordModel extends BaseModel
        implements UserRecordModelApi {

    /**
     * Passes type to getFilterConditions and emits the response as a List<FilterConditionBean>.
     * Note that type is a String here but an int in getRecords.
     */
    @Override
    public Flowable<List<FilterConditionBean>> getFilterConditions(String type) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getFilterConditions(type)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    /**
     * Returns a PagingBean of RecordDetailBean for the requested page. The six filterN and
     * filterNValue pairs are forwarded in interleaved order, each name followed by its value.
     */
    @Override
    public Flowable<PagingBean<RecordDetailBean>> getRecords(int type, int pageIndex, int pageSize,
                                                        String operationType, String filter1, String filter1Value, String filter2,
                                                        String filter2Value, String filter3, String filter3Value, String filter4,
                                                        String filter4Value, String filter5, String filter5Value, String filter6,
                                                        String filter6Value
    ) {
        // All sixteen arguments go to listOperationLogs positionally and unchanged. For example,
        // getRecords(1, 2, 20, ...) sends type 1, pageIndex 2 and pageSize 20 in those slots.
        // Because of this, any change to either parameter list must keep the two orders aligned.
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .listOperationLogs(
                        type, pageIndex, pageSize, operationType, filter1, filter1Value
                        , filter2, filter2Value, filter3, filter3Value,
                        filter4, filter4Value, filter5, filter5Value, filter6, filter6Value)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }
}
