package com.calledex.tenderee.my.ui.fragment.mvp.model;

import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.mvp.model.BaseModel;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.my.ui.fragment.api.UserApi;
import com.calledex.tenderee.my.ui.fragment.contract.UploadLogModel2;

import io.reactivex.rxjava3.core.c_2;

import okhttp3.b0;
import okhttp3.c0;
import okhttp3.g0;

public class UploadLogModel extends BaseModel implements UploadLogModel2 {
    @Override
    public c_2<Optional> uploadLog(c0.b_2 files) {
        // Rebuilt on every call. The text "android" is sent with the "multipart/form-data" type
        // string, alongside the files.
        g0 usage = g0.create(b0.d("multipart/form-data"), "android");
        // usage comes before files in uploadAppLog's argument list.
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .uploadAppLog(usage, files)
                .d(RxTransformers.ioToMainTransformer())
                .d(RxTransformers.httpResultOptionalTransformer());
    }
}
