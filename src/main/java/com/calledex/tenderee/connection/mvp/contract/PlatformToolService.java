/*
 * Data contract keyed by platform code. It offers the platform's tool list, its support details as
 * a SupportPlatformBean and tender counts, which also need an organization id. Each is delivered
 * through an RxJava3 Flowable.
 */
package com.calledex.tenderee.connection.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.connection.bean.PlatformToolBean;
import com.calledex.tenderee.connection.bean.TenderInfoBean;

import java.util.List;

public interface PlatformToolService extends ConfirmListener{
    io.reactivex.rxjava3.core.Flowable<List<PlatformToolBean>> getPlatformTools(String platformCode);
    io.reactivex.rxjava3.core.Flowable<SupportPlatformBean> getSupportPlatform(String platformCode);
    io.reactivex.rxjava3.core.Flowable<TenderInfoBean> getTenderInfo(String platformCode,String orgId);
}
