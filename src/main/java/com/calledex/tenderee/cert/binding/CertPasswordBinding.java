/*
 * Binds the certificate password layout, keeping a button, a SecurityCodeView, a forget-password
 * text, a title text and a tips image alongside the LinearLayout root. Both inflate overloads end
 * in bind. bind finds the five children in declaration order and either returns the binding or
 * throws a NullPointerException naming the first id that came back null.
 */
package com.calledex.tenderee.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.widget.SecurityCodeView;

public final class CertPasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final SecurityCodeView securityCode;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as ImageView although its id is tv_tips; findViewById assigns to this type, so the
   * layout must hold an ImageView there or a ClassCastException follows.
   */
  @NonNull
  public final ImageView tipsImage;

  private CertPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull SecurityCodeView securityCode, @NonNull TextView forgetPassword,
      @NonNull TextView titleText, @NonNull ImageView tipsImage) {
    this.rootView = rootView;
    this.button = button;
    this.securityCode = securityCode;
    this.forgetPassword = forgetPassword;
    this.titleText = titleText;
    this.tipsImage = tipsImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cert_activity_certpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order matters for the error: with both title and tv_tips missing, the break at title fires
    // first and only R.id.title is reported.
    missingId: {
      id = R.id.btn;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_security_code;
      SecurityCodeView securityCode = rootView.findViewById(id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      ImageView tipsImage = rootView.findViewById(id);
      if (tipsImage == null) {
        break missingId;
      }

      return new CertPasswordBinding((LinearLayout) rootView, button, securityCode, forgetPassword,
          titleText, tipsImage);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
