package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.view.LoadingView;

/**
 * Both type parameters are the base view and model types, and the class declares no operations.
 */
public class CertPresenter extends BasePresenter<ConfirmListener, LoadingView> {

    protected CertPresenter() {
        super(null);
    }


}
