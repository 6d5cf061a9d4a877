/*
 * Binds a dialog layout with a CardView root to ten required child views: a FrameLayout, four
 * ImageViews, a LinearLayout, a SeekBar, two TextViews and a plain View. The inflate overloads
 * produce the view tree and delegate to bind, which resolves each child by ID in a fixed order.
 * bind returns a wrapper only when all ten are present; otherwise it throws, naming the first
 * absent ID. The public fields are final, so callers share these same view instances for as long
 * as they keep the wrapper.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calledex.tenderee.common.R;

public final class VerifyCodeDialogBinding {
    private final CardView rootView;

    public final FrameLayout flContent;

    public final ImageView ivBlock;

    public final ImageView ivClose;

    public final ImageView ivCover;

    public final ImageView ivRevert;

    public final LinearLayout llSuccess;

    public final SeekBar seekBar;

    public final TextView tvFail;

    public final TextView tvSuccess;

    public final View vFlash;

    private VerifyCodeDialogBinding(CardView rootView, FrameLayout flContent, ImageView ivBlock,
            ImageView ivClose, ImageView ivCover, ImageView ivRevert, LinearLayout llSuccess,
            SeekBar seekBar, TextView tvFail, TextView tvSuccess, View vFlash) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivBlock = ivBlock;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivRevert = ivRevert;
        this.llSuccess = llSuccess;
        this.seekBar = seekBar;
        this.tvFail = tvFail;
        this.tvSuccess = tvSuccess;
        this.vFlash = vFlash;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static VerifyCodeDialogBinding bind(View rootView) {
        // Set before each lookup, so after an early exit it identifies the view that could not be
        // found.
        int id;
        // Any null lookup jumps past the return to the exception. Example: if seek_bar is missing,
        // the six lookups before it succeed, id is R.id.seek_bar, and tv_fail, tv_success and
        // v_flash are not searched.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_block;
            ImageView ivBlock = (ImageView) rootView.findViewById(id);
            if (ivBlock == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_revert;
            ImageView ivRevert = (ImageView) rootView.findViewById(id);
            if (ivRevert == null) {
                break missingId;
            }

            id = R.id.ll_success;
            LinearLayout llSuccess = (LinearLayout) rootView.findViewById(id);
            if (llSuccess == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = (SeekBar) rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_fail;
            TextView tvFail = (TextView) rootView.findViewById(id);
            if (tvFail == null) {
                break missingId;
            }

            id = R.id.tv_success;
            TextView tvSuccess = (TextView) rootView.findViewById(id);
            if (tvSuccess == null) {
                break missingId;
            }

            id = R.id.v_flash;
            // Kept as a plain View with no cast, so any view type with this ID satisfies the
            // lookup. Only its absence fails here.
            View vFlash = rootView.findViewById(id);
            if (vFlash == null) {
                break missingId;
            }

            // The root is cast to CardView only after all ten children are found, so a root of
            // another type fails with a ClassCastException at this point.
            return new VerifyCodeDialogBinding((CardView) rootView, flContent, ivBlock, ivClose,
                    ivCover, ivRevert, llSuccess, seekBar, tvFail, tvSuccess, vFlash);
        }
        // Resolves the numeric ID to its resource name so the thrown message identifies the
        // missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static VerifyCodeDialogBinding inflate(LayoutInflater inflater) {
        // Uses a null parent with no attaching, so the caller is responsible for placing getRoot
        // into a container.
        return inflate(inflater, null, false);
    }

    public static VerifyCodeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches separately, so bind receives the
        // layout root rather than the parent. With attachToParent true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
