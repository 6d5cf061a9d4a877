/*
 * Connects the org_activity_authentication_remit layout to code by holding its LinearLayout root
 * and two TextViews, btn_query and tv_hint, as final references. Both inflate overloads end in
 * bind, which looks each view up under the root and builds the holder only once every lookup
 * succeeds, so a returned instance never carries a null field.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.organization.R;

public final class AuthenticationRemitBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queryButton;

  @NonNull
  public final TextView hintText;

  private AuthenticationRemitBinding(@NonNull LinearLayout rootView, @NonNull TextView queryButton,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.queryButton = queryButton;
    this.hintText = hintText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationRemitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationRemitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params to the root. False stops the inflater
    // from attaching it, and the explicit addView below does that instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.org_activity_authentication_remit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationRemitBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_query;
      TextView queryButton = rootView.findViewById(id);
      if (queryButton == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      return new AuthenticationRemitBinding((LinearLayout) rootView, queryButton, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with tv_hint absent the message ends in the full resource name, in the form
    // <package>:id/tv_hint, taken from the id left by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
