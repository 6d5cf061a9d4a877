package com.calledex.tenderee.service;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.http.response.ApiException;

import d.a.k.b.d_2;

import io.reactivex.rxjava3.core.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the upload through only when the server returned exactly one result per part sent. Any
 * other count becomes an ApiException with code "-1".
 */
class UploadResultChecker implements d_2<List<UploadFileResultBean>, c_2<List<UploadFileResultBean>>> {
    final ArrayList parts;
    final c_2 source;

    UploadResultChecker(IPublicServiceImpl iPublicService, ArrayList parts, c_2 source) {
        this.parts  = parts;
        this.source = source;
    }

    @Override
    public c_2<List<UploadFileResultBean>> apply(List<UploadFileResultBean> beans) throws Throwable {
        return beans.size() ==  parts.size() ? source :
                c_2.h(new ApiException("-1", "文件上传失败"));
    }
}
