/*
 * Gives typed access to the views of the pay_activity_success layout: a confirm text, an image, a
 * success container and a message text under a RelativeLayout root. inflate builds the view tree
 * and hands it to bind, which looks up each child by id. bind returns a binding only when all four
 * views are found, and the final fields keep the binding tied to that one tree.
 */
package com.calledex.tenderee.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.payment.R;

public final class PayActivitySuccessBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llPaySuccess;

  @NonNull
  public final TextView tvMessage;

  private PayActivitySuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView imageView, @NonNull LinearLayout llPaySuccess,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imageView = imageView;
    this.llPaySuccess = llPaySuccess;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the attach happens once below; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pay_activity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivitySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check. A miss breaks out of this block with id still
    // naming that view, so the exception below reports the first missing one, e.g. tv_message if
    // only it is absent.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_pay_success;
      LinearLayout llPaySuccess = rootView.findViewById(id);
      if (llPaySuccess == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PayActivitySuccessBinding((RelativeLayout) rootView, btnConfirm, imageView,
          llPaySuccess, tvMessage);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
