/*
 * Binds the views of the cert_activity_org_member_cert_detail layout to typed public fields so
 * callers reach them without repeated lookups. Both inflate overloads inflate that layout and pass
 * its root to bind, which finds eight children by id in a fixed order and builds the instance only
 * when every lookup succeeds. The first lookup that returns null ends the search, and bind throws
 * a NullPointerException naming that view's resource. The root must be a LinearLayout, since bind
 * casts it.
 */
package com.calledex.tenderee.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.cert.R;

/**
 * 机构成员证书详情
 */
public final class OrgMemberCertDetailBinding {
    /**
     * Private so that the root is reached only through getRoot; it is the same view that was
     * passed to bind.
     */
    private final LinearLayout rootView;

    public final TextView btnApply;

    public final TextView btnRecord;

    public final TextView certificateLimitTime;

    public final TextView certificateManager;

    public final TextView certificateName;

    public final TextView certificateTime;

    public final TextView expectTime;

    public final LinearLayout llExpect;

    private OrgMemberCertDetailBinding(LinearLayout rootView, TextView btnApply,
            TextView btnRecord, TextView certificateLimitTime,
            TextView certificateManager, TextView certificateName,
            TextView certificateTime, TextView expectTime,
            LinearLayout llExpect) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnRecord = btnRecord;
        this.certificateLimitTime = certificateLimitTime;
        this.certificateManager = certificateManager;
        this.certificateName = certificateName;
        this.certificateTime = certificateTime;
        this.expectTime = expectTime;
        this.llExpect = llExpect;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is returned detached and the layout params declared on its
     * XML root are not applied.
     */
    public static OrgMemberCertDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrgMemberCertDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent; attaching is then done by hand. With attachToParent true the parent must be
        // non-null, or the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.cert_activity_org_member_cert_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrgMemberCertDetailBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // searched, so the code after the block reports the exact view that was not found.
        missingId: {
            id = R.id.btn_apply;
            TextView btnApply = (TextView) rootView.findViewById(id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_record;
            TextView btnRecord = (TextView) rootView.findViewById(id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.certificate_limit_time;
            TextView certificateLimitTime = (TextView) rootView.findViewById(id);
            if (certificateLimitTime == null) {
                break missingId;
            }

            id = R.id.certificate_manager;
            TextView certificateManager = (TextView) rootView.findViewById(id);
            if (certificateManager == null) {
                break missingId;
            }

            id = R.id.certificate_name;
            TextView certificateName = (TextView) rootView.findViewById(id);
            if (certificateName == null) {
                break missingId;
            }

            id = R.id.certificate_time;
            TextView certificateTime = (TextView) rootView.findViewById(id);
            if (certificateTime == null) {
                break missingId;
            }

            id = R.id.expect_time;
            TextView expectTime = (TextView) rootView.findViewById(id);
            if (expectTime == null) {
                break missingId;
            }

            id = R.id.ll_expect;
            LinearLayout llExpect = (LinearLayout) rootView.findViewById(id);
            if (llExpect == null) {
                break missingId;
            }

            return new OrgMemberCertDetailBinding((LinearLayout) rootView, btnApply, btnRecord,
                    certificateLimitTime, certificateManager, certificateName, certificateTime,
                    expectTime, llExpect);
        }
        // getResourceName turns the numeric id into its full name, for example
        // <package>:id/ll_expect when ll_expect is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
