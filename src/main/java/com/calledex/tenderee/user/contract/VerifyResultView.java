/*
 * Callback that receives the VerifyUserBean to display as the verification result.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.common.view.LoadingView;

/**
 * 核验结果
 */
public interface VerifyResultView extends LoadingView {
    void showVerifyResult(VerifyUserBean userBean);
}
