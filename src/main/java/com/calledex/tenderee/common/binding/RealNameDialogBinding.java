/*
 * Binds a dialog layout with a LinearLayout root to four required children: one ImageView, one
 * TextView and two MediumBoldTextViews. The inflate overloads create the tree and pass its root to
 * bind. bind checks each child ID in order and returns a fully populated wrapper or throws, naming
 * the missing ID. All fields are final, so a wrapper's view references are fixed for its lifetime.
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

public final class RealNameDialogBinding {
    private final LinearLayout rootView;

    public final ImageView bgDialogTop;

    public final TextView tvContent;

    public final MediumBoldTextView tvSure;

    public final MediumBoldTextView tvTitle;

    private RealNameDialogBinding(LinearLayout rootView, ImageView bgDialogTop,
            TextView tvContent, MediumBoldTextView tvSure, MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.bgDialogTop = bgDialogTop;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RealNameDialogBinding bind(View rootView) {
        // Updated before every lookup so that it holds the failing ID when the block is left
        // early.
        int id;
        // Exits at the first missing view. Example: if tv_sure is absent, bg_dialog_top and
        // tv_content are found, the message names tv_sure, and tv_title is never looked up.
        missingId: {
            id = R.id.bg_dialog_top;
            ImageView bgDialogTop = (ImageView) rootView.findViewById(id);
            if (bgDialogTop == null) {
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

            // The cast to LinearLayout happens only after all children are found, so a root of
            // another type throws ClassCastException here.
            return new RealNameDialogBinding((LinearLayout) rootView, bgDialogTop, tvContent,
                    tvSure, tvTitle);
        }
        // Converts the numeric ID into its resource name for a readable message, then raises
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RealNameDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RealNameDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added to the parent only on request, which means a null parent is
        // accepted only when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
