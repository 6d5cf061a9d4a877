/*
 * Declares two paged queries for organization seals. One is narrowed by a keyword. The other takes
 * only a page number and page size.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 机构印章查询接口
 */
public interface SealOrgQueryApi extends ConfirmListener {
    Flowable<List<SealOrgBean>> listSealOrgs(int pageNum, int pageSize, String keyword);

    Flowable<List<SealOrgBean>> listSealOrgsByRange(int pageNum, int pageSize);
}
