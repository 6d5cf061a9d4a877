package com.calledex.tenderee.seal.mvp.presenter;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

/**
 * This presenter has no methods. Its protected constructor limits creation to subclasses and this
 * package.
 */
public class RevokeSealListPresenter extends BasePresenter<Object,Object> {

    protected RevokeSealListPresenter() {
        super(null);
    }
}
