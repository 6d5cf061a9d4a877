package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

/**
 * Both type parameters are Object, and the class declares no operations.
 */
public class CertPresenter extends BasePresenter<Object, Object> {

    protected CertPresenter() {
        super(null);
    }


}
