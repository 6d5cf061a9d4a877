/*
 * Inflates dialog_service_authorization and exposes typed references to its LinearLayout root and
 * seven children: a circular logo, three MediumBoldTextView views for tv_title, tv_cancel and
 * tv_sure, the tv_msg and tv_service_desc text views, and a plain view_line view. Both inflate
 * overloads pass the new root to bind, which resolves the children by id in a fixed order and
 * stops at the first one not found. In that case the id left in the local variable becomes the
 * resource name in the NullPointerException message; otherwise the binding is built from all
 * seven.
 */
package com.calledex.tenderee.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.CircleImageView;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.service.R;

public final class DialogServiceAuthorizationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final MediumBoldTextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvServiceDesc;

  @NonNull
  public final MediumBoldTextView tvSure;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogServiceAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView logo, @NonNull MediumBoldTextView tvCancel, @NonNull TextView tvMsg,
      @NonNull TextView tvServiceDesc, @NonNull MediumBoldTextView tvSure,
      @NonNull MediumBoldTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.logo = logo;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvServiceDesc = tvServiceDesc;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // attaches it only on request, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_service_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceAuthorizationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Field logo maps to id iv_logo; with seven checks in order, a layout lacking both tv_msg
      // and view_line reports tv_msg, since it is reached first.
      id = R.id.iv_logo;
      CircleImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MediumBoldTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_service_desc;
      TextView tvServiceDesc = rootView.findViewById(id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumBoldTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogServiceAuthorizationBinding((LinearLayout) rootView, logo, tvCancel, tvMsg,
          tvServiceDesc, tvSure, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
