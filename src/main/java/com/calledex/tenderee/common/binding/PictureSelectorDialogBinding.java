/*
 * Binds a layout with a LinearLayout root to three required Button children. Each inflate overload
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind either
 * returns a wrapper holding all three buttons or throws, naming the first button ID it could not
 * find.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calledex.tenderee.common.R;

public final class PictureSelectorDialogBinding {
    private final LinearLayout rootView;

    public final Button btnCancelDialog;

    public final Button btnSelectPhoto;

    public final Button btnTakePhoto;

    private PictureSelectorDialogBinding(LinearLayout rootView, Button btnCancelDialog,
            Button btnSelectPhoto, Button btnTakePhoto) {
        this.rootView = rootView;
        this.btnCancelDialog = btnCancelDialog;
        this.btnSelectPhoto = btnSelectPhoto;
        this.btnTakePhoto = btnTakePhoto;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PictureSelectorDialogBinding bind(View rootView) {
        // Tracks the current lookup so that the exception after the block names the button that
        // was missing.
        int id;
        // Lookups run in a fixed order and the first null leaves the block. Example: if
        // btn_select_photo is missing, btn_cancel_dialog is found, id ends as
        // R.id.btn_select_photo, and btn_take_photo is not searched.
        missingId: {
            id = R.id.btn_cancel_dialog;
            Button btnCancelDialog = (Button) rootView.findViewById(id);
            if (btnCancelDialog == null) {
                break missingId;
            }

            id = R.id.btn_select_photo;
            Button btnSelectPhoto = (Button) rootView.findViewById(id);
            if (btnSelectPhoto == null) {
                break missingId;
            }

            id = R.id.btn_take_photo;
            Button btnTakePhoto = (Button) rootView.findViewById(id);
            if (btnTakePhoto == null) {
                break missingId;
            }

            return new PictureSelectorDialogBinding((LinearLayout) rootView, btnCancelDialog,
                    btnSelectPhoto, btnTakePhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PictureSelectorDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PictureSelectorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind always gets the layout's own root. A caller
        // asking to attach must supply a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_picture_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
