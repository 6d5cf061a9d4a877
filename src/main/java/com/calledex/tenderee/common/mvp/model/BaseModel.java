/*
 * Base model whose onConfirm() does nothing; BasePresenter calls it when releasing the model in
 * onCancel.
 */
package com.calledex.tenderee.common.mvp.model;

import androidx.lifecycle.LifecycleObserver;

import com.calledex.tenderee.common.view.ConfirmListener;

/**
 * 基类 Model
 */
public class BaseModel implements ConfirmListener, LifecycleObserver {

    @Override
    public void onConfirm() {

    }


}
