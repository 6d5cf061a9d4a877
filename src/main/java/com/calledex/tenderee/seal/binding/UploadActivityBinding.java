/*
 * Binds the seal upload screen, whose root is a RelativeLayout, to typed fields: an animated hint
 * view, an apply label, an example button, a select image, a preview image and a spinner for the
 * seal type. Both inflate overloads inflate the layout and hand the result to bind. bind finds the
 * six children in a fixed order and returns the holder only when all of them exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.mvp.view.widget.AnimationHintView;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.NiceSpinner;

public final class UploadActivityBinding {
    /**
     * The root is a RelativeLayout in this layout, unlike the LinearLayout roots used by the
     * camera, search and signature bindings.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnimationHintView animationHintView;

    @NonNull
    public final TextView applyText;

    /**
     * Bound to R.id.btn_seal_example. It is a TextView even though the id looks like a button's.
     */
    @NonNull
    public final TextView sealExampleBtn;

    @NonNull
    public final ImageView selectSealBtn;

    @NonNull
    public final ImageView sealPreview;

    /**
     * Bound to R.id.sealType.
     */
    @NonNull
    public final NiceSpinner sealTypeSpinner;

    private UploadActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull AnimationHintView animationHintView, @NonNull TextView applyText,
            @NonNull TextView sealExampleBtn, @NonNull ImageView selectSealBtn,
            @NonNull ImageView sealPreview, @NonNull NiceSpinner sealTypeSpinner) {
        this.rootView = rootView;
        this.animationHintView = animationHintView;
        this.applyText = applyText;
        this.sealExampleBtn = sealExampleBtn;
        this.selectSealBtn = selectSealBtn;
        this.sealPreview = sealPreview;
        this.sealTypeSpinner = sealTypeSpinner;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the value returned is its own root. When
        // attachToParent is true, parent must be non-null for the addView call that follows.
        View root = inflater.inflate(R.layout.seal_activity_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadActivityBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out before the return, and id records which lookup failed. With
        // animation_hint_view and apply present but btn_seal_example missing, the message names
        // btn_seal_example.
        missingId: {
            id = R.id.animation_hint_view;
            AnimationHintView animationHintView = rootView.findViewById(id);
            if (animationHintView == null) {
                break missingId;
            }

            id = R.id.apply;
            TextView applyText = rootView.findViewById(id);
            if (applyText == null) {
                break missingId;
            }

            id = R.id.btn_seal_example;
            TextView sealExampleBtn = rootView.findViewById(id);
            if (sealExampleBtn == null) {
                break missingId;
            }

            id = R.id.btn_select_seal;
            ImageView selectSealBtn = rootView.findViewById(id);
            if (selectSealBtn == null) {
                break missingId;
            }

            id = R.id.iv_seal_preview;
            ImageView sealPreview = rootView.findViewById(id);
            if (sealPreview == null) {
                break missingId;
            }

            id = R.id.sealType;
            NiceSpinner sealTypeSpinner = rootView.findViewById(id);
            if (sealTypeSpinner == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. If the root is not a RelativeLayout, the
            // cast throws ClassCastException.
            return new UploadActivityBinding((RelativeLayout) rootView, animationHintView, applyText,
                    sealExampleBtn, selectSealBtn, sealPreview, sealTypeSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message contains the resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
