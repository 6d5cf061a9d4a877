/*
 * Holds typed references to the eight child views of the activity_phone_bind layout under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind, which finds each view
 * by ID. bind either builds the binding or throws naming the first absent ID, so every field is
 * non-null in a built instance. Field names differ from the IDs and some types differ from what
 * the names suggest. For example, submit is a TextView and areaCode is a TextView while
 * areaCodeLayout is the LinearLayout.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.user.R;

public final class PhoneBindBinding {
  /**
   * bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from ID tv_area_code.
   */
  @NonNull
  public final TextView areaCode;

  /**
   * Read from ID ll_area_code.
   */
  @NonNull
  public final LinearLayout areaCodeLayout;

  /**
   * Read from ID tv_bind_phone.
   */
  @NonNull
  public final TextView bindPhone;

  /**
   * Read from ID ed_code.
   */
  @NonNull
  public final EditText edCode;

  /**
   * Read from ID ed_phone.
   */
  @NonNull
  public final ClearEditText edPhone;

  /**
   * Read from ID tv_submit and typed as TextView.
   */
  @NonNull
  public final TextView submit;

  /**
   * Read from ID mTitleBar.
   */
  @NonNull
  public final GXTitleBar titleBar;

  /**
   * Read from ID tv_code.
   */
  @NonNull
  public final TextView tvCode;

  /**
   * Four parameters are TextView, so their positions alone decide which field each view lands in.
   */
  private PhoneBindBinding(@NonNull LinearLayout rootView, @NonNull TextView areaCode,
      @NonNull LinearLayout areaCodeLayout, @NonNull TextView bindPhone, @NonNull EditText edCode,
      @NonNull ClearEditText edPhone, @NonNull TextView submit, @NonNull GXTitleBar titleBar,
      @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.areaCodeLayout = areaCodeLayout;
    this.bindPhone = bindPhone;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.submit = submit;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Lookups run alphabetically from ed_code to tv_submit. For example, with both ll_area_code
    // and tv_code absent, the message names ll_area_code.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      ClearEditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout areaCodeLayout = rootView.findViewById(id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView areaCode = rootView.findViewById(id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView bindPhone = rootView.findViewById(id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookups.
      return new PhoneBindBinding((LinearLayout) rootView, areaCode, areaCodeLayout, bindPhone,
          edCode, edPhone, submit, titleBar, tvCode);
    }
    // id holds the failed ID, expanded by getResourceName into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
