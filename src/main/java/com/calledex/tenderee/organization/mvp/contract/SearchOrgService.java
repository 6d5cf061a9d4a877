package com.calledex.tenderee.organization.mvp.contract;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.organization.bean.SearchOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model contract for searching organizations by keyword.
 *
 * @see SearchOrgBean
 */
public interface SearchOrgService extends ConfirmListener {

    /**
     * Searches for organizations using the given keyword.
     *
     * @param orgKeyword The search keyword for organizations
     */
    Flowable<List<SearchOrgBean>> searchOrgs(String orgKeyword);

}
