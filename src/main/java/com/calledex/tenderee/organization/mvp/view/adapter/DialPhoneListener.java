/*
 * Dialog button handler that opens the phone dialer prefilled with the task's bizAttributeValue as
 * a tel: number; ACTION_DIAL only fills in the number, and the user still places the call.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calledex.tenderee.organization.bean.TaskListBean;

class DialPhoneListener implements DialogInterface.OnClickListener {

    final TaskListBean.TswaitReadyTaskVoListBean taskBean;
    final AdapterWaitTask adapter;

    DialPhoneListener(AdapterWaitTask adapter, TaskListBean.TswaitReadyTaskVoListBean taskBean) {
        this.adapter = adapter;
        this.taskBean = taskBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + taskBean.bizAttributeValue));
        // NEW_TASK lets the dialog's context start the activity even when it is not an Activity;
        // the dialog passed in must be an android.app.Dialog for the cast below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((android.app.Dialog) dialog).getContext().startActivity(intent);
    }
}
