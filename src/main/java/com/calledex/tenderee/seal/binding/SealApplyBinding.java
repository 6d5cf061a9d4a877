/*
 * Gives typed access to the eight required views of the seal_activity_apply layout under a
 * LinearLayout root. inflate hands the inflated root to bind, and bind can also take a root
 * inflated elsewhere. bind returns a binding only when every id is found and otherwise throws
 * NullPointerException naming the first missing one.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.seal.R;

public final class SealApplyBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText applicationReason;

    @NonNull
    public final RecyclerView certRecycle;

    /**
     * Bound from id empty_layout as a TextView; SealAuthorizeBinding binds the same id name as a
     * LinearLayout, so each binding follows its own layout's type.
     */
    @NonNull
    public final TextView emptyLayout;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView submit;

    @NonNull
    public final MediumBoldTextView tvInfo;

    /**
     * startTime, endTime, submit and emptyLayout are all TextViews, so the argument order in
     * bind's call must match this list; a swap would compile and mix them up.
     */
    private SealApplyBinding(@NonNull LinearLayout rootView,
        @NonNull EditText applicationReason, @NonNull RecyclerView certRecycle,
        @NonNull TextView emptyLayout, @NonNull TextView endTime, @NonNull ScrollView scrollView,
        @NonNull TextView startTime, @NonNull TextView submit, @NonNull MediumBoldTextView tvInfo) {
        this.rootView = rootView;
        this.applicationReason = applicationReason;
        this.certRecycle = certRecycle;
        this.emptyLayout = emptyLayout;
        this.endTime = endTime;
        this.scrollView = scrollView;
        this.startTime = startTime;
        this.submit = submit;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SealApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is left detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SealApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets the layout root rather than parent; with
        // attachToParent true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.seal_activity_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SealApplyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step records its id before the lookup, so a break leaves id on the missing view; if
        // only tv_info is absent, the first seven are found and the message names tv_info.
        missingId: {
            id = R.id.applicationReason;
            EditText applicationReason = rootView.findViewById(id);
            if (applicationReason == null) {
                break missingId;
            }

            id = R.id.certRecycle;
            RecyclerView certRecycle = rootView.findViewById(id);
            if (certRecycle == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            TextView emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.startTime;
            TextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tv_info;
            MediumBoldTextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // The LinearLayout cast runs only once all lookups pass, so a root of another type
            // fails with ClassCastException.
            return new SealApplyBinding((LinearLayout) rootView, applicationReason, certRecycle,
                emptyLayout, endTime, scrollView, startTime, submit, tvInfo);
        }
        // Converts the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
