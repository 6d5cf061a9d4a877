/*
 * Inflates activity_service_authorization_detail and holds typed references to its RelativeLayout
 * root, a remove-grant text view, a rounded service logo and three text views for authorization
 * time, description and name. inflate delegates to bind, which finds the five children by id one
 * after another and builds the binding only after all resolve. When one is absent, bind turns the
 * last tried id into its resource name and throws a NullPointerException with it, so the error
 * points at the first gap in check order.
 */
package com.calledex.tenderee.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.service.R;

public final class ActivityServiceAuthorizationDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRemoveGrant;

  @NonNull
  public final RoundAngleImageView serviceLogo;

  @NonNull
  public final TextView tvAuthTime;

  @NonNull
  public final TextView tvServiceDesc;

  @NonNull
  public final TextView tvServiceName;

  private ActivityServiceAuthorizationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRemoveGrant, @NonNull RoundAngleImageView serviceLogo,
      @NonNull TextView tvAuthTime, @NonNull TextView tvServiceDesc,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.btnRemoveGrant = btnRemoveGrant;
    this.serviceLogo = serviceLogo;
    this.tvAuthTime = tvAuthTime;
    this.tvServiceDesc = tvServiceDesc;
    this.tvServiceName = tvServiceName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAuthorizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAuthorizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; the later
    // addView attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_service_authorization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAuthorizationDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Order is btn_remove_grant, iv_service_logo, tv_auth_time, tv_service_desc,
      // tv_service_name; if only the last two are missing, the error names tv_service_desc.
      id = R.id.btn_remove_grant;
      TextView btnRemoveGrant = rootView.findViewById(id);
      if (btnRemoveGrant == null) {
        break missingId;
      }

      // The serviceLogo field maps to id iv_service_logo, so field name and id differ here.
      id = R.id.iv_service_logo;
      RoundAngleImageView serviceLogo = rootView.findViewById(id);
      if (serviceLogo == null) {
        break missingId;
      }

      id = R.id.tv_auth_time;
      TextView tvAuthTime = rootView.findViewById(id);
      if (tvAuthTime == null) {
        break missingId;
      }

      id = R.id.tv_service_desc;
      TextView tvServiceDesc = rootView.findViewById(id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityServiceAuthorizationDetailBinding((RelativeLayout) rootView,
          btnRemoveGrant, serviceLogo, tvAuthTime, tvServiceDesc, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
