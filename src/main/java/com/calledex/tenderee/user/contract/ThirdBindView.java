/*
 * Callbacks for third-party account management: show the bound-account list and signal a
 * successful unbind.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.user.bean.ThirdBindListBean;
import com.calledex.tenderee.common.view.LoadingView;

import java.util.List;

/**
 * 第三方账号管理
 */
public interface ThirdBindView extends LoadingView {
    void showThirdBindList(List<ThirdBindListBean> thirdBindListBeans);

    void onUnbindSuccess();
}
