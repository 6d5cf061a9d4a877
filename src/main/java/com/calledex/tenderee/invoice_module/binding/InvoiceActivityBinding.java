/*
 * Holds typed references to the five required child views of the invoice_activity layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods, which end in bind, or pass an already inflated view straight to bind.
 */
package com.calledex.tenderee.invoice_module.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.invoice_module.R;

public final class InvoiceActivityBinding {

    private final LinearLayout rootView;

    public final RoundAngleImageView ivOrgLogo;

    public final LinearLayout llGoOpen;

    public final LinearLayout llInvoiceRecord;

    public final LinearLayout llOrgInfo;

    public final TextView tvOrgName;

    private InvoiceActivityBinding(LinearLayout rootView, RoundAngleImageView ivOrgLogo, LinearLayout llGoOpen, LinearLayout llInvoiceRecord, LinearLayout llOrgInfo, TextView tvOrgName) {
        this.rootView = rootView;
        this.ivOrgLogo = ivOrgLogo;
        this.llGoOpen = llGoOpen;
        this.llInvoiceRecord = llInvoiceRecord;
        this.llOrgInfo = llOrgInfo;
        this.tvOrgName = tvOrgName;
    }

    public static InvoiceActivityBinding bind(View view) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id = R.id.iv_org_logo;
        RoundAngleImageView ivOrgLogo = (RoundAngleImageView) view.findViewById(id);
        // A null at any step falls out of every enclosing if, so bind never returns a partly
        // filled binding.
        if (ivOrgLogo != null) {
            id = R.id.llGoOpen;
            LinearLayout llGoOpen = (LinearLayout) view.findViewById(id);
            if (llGoOpen != null) {
                id = R.id.llInvoiceRecord;
                LinearLayout llInvoiceRecord = (LinearLayout) view.findViewById(id);
                if (llInvoiceRecord != null) {
                    id = R.id.ll_org_info;
                    LinearLayout llOrgInfo = (LinearLayout) view.findViewById(id);
                    if (llOrgInfo != null) {
                        id = R.id.tv_org_name;
                        TextView tvOrgName = (TextView) view.findViewById(id);
                        if (tvOrgName != null) {
                            // The passed view itself becomes the root, so bind works the same on a
                            // freshly inflated view and on one already in a hierarchy.
                            return new InvoiceActivityBinding((LinearLayout) view, ivOrgLogo, llGoOpen, llInvoiceRecord, llOrgInfo, tvOrgName);
                        }
                    }
                }
            }
        }
        // Throws an unchecked exception naming the missing id. For example, if only
        // llInvoiceRecord is absent, the message carries that resource's name, and callers never
        // receive a null binding to test.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static InvoiceActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static InvoiceActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used here only for layout params and the view is never attached at this
        // point, so it is added at most once, by the addView below.
        View root = layoutInflater.inflate(R.layout.invoice_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
