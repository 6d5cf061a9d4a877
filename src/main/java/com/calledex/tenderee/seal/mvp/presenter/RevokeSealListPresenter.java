/*
 * Presenter typed over ConfirmListener and LoadingView whose protected constructor passes null to
 * a one-argument base constructor, so only subclasses or same-package code can create it.
 */
package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.view.LoadingView;

public class RevokeSealListPresenter extends BasePresenter<ConfirmListener,LoadingView> {

    protected RevokeSealListPresenter() {
        super(null);
    }
}
