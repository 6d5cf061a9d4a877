/*
 * Declares a reactive search for organization seals.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 机构印章查询接口
 */
public interface SealOrgSearchApi extends ConfirmListener {
    /**
     * The argument order is offset then limit, the reverse of SealOrgPageApi.listSealOrgsPage.
     */
    Flowable<List<SealOrgBean>> searchSealOrgs(int offset, int limit, String search);
}
