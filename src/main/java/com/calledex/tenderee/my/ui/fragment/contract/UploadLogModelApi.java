/*
 * Declares one request that sends a single OkHttp MultipartBody.Part and emits an Optional through
 * a Flowable.
 */
package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.http.response.Optional;

import com.calledex.tenderee.common.view.ConfirmListener;
import io.reactivex.rxjava3.core.Flowable;
import okhttp3.MultipartBody;

public interface UploadLogModelApi extends ConfirmListener {
    Flowable<Optional> uploadLog(MultipartBody.Part files);
}
