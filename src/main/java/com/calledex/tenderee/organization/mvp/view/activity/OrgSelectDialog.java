/*
 * Confirmation dialog for the organization list screen: when the user confirms, it submits the
 * activity's code with the code "01" and an empty org ID through the activity's presenter. Unlike
 * OrgIdSelectDialog, it does not read selectedOrg.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.content.Context;

import com.calledex.tenderee.common.dialog.KeyDialog;
import com.calledex.tenderee.organization.mvp.presenter.SelectOrgListPresenter;

class OrgSelectDialog extends KeyDialog {


    final SelectOrgListActivity activity;

    OrgSelectDialog(SelectOrgListActivity selectOrgListActivity, Context context) {
        super(context);
        this.activity = selectOrgListActivity;
    }

    @Override
    public void viewAffirm() {
        super.viewAffirm();
        // 提交信息
        activity.presenter.submitOrgInfo(activity.code, "01", "");
    }
}
