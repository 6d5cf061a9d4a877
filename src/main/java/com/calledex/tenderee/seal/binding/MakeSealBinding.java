/*
 * Gives typed access to the sixteen required views of the seal_activity_make_seal layout under a
 * RelativeLayout root, among them seal previews, a seal-number entry, two seek bars and the
 * legal-seal hint texts. Inflation goes through inflate, which always ends in bind, and bind may
 * also be called on an existing root. bind checks each id in declaration order and builds the
 * binding only when all are present. Otherwise it throws NullPointerException with the resource
 * name of the first missing id. Every field is final and assigned once in the private constructor.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.mvp.view.widget.AnimationHintView;
import com.calledex.tenderee.seal.mvp.view.widget.ForbidEmojiEditText;
import com.calledex.tenderee.seal.mvp.view.widget.MySeekBar;
import com.calledex.tenderee.seal.mvp.view.widget.OrgSealView;
import com.calledex.tenderee.seal.mvp.view.widget.PersonalSealView;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.NiceSpinner;

public final class MakeSealBinding {
    /**
     * Kept private and exposed through getRootView; it is the view bind was called on, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnimationHintView animationHintView;

    @NonNull
    public final Button apply;

    @NonNull
    public final ForbidEmojiEditText etSealNum;

    @NonNull
    public final PersonalSealView ivSealPreview;

    @NonNull
    public final LinearLayout llLegalSeal;

    @NonNull
    public final LinearLayout llOrgSeal;

    @NonNull
    public final LinearLayout llSealNum;

    @NonNull
    public final OrgSealView orgSeal;

    @NonNull
    public final ImageView seal;

    @NonNull
    public final ImageView sealImage;

    @NonNull
    public final ImageView sealTax;

    @NonNull
    public final NiceSpinner sealType;

    /**
     * sizeSeekBar and stretchingSeekBar share the MySeekBar type, so only their ids in bind tell
     * them apart; swapping the ids would swap the fields without any compile error.
     */
    @NonNull
    public final MySeekBar sizeSeekBar;

    @NonNull
    public final MySeekBar stretchingSeekBar;

    @NonNull
    public final TextView tvLegalSealHint;

    @NonNull
    public final TextView tvLegalSealTitle;

    /**
     * Argument order must match the call in bind: several parameters share a type (three
     * LinearLayouts, three ImageViews, two MySeekBars, two TextViews), so a reordered call would
     * still compile and bind views to the wrong fields.
     */
    private MakeSealBinding(@NonNull RelativeLayout rootView,
        @NonNull AnimationHintView animationHintView, @NonNull Button apply,
        @NonNull ForbidEmojiEditText etSealNum, @NonNull PersonalSealView ivSealPreview,
        @NonNull LinearLayout llLegalSeal, @NonNull LinearLayout llOrgSeal,
        @NonNull LinearLayout llSealNum, @NonNull OrgSealView orgSeal, @NonNull ImageView seal,
        @NonNull ImageView sealImage, @NonNull ImageView sealTax, @NonNull NiceSpinner sealType,
        @NonNull MySeekBar sizeSeekBar, @NonNull MySeekBar stretchingSeekBar,
        @NonNull TextView tvLegalSealHint, @NonNull TextView tvLegalSealTitle) {
        this.rootView = rootView;
        this.animationHintView = animationHintView;
        this.apply = apply;
        this.etSealNum = etSealNum;
        this.ivSealPreview = ivSealPreview;
        this.llLegalSeal = llLegalSeal;
        this.llOrgSeal = llOrgSeal;
        this.llSealNum = llSealNum;
        this.orgSeal = orgSeal;
        this.seal = seal;
        this.sealImage = sealImage;
        this.sealTax = sealTax;
        this.sealType = sealType;
        this.sizeSeekBar = sizeSeekBar;
        this.stretchingSeekBar = stretchingSeekBar;
        this.tvLegalSealHint = tvLegalSealHint;
        this.tvLegalSealTitle = tvLegalSealTitle;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static MakeSealBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MakeSealBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than parent; if
        // attachToParent is true, the root is then added with addView, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.seal_activity_make_seal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the root to be a RelativeLayout and to contain all sixteen ids somewhere in its
     * subtree, since findViewById searches the view and its descendants.
     */
    @NonNull
    public static MakeSealBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every step sets id before the lookup, so a break leaves id on the failing view; if
        // et_sealNum is absent, animation_hint_view and apply have been found and the message
        // names et_sealNum.
        missingId: {
            id = R.id.animation_hint_view;
            AnimationHintView animationHintView = rootView.findViewById(id);
            if (animationHintView == null) {
                break missingId;
            }

            id = R.id.apply;
            Button apply = rootView.findViewById(id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.et_sealNum;
            ForbidEmojiEditText etSealNum = rootView.findViewById(id);
            if (etSealNum == null) {
                break missingId;
            }

            id = R.id.iv_seal_preview;
            PersonalSealView ivSealPreview = rootView.findViewById(id);
            if (ivSealPreview == null) {
                break missingId;
            }

            id = R.id.ll_legal_seal;
            LinearLayout llLegalSeal = rootView.findViewById(id);
            if (llLegalSeal == null) {
                break missingId;
            }

            id = R.id.ll_org_seal;
            LinearLayout llOrgSeal = rootView.findViewById(id);
            if (llOrgSeal == null) {
                break missingId;
            }

            id = R.id.ll_sealNum;
            LinearLayout llSealNum = rootView.findViewById(id);
            if (llSealNum == null) {
                break missingId;
            }

            id = R.id.orgSeal;
            OrgSealView orgSeal = rootView.findViewById(id);
            if (orgSeal == null) {
                break missingId;
            }

            id = R.id.seal;
            ImageView seal = rootView.findViewById(id);
            if (seal == null) {
                break missingId;
            }

            id = R.id.sealImage;
            ImageView sealImage = rootView.findViewById(id);
            if (sealImage == null) {
                break missingId;
            }

            id = R.id.sealTax;
            ImageView sealTax = rootView.findViewById(id);
            if (sealTax == null) {
                break missingId;
            }

            id = R.id.sealType;
            NiceSpinner sealType = rootView.findViewById(id);
            if (sealType == null) {
                break missingId;
            }

            id = R.id.sizeSeekBar;
            MySeekBar sizeSeekBar = rootView.findViewById(id);
            if (sizeSeekBar == null) {
                break missingId;
            }

            id = R.id.stretchingSeekBar;
            MySeekBar stretchingSeekBar = rootView.findViewById(id);
            if (stretchingSeekBar == null) {
                break missingId;
            }

            id = R.id.tv_legal_seal_hint;
            TextView tvLegalSealHint = rootView.findViewById(id);
            if (tvLegalSealHint == null) {
                break missingId;
            }

            id = R.id.tv_legal_seal_title;
            TextView tvLegalSealTitle = rootView.findViewById(id);
            if (tvLegalSealTitle == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups return non-null; the RelativeLayout cast is
            // done here, so a root of another type throws ClassCastException.
            return new MakeSealBinding((RelativeLayout) rootView, animationHintView, apply,
                etSealNum, ivSealPreview, llLegalSeal, llOrgSeal, llSealNum, orgSeal, seal, sealImage,
                sealTax, sealType, sizeSeekBar, stretchingSeekBar, tvLegalSealHint, tvLegalSealTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
