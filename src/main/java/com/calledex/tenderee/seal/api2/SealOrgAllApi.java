/*
 * Declares a call that lists every organization seal, with no paging or filter arguments, and a
 * call that deletes one seal by its id.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 机构印章接口
 */
public interface SealOrgAllApi extends ConfirmListener {
    Flowable<List<SealOrgBean>> listAllSealOrgs();
    Flowable<Optional> deleteSealOrg(String sealId);
}
