/*
 * Declares a reactive query for organization seals that takes a limit, an offset and a search
 * string.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 机构印章接口
 */
public interface SealOrgPageApi extends ConfirmListener {
    /**
     * The argument order is limit then offset, the reverse of SealOrgSearchApi.searchSealOrgs.
     */
    Flowable<List<SealOrgBean>> listSealOrgsPage(int limit, int offset, String search);
}
