package com.calledex.tenderee.payment.contract;

import com.calledex.tenderee.common.bean.KeyBean;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.c_2;

public interface KeyPresenter2 extends ConfirmListener {

    /**
     * Loads the key identified by keyId.
     */
    c_2<KeyBean> queryKey(String keyId);

    /**
     * Checks keyId against the given password and qrCode.
     */
    c_2<Optional> checkKey(String keyId, String password, String qrCode);

}
