// Stand-in for the Alipay SDK (com.alipay.sdk.app), written from the project's callers.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * The Alipay cashier. No payment can be made here: every payment ends as if the user left the
 * cashier without paying (resultStatus 6001).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
