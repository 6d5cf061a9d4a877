/*
 * Holds typed references to the ten child views of the activity_phone_change layout under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind, which finds each view
 * by ID and throws naming the first absent one. No instance is ever built with a null field. Field
 * names differ from the IDs, and title in particular is read from an ID named just tv, so the
 * source ID is noted on each field.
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
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.user.R;

public final class PhoneChangeBinding {
  /**
   * bind casts the root to LinearLayout; another root type fails with ClassCastException.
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
   * Read from ID ll_hint.
   */
  @NonNull
  public final LinearLayout hintLayout;

  /**
   * Read from ID tv_local_phone.
   */
  @NonNull
  public final TextView localPhone;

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
   * Read from ID tv and typed as MediumBoldTextView.
   */
  @NonNull
  public final MediumBoldTextView title;

  /**
   * Read from ID tv_code.
   */
  @NonNull
  public final TextView tvCode;

  /**
   * Four parameters are TextView and two are LinearLayout, so a swap between same-typed arguments
   * compiles but wires the wrong views.
   */
  private PhoneChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView areaCode,
      @NonNull LinearLayout areaCodeLayout, @NonNull EditText edCode, @NonNull ClearEditText edPhone,
      @NonNull LinearLayout hintLayout, @NonNull TextView localPhone, @NonNull TextView submit,
      @NonNull GXTitleBar titleBar, @NonNull MediumBoldTextView title, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.areaCodeLayout = areaCodeLayout;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.hintLayout = hintLayout;
    this.localPhone = localPhone;
    this.submit = submit;
    this.titleBar = titleBar;
    this.title = title;
    this.tvCode = tvCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_phone_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneChangeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Lookups run in alphabetical order of the ID names: ed_code, ed_phone, ll_area_code, ll_hint,
    // mTitleBar, tv, tv_area_code, tv_code, tv_local_phone, tv_submit. With both tv and tv_submit
    // absent, the message names tv.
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

      id = R.id.ll_hint;
      LinearLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView areaCode = rootView.findViewById(id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_local_phone;
      TextView localPhone = rootView.findViewById(id);
      if (localPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from the lookup order.
      return new PhoneChangeBinding((LinearLayout) rootView, areaCode, areaCodeLayout, edCode,
          edPhone, hintLayout, localPhone, submit, titleBar, title, tvCode);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
