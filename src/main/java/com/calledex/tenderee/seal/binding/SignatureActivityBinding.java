/*
 * Binds the signature screen layout, which holds a signature pad, pen colour icons, crude and fine
 * stroke radio buttons inside a radio group, cancel, keep and close controls, and a hint label.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves the children
 * in order and gives up at the first missing id with a NullPointerException naming it.
 * contentLayout is not looked up by id; it is the root view itself.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.seal.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class SignatureActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The two pen colour icons are bound to R.id.black and R.id.blue.
     */
    @NonNull
    public final ImageView blackPen;

    @NonNull
    public final ImageView bluePen;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ImageView closeBtn;

    /**
     * Bound to R.id.crude and R.id.fine. Both are also expected to be inside the radioGroup that
     * bind finds separately, but bind does not check that.
     */
    @NonNull
    public final RadioButton crudeRadio;

    @NonNull
    public final RadioButton fineRadio;

    @NonNull
    public final TextView keepText;

    /**
     * Refers to the same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Bound to R.id.rl_sign. setLayout below is bound to R.id.setLayout, and the two are separate
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout signLayout;

    @NonNull
    public final RelativeLayout setLayout;

    @NonNull
    public final SignaturePad signaturePad;

    @NonNull
    public final TextView hintText;

    private SignatureActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView blackPen,
            @NonNull ImageView bluePen, @NonNull TextView cancelText, @NonNull ImageView closeBtn,
            @NonNull RadioButton crudeRadio, @NonNull RadioButton fineRadio,
            @NonNull TextView keepText, @NonNull LinearLayout contentLayout,
            @NonNull RadioGroup radioGroup, @NonNull RelativeLayout signLayout,
            @NonNull RelativeLayout setLayout, @NonNull SignaturePad signaturePad,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.blackPen = blackPen;
        this.bluePen = bluePen;
        this.cancelText = cancelText;
        this.closeBtn = closeBtn;
        this.crudeRadio = crudeRadio;
        this.fineRadio = fineRadio;
        this.keepText = keepText;
        this.contentLayout = contentLayout;
        this.radioGroup = radioGroup;
        this.signLayout = signLayout;
        this.setLayout = setLayout;
        this.signaturePad = signaturePad;
        this.hintText = hintText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout parameters here. Attachment happens afterwards through
        // addView, so bind still receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.seal_activity_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the lookup that just returned null, and the code after the
        // block turns that id into the error message. Example: if close is missing, the first four
        // lookups run, the fourth breaks, and the message names R.id.close.
        missingId: {
            id = R.id.black;
            ImageView blackPen = rootView.findViewById(id);
            if (blackPen == null) {
                break missingId;
            }

            id = R.id.blue;
            ImageView bluePen = rootView.findViewById(id);
            if (bluePen == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.crude;
            RadioButton crudeRadio = rootView.findViewById(id);
            if (crudeRadio == null) {
                break missingId;
            }

            id = R.id.fine;
            RadioButton fineRadio = rootView.findViewById(id);
            if (fineRadio == null) {
                break missingId;
            }

            id = R.id.keep;
            TextView keepText = rootView.findViewById(id);
            if (keepText == null) {
                break missingId;
            }

            // The root is cast here, partway through the lookups and without a null check. If
            // black through keep are all present but the root is not a LinearLayout,
            // ClassCastException is thrown at this point, before radioGroup is looked up.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.radioGroup;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rl_sign;
            RelativeLayout signLayout = rootView.findViewById(id);
            if (signLayout == null) {
                break missingId;
            }

            id = R.id.setLayout;
            RelativeLayout setLayout = rootView.findViewById(id);
            if (setLayout == null) {
                break missingId;
            }

            id = R.id.signature_pad;
            SignaturePad signaturePad = rootView.findViewById(id);
            if (signaturePad == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            // The same root is cast again for the rootView field, so rootView and contentLayout
            // always hold the same reference.
            return new SignatureActivityBinding((LinearLayout) rootView, blackPen, bluePen,
                    cancelText, closeBtn, crudeRadio, fineRadio, keepText, contentLayout,
                    radioGroup, signLayout, setLayout, signaturePad, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
