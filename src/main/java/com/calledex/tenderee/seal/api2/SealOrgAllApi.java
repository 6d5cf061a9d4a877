package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.c_2;

/**
 * 机构印章接口
 */
public interface SealOrgAllApi extends ConfirmListener {
    c_2<List<SealOrgBean>> listAllSealOrgs();
    /**
     * Identified by sealId alone, with no orgId argument.
     */
    c_2<Optional> deleteSealOrg(String sealId);
}
