/*
 * Declares a loading view callback that receives the organization seals returned by a query.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

/**
 * 机构印章查询视图
 */
public interface SealOrgQueryView extends LoadingView {
    void showSealOrgQuery(List<SealOrgBean> obj);
}
