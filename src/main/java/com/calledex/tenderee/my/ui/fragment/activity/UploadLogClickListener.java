/*
 * Dialog click handler for UploadLogActivity that shows an uploading message, then asks the
 * activity's presenter to upload logs; it ignores `which`, so every button it is attached to
 * behaves the same.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.content.DialogInterface;

import com.calledex.tenderee.my.ui.fragment.mvp.presenter.UploadLogPresenter;

class UploadLogClickListener implements DialogInterface.OnClickListener {
    final UploadLogActivity activity;

    UploadLogClickListener(UploadLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showMessage("正在上传");
        activity.presenter.uploadLogs();
    }
}
