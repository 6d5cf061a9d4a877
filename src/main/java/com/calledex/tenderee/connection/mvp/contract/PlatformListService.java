/*
 * Supplies platform lists through an RxJava3 Flowable and also inherits ConfirmListener's members.
 */
package com.calledex.tenderee.connection.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.connection.bean.PlatformBean;

import java.util.List;

public interface PlatformListService extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<List<PlatformBean>> getPlatforms();
}
