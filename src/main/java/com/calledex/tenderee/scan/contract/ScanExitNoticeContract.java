package com.calledex.tenderee.scan.contract;

import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.scan.bean.ExitNoticeBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * @Description: 查询退场须知
 */
public interface ScanExitNoticeContract extends ConfirmListener {
    /**
     * @Description: 获取退场须知
     */
    Flowable<HttpResult<ExitNoticeBean>> fetchExitNotice(String tenderId, String userId);
}
