/*
 * Binds the cert_activity_password_manager layout, whose root is a LinearLayout, to a single typed
 * Switch field. inflate creates the layout, adds it to the parent only when asked, and hands the
 * root to bind, which finds switch_finger by id and throws a NullPointerException with its
 * resource name if it is absent.
 */
package com.calledex.tenderee.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.calledex.tenderee.cert.R;

/**
 * 密码管理
 */
public final class PasswordManagerBinding {
    private final LinearLayout rootView;

    public final Switch switchFinger;

    private PasswordManagerBinding(LinearLayout rootView, Switch switchFinger) {
        this.rootView = rootView;
        this.switchFinger = switchFinger;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PasswordManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PasswordManagerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cert_activity_password_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PasswordManagerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.switch_finger;
            Switch switchFinger = (Switch) rootView.findViewById(id);
            if (switchFinger == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // ClassCastException rather than with the missing-view error.
            return new PasswordManagerBinding((LinearLayout) rootView, switchFinger);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
