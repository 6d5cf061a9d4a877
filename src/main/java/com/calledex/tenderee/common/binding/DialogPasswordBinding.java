/*
 * Binds the dialog_password layout, which holds a SecurityCodeView, a cancel image, cancel and
 * sure texts, and a forget-password text. bind looks up five ids in order and builds the holder
 * only when all are present. Otherwise it throws with the name of the first missing view.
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
import com.calledex.tenderee.common.widget.SecurityCodeView;

public final class DialogPasswordBinding {
  private final LinearLayout rootView;

  public final SecurityCodeView securityCodeView;

  /**
   * Cancel has both an image and a text view, each from its own id, so both must exist in the
   * layout.
   */
  public final ImageView cancelImage;

  public final MediumBoldTextView cancelText;

  public final TextView forgetPasswordText;

  public final MediumBoldTextView sureText;

  private DialogPasswordBinding(LinearLayout rootView, SecurityCodeView securityCodeView,
      ImageView cancelImage, MediumBoldTextView cancelText, TextView forgetPasswordText,
      MediumBoldTextView sureText) {
    this.rootView = rootView;
    this.securityCodeView = securityCodeView;
    this.cancelImage = cancelImage;
    this.cancelText = cancelText;
    this.forgetPasswordText = forgetPasswordText;
    this.sureText = sureText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns dialog_password's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPasswordBinding bind(View rootView) {
    // Breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // The security code field comes first in the order, so a layout missing both it and tv_sure
      // reports only edit_security_code.
      id = R.id.edit_security_code;
      SecurityCodeView securityCodeView = rootView.findViewById(id);
      if (securityCodeView == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MediumBoldTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // The id uses camel case, tv_forgetPassword, and must be spelled exactly that way in the
      // layout.
      id = R.id.tv_forgetPassword;
      TextView forgetPasswordText = rootView.findViewById(id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumBoldTextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      return new DialogPasswordBinding((LinearLayout) rootView, securityCodeView, cancelImage,
          cancelText, forgetPasswordText, sureText);
    }
    // Every failure ends here with the same message prefix that the other bindings use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
