/*
 * Binds a layout with a RelativeLayout root to its eight required child views, which are held in
 * public final fields. The two inflate overloads create the view tree and hand its root to bind.
 * bind searches the children in a fixed order and stops at the first ID it cannot find. In that
 * case it throws an exception naming that ID, so a wrapper exists only when all eight views were
 * found.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.widget.MediumBoldTextView;

public final class PayDialogKeyBinding {
    private final RelativeLayout rootView;

    public final LinearLayout llUnit;

    public final TextView tvAffirm;

    public final TextView tvCancel;

    public final TextView tvMoney;

    public final TextView tvTypeName;

    public final TextView tvUnit;

    public final TextView tvUser;

    public final MediumBoldTextView tvValidity;

    private PayDialogKeyBinding(RelativeLayout rootView, LinearLayout llUnit, TextView tvAffirm,
            TextView tvCancel, TextView tvMoney, TextView tvTypeName, TextView tvUnit,
            TextView tvUser, MediumBoldTextView tvValidity) {
        this.rootView = rootView;
        this.llUnit = llUnit;
        this.tvAffirm = tvAffirm;
        this.tvCancel = tvCancel;
        this.tvMoney = tvMoney;
        this.tvTypeName = tvTypeName;
        this.tvUnit = tvUnit;
        this.tvUser = tvUser;
        this.tvValidity = tvValidity;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PayDialogKeyBinding bind(View rootView) {
        // Reassigned before each lookup, so at a break it still holds the ID that failed. Example:
        // if tv_money is missing, lookups for ll_unit, tv_affirm and tv_cancel succeed, id is
        // R.id.tv_money, and tv_type_name, tv_unit, tv_user and tv_validity are skipped.
        int id;
        missingId: {
            id = R.id.ll_unit;
            LinearLayout llUnit = (LinearLayout) rootView.findViewById(id);
            if (llUnit == null) {
                break missingId;
            }

            id = R.id.tv_affirm;
            TextView tvAffirm = (TextView) rootView.findViewById(id);
            if (tvAffirm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = (TextView) rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = (TextView) rootView.findViewById(id);
            if (tvTypeName == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = (TextView) rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = (TextView) rootView.findViewById(id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.tv_validity;
            // A view that has this ID but is not a MediumBoldTextView fails here with a
            // ClassCastException instead of reaching the null branch. The same holds for each
            // typed lookup above.
            MediumBoldTextView tvValidity = (MediumBoldTextView) rootView.findViewById(id);
            if (tvValidity == null) {
                break missingId;
            }

            return new PayDialogKeyBinding((RelativeLayout) rootView, llUnit, tvAffirm, tvCancel,
                    tvMoney, tvTypeName, tvUnit, tvUser, tvValidity);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message points
        // at a layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PayDialogKeyBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root's own layout attributes have no parent to be resolved
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static PayDialogKeyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and then calling addView keeps both overloads on the same path into
        // bind. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pay_dialog_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
