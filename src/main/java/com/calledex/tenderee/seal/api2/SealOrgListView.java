/*
 * Declares a content view callback that receives a list of organization seals to display.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

/**
 * 机构印章列表视图
 */
public interface SealOrgListView  extends ContentView {
    void showSealOrgs(List<SealOrgBean> list);
}
