/*
 * Confirmation dialog for the organization list screen: when the user confirms, it submits the
 * activity's code, the code "00" and the ID of the activity's selectedOrg through the activity's
 * presenter. selectedOrg must be set before this dialog can be confirmed.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.content.Context;

import com.calledex.tenderee.common.dialog.KeyDialog;
import com.calledex.tenderee.organization.mvp.presenter.SelectOrgListPresenter;

class OrgIdSelectDialog extends KeyDialog {

    final SelectOrgListActivity activity;

    OrgIdSelectDialog(SelectOrgListActivity selectOrgListActivity, Context context) {
        super(context);
        this.activity = selectOrgListActivity;
    }

    @Override
    public void viewAffirm() {
        super.viewAffirm();
        // The base class handles the confirm first, then the submission reads the activity's
        // fields at that moment.
        activity.presenter.submitOrgInfo(activity.code, "00", activity.selectedOrg.getOrgId());
    }
}
