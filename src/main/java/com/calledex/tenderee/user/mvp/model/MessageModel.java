/*
 * Message-centre model. loadMessages fetches a page of MessageBean items via listMessages,
 * markMessageRead sends an id to markMessageRead, and clearMessages calls markAllMessagesRead. All
 * three use the ZZHttpClient singleton and compose ioToMainTransformer before the result
 * transformer. The two write calls yield an Optional.
 */
package com.calledex.tenderee.user.mvp.model;

import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.user.api.UserApi;
import com.calledex.tenderee.user.contract.MessageModelApi;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public class MessageModel extends BaseModel implements MessageModelApi {
    /**
     * page and size are passed straight to listMessages without any range check here, so zero or
     * negative values reach the request unchanged.
     */
    @Override
    public Flowable<List<MessageBean>> loadMessages(int page,int size){
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .listMessages(page,size)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer());
    }

    @Override
    public Flowable<Optional> markMessageRead(String id, String msgType) {
        return ZZHttpClient
                .getInstance()
                .getApiService(UserApi.class)
                .markMessageRead(id)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }

    @Override
    public Flowable<Optional> clearMessages() {
        return ZZHttpClient
                .getInstance()
                .getApiService(UserApi.class)
                .markAllMessagesRead()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
