/*
 * Looks up the children of the dialog_makesure_info layout once and holds them in typed final
 * fields. inflate builds the layout and hands it to bind, which either returns a filled binding or
 * throws. The root must be a LinearLayout, because bind casts the passed view to one and
 * getRootView returns it.
 */
package com.calledex.tenderee.invoice_module.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.invoice_module.R;

public final class DialogMakesureInfoBinding {

    private final LinearLayout rootView;

    public final TextView invoiceEmail;

    public final TextView invoiceNum;

    public final TextView invoiceTitle;

    public final TextView invoiceType;

    public final LinearLayout lineNum;

    public final MediumBoldTextView submit;

    private DialogMakesureInfoBinding(LinearLayout rootView, TextView invoiceEmail, TextView invoiceNum, TextView invoiceTitle, TextView invoiceType, LinearLayout lineNum, MediumBoldTextView submit) {
        this.rootView = rootView;
        this.invoiceEmail = invoiceEmail;
        this.invoiceNum = invoiceNum;
        this.invoiceTitle = invoiceTitle;
        this.invoiceType = invoiceType;
        this.lineNum = lineNum;
        this.submit = submit;
    }

    public static DialogMakesureInfoBinding bind(View view) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id = R.id.invoice_email;
        TextView invoiceEmail = (TextView) view.findViewById(id);
        // Each lookup runs only after the previous one succeeded, so when several views are
        // missing only the first in this order is reported.
        if (invoiceEmail != null) {
            id = R.id.invoice_num;
            TextView invoiceNum = (TextView) view.findViewById(id);
            if (invoiceNum != null) {
                id = R.id.invoice_title;
                TextView invoiceTitle = (TextView) view.findViewById(id);
                if (invoiceTitle != null) {
                    id = R.id.invoice_type;
                    TextView invoiceType = (TextView) view.findViewById(id);
                    if (invoiceType != null) {
                        id = R.id.line_num;
                        LinearLayout lineNum = (LinearLayout) view.findViewById(id);
                        if (lineNum != null) {
                            id = R.id.submit;
                            MediumBoldTextView submit = (MediumBoldTextView) view.findViewById(id);
                            if (submit != null) {
                                // This cast and the cast at each lookup throw ClassCastException
                                // if the layout declares a different view type for that id.
                                return new DialogMakesureInfoBinding((LinearLayout) view, invoiceEmail, invoiceNum, invoiceTitle, invoiceType, lineNum, submit);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its resource
        // name, so a missing submit view reports the name of R.id.submit.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogMakesureInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogMakesureInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it, while false keeps it
        // from attaching. Attaching is then done by addView, and only when asked.
        View root = layoutInflater.inflate(R.layout.dialog_makesure_info, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true and a null viewGroup this call throws NullPointerException.
            // The one-argument inflate passes null with false, so it never reaches this line.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
