/*
 * Binds the phone-verification layout to typed fields: a phone input with clear support, an
 * area-code row and its code text, the certify button with its label, and the title bar. Both
 * inflate overloads pass the built root to bind. bind looks up the six views in turn and returns a
 * binding only if all of them are found; otherwise it throws an exception naming the first missing
 * ID.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.user.R;

public final class VerifyTelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCert;

  @NonNull
  public final TextView certText;

  @NonNull
  public final ClearEditText etPhoneNum;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final TextView tvCode;

  /**
   * Private; bind is the only path that supplies these views, and each has already been checked as
   * non-null.
   */
  private VerifyTelBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnCert,
      @NonNull TextView certText, @NonNull ClearEditText etPhoneNum,
      @NonNull LinearLayout llAreaCode, @NonNull GXTitleBar titleBar, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnCert = btnCert;
    this.certText = certText;
    this.etPhoneNum = etPhoneNum;
    this.llAreaCode = llAreaCode;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static VerifyTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is kept unattached so that root is the layout's LinearLayout rather than parent;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_verify_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyTelBinding bind(@NonNull View rootView) {
    int id;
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

      // The resource ID is et_phoneNum while the field is etPhoneNum, and the error message uses
      // the resource name.
      id = R.id.et_phoneNum;
      ClearEditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout llAreaCode = rootView.findViewById(id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new VerifyTelBinding((LinearLayout) rootView, btnCert, certText, etPhoneNum, llAreaCode,
          titleBar, tvCode);
    }
    // Resolving the name here, after the block, keeps the name lookup off the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
