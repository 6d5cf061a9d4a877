package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for searching organizations by keyword.
 */
public interface OrgKeywordService extends ConfirmListener {

    /**
     * Fetches organization details matching a keyword.
     *
     * @param keyword The search keyword
     */
    Flowable<List<OrgDetailsBean>> fetchOrgsByKeyword(String keyword);

}
