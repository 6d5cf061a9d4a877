/*
 * Binds the identity-verification layout's views to final typed fields: the name and ID number
 * inputs, the front and rear image views, a legal-picture container, the certify button with its
 * text, and the title bar. Both inflation and direct binding end in bind. bind finds all eight
 * views by ID in a fixed order and builds the binding only when every one exists; otherwise it
 * throws NullPointerException naming the first missing ID. The binding holds only references and
 * keeps no other state, so one instance belongs to one inflated view tree.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.user.R;

public final class VerifyIdentityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCert;

  @NonNull
  public final TextView certText;

  @NonNull
  public final EditText editIdNumber;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RoundAngleImageView imgFront;

  @NonNull
  public final RoundAngleImageView imgRear;

  @NonNull
  public final LinearLayout llLegalPic;

  @NonNull
  public final GXTitleBar titleBar;

  /**
   * Private, so every instance comes from bind, which has already confirmed that no argument is
   * null.
   */
  private VerifyIdentityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnCert,
      @NonNull TextView certText, @NonNull EditText editIdNumber, @NonNull EditText editName,
      @NonNull RoundAngleImageView imgFront, @NonNull RoundAngleImageView imgRear,
      @NonNull LinearLayout llLegalPic, @NonNull GXTitleBar titleBar) {
    this.rootView = rootView;
    this.btnCert = btnCert;
    this.certText = certText;
    this.editIdNumber = editIdNumber;
    this.editName = editName;
    this.imgFront = imgFront;
    this.imgRear = imgRear;
    this.llLegalPic = llLegalPic;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static VerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root itself rather than parent, which the cast
    // in bind relies on; a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyIdentityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id stops at the first failure; if both img_front and
    // img_rear are absent, the error names img_front.
    missingId: {
      id = R.id.btnCert;
      RelativeLayout btnCert = rootView.findViewById(id);
      if (btnCert == null) {
        break missingId;
      }

      id = R.id.certText;
      TextView certText = rootView.findViewById(id);
      if (certText == null) {
        break missingId;
      }

      id = R.id.editIdNumber;
      EditText editIdNumber = rootView.findViewById(id);
      if (editIdNumber == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_front;
      RoundAngleImageView imgFront = rootView.findViewById(id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.img_rear;
      RoundAngleImageView imgRear = rootView.findViewById(id);
      if (imgRear == null) {
        break missingId;
      }

      id = R.id.ll_legal_pic;
      LinearLayout llLegalPic = rootView.findViewById(id);
      if (llLegalPic == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new VerifyIdentityBinding((LinearLayout) rootView, btnCert, certText, editIdNumber,
          editName, imgFront, imgRear, llLegalPic, titleBar);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
