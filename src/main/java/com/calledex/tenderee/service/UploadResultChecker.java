/*
 * Guards a batch upload by comparing the number of results the server returned with the number of
 * parts sent. Equal counts pass the list through unchanged; any other count becomes an
 * ApiException error with code -1.
 */
package com.calledex.tenderee.service;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.http.response.ApiException;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

class UploadResultChecker implements Function<List<UploadFileResultBean>, Flowable<List<UploadFileResultBean>>> {
    final ArrayList parts;
    final Flowable source;

    UploadResultChecker(IPublicServiceImpl iPublicService, ArrayList parts, Flowable source) {
        this.parts  = parts;
        this.source = source;
    }

    @Override
    public Flowable<List<UploadFileResultBean>> apply(List<UploadFileResultBean> beans) throws Throwable {
        // For example, with two parts sent, a single result emits the error.
        return beans.size() ==  parts.size() ? Flowable.just(beans) :
                Flowable.error(new ApiException("-1", "文件上传失败"));
    }
}
