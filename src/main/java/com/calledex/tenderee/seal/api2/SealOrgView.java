/*
 * Declares callbacks for a loading view of one organization's seals: its organization record, its
 * seal list, and an empty-state callback.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.seal.bean.FetchOrgBean;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

/**
 * 机构印章视图
 */
public interface SealOrgView extends LoadingView {
    void showOrgInfo(FetchOrgBean fetchOrgBean);

    void showEmpty();

    void showOrgSeals(List<SealOrgBean> obj);
}
