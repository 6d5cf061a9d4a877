/*
 * Declares a content view callback that receives one list of organization seals for a page.
 */
package com.calledex.tenderee.seal.api2;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.seal.bean.SealOrgBean;

import java.util.List;

/**
 * 机构印章视图
 */
public interface SealOrgPageView extends ContentView {
    void showSealOrgsPage(List<SealOrgBean> sealOrgBeans);
}
