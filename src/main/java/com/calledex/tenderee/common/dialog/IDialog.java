/*
 * Declares a minimal dialog contract with only dismiss, plus listener types that each receive the
 * dialog; the build callback also gets the inflated view and its layout resource.
 */
package com.calledex.tenderee.common.dialog;

import android.view.View;

/**
 *  简易弹窗api定义
 */
public interface IDialog {
    /**
     * dialog 消失的回调
     */
    interface OnDismissListener {
        void onDismiss(IDialog dialog);
    }

    /**
     * dialog 点击的监听
     */
    interface OnClickListener {
        void onClick(IDialog dialog);
    }

    /**
     * dialog 构造界面的回调
     */
    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }

    /**
     * 弹窗消失
     */
    void dismiss();
}
