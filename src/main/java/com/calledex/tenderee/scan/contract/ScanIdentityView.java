/*
 * Callbacks for the identity screen: one for a list of identities, one for a single identity, one
 * for the signing service configuration, an empty-identity callback, showLoading, four message
 * methods and onVerifyComplete.
 */
package com.calledex.tenderee.scan.contract;

import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.bean.SignServiceConfigBean;

import java.util.List;

/**
 * @Description: 扫描页面视图
 */
public interface ScanIdentityView extends ContentView {

    void showUserInfoList(List<ScanUserInfoBean> mList);

    void onIdentityEmpty();

    void showSignServiceConfig(SignServiceConfigBean userInfoBean);

    void showUserInfo(ScanUserInfoBean mScanUserInfoBean);

    void showAlert(String errorMsg);
    void showError(String errorMsg);

    void showInfo(String errorMsg);
    void showFailure(String errorMsg);

    void showLoading();

    void onVerifyComplete();
}
