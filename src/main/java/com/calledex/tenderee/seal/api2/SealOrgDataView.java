/*
 * Declares callbacks for a content view that receives a list of organization seals and,
 * separately, a total count.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

/**
 * 机构印章数据视图
 */
public interface SealOrgDataView extends ContentView {
    void showSealOrgData(List<SealOrgBean> sealOrgBeans);

    void showPage(int total);
}
