/*
 * Implements UploadLogModelApi by sending a multipart request through UserApi.uploadAppLog, which
 * pairs the caller's file part with a fixed text part.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.UploadLogModelApi;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadLogModel extends BaseModel implements UploadLogModelApi {
    @Override
    public Flowable<Optional> uploadLog(MultipartBody.Part files) {
        // Builds a new RequestBody on every call, holding the text "android" with media type
        // multipart/form-data; it is sent as uploadAppLog's first argument.
        RequestBody usage = RequestBody.create(MediaType.parse("multipart/form-data"), "android");
        // The caller's part goes second and unchanged, and the response is composed to emit an
        // Optional.
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .uploadAppLog(usage, files)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultOptionalTransformer());
    }
}
