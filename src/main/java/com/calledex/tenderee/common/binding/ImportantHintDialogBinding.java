/*
 * Wraps an inflated dialog layout and holds its six required child views in final fields, next to
 * the root LinearLayout. Callers either use an inflate method, which always ends in bind, or pass
 * an existing root view straight to bind. bind looks up each child by resource ID in a fixed
 * order. It either builds the wrapper or throws, naming the first ID that was not found, and the
 * references never change after construction.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.widget.MediumBoldTextView;

public final class ImportantHintDialogBinding {
    private final LinearLayout rootView;

    public final ImageView bgDialogTop;

    public final ImageView ivClose;

    public final TextView tvCancel;

    public final TextView tvContent;

    public final MediumBoldTextView tvSure;

    public final MediumBoldTextView tvTitle;

    private ImportantHintDialogBinding(LinearLayout rootView, ImageView bgDialogTop,
            ImageView ivClose, TextView tvCancel, TextView tvContent, MediumBoldTextView tvSure,
            MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.bgDialogTop = bgDialogTop;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImportantHintDialogBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so the code after the block can still name the
        // missing view once the block is left early.
        int id;
        // Every failed lookup breaks out of this block to the exception below, and only the return
        // inside it leaves normally. Example: if tv_content is absent, the first three lookups
        // succeed, id is R.id.tv_content at the break, and tv_sure and tv_title are never
        // searched.
        missingId: {
            id = R.id.bg_dialog_top;
            ImageView bgDialogTop = (ImageView) rootView.findViewById(id);
            if (bgDialogTop == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            MediumBoldTextView tvSure = (MediumBoldTextView) rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // LinearLayout passes all the checks and then fails here with a ClassCastException.
            return new ImportantHintDialogBinding((LinearLayout) rootView, bgDialogTop, ivClose,
                    tvCancel, tvContent, tvSure, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImportantHintDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImportantHintDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so a given parent only supplies layout parameters.
        // Attaching is left to addView, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.gx_important_hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
