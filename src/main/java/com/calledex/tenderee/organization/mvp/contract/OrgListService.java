package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for organization list operations.
 */
public interface OrgListService extends ConfirmListener {

    /**
     * Takes an orgCode and returns an Optional, while fetchOrgDetailList needs no code and returns
     * beans.
     */
    Flowable<Optional> fetchOrgDetailInfo(String orgCode);

    /**
     * Fetches a list of organization details.
     */
    Flowable<List<OrgDetailsBean>> fetchOrgDetailList();

}
