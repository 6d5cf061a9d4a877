/*
 * Screen side of key lookup: shows a KeyBean or an error message, and hides loading.
 */
package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.bean.KeyBean;
import com.calledex.tenderee.common.view.LoadingView;

public interface KeyView extends LoadingView {

    void hideLoading();

    void showKey(KeyBean keyInfo);

    void error(String msg);

}
