/*
 * Gives typed access to the three required views of the seal_activity_make_personal_seal layout,
 * whose LinearLayout root is kept privately. The inflate methods inflate the layout and hand the
 * root to bind. bind finds apply, iv_seal_preview and sealType in that order and throws
 * NullPointerException naming the first one absent.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.mvp.view.widget.PersonalSealView;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.NiceSpinner;

public final class MakePersonalSealBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView apply;

    @NonNull
    public final PersonalSealView ivSealPreview;

    @NonNull
    public final NiceSpinner sealType;

    private MakePersonalSealBinding(@NonNull LinearLayout rootView, @NonNull TextView apply,
        @NonNull PersonalSealView ivSealPreview, @NonNull NiceSpinner sealType) {
        this.rootView = rootView;
        this.apply = apply;
        this.ivSealPreview = ivSealPreview;
        this.sealType = sealType;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static MakePersonalSealBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MakePersonalSealBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches here, so bind gets the layout root; when attachToParent is true the root
        // is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.seal_activity_make_personal_seal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakePersonalSealBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the last id tried, so after a break it names the missing view; with only
        // sealType absent, the message names sealType.
        missingId: {
            id = R.id.apply;
            TextView apply = rootView.findViewById(id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.iv_seal_preview;
            PersonalSealView ivSealPreview = rootView.findViewById(id);
            if (ivSealPreview == null) {
                break missingId;
            }

            id = R.id.sealType;
            NiceSpinner sealType = rootView.findViewById(id);
            if (sealType == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every lookup succeeds, so a root of another
            // type fails with ClassCastException, not the missing-view message.
            return new MakePersonalSealBinding((LinearLayout) rootView, apply, ivSealPreview,
                sealType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
