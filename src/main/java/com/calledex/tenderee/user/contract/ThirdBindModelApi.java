/*
 * Declares the model calls for third-party account binding as RxJava Flowables. They load the
 * bound list, bind and unbind, and ConfirmListener is mixed into the same interface.
 */
package com.calledex.tenderee.user.contract;

import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.user.bean.ThirdBindListBean;

import java.util.List;

public interface ThirdBindModelApi extends ConfirmListener {
    io.reactivex.rxjava3.core.Flowable<List<ThirdBindListBean>> loadThirdBindList();

    /**
     * Binding needs authType and accessToken, while unbinding takes authType alone.
     */
    io.reactivex.rxjava3.core.Flowable<Optional> bindThirdParty(String authType, String accessToken);

    io.reactivex.rxjava3.core.Flowable<Optional> unbindThirdParty(String authType);
}
