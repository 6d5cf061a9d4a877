/*
 * Exposes the five option rows of org_activity_org_guide as typed LinearLayout fields next to the
 * LinearLayout root. inflate produces the tree and passes its root to bind. bind checks each ID in
 * a fixed order and returns the binding only when all five are present, otherwise throwing with
 * the name of the first missing ID.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.organization.R;

public final class OrgGuideBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five fields is a LinearLayout found under a btn_-prefixed ID, for example
   * createGov from R.id.btn_create_gov. Changing one of them to another view class in the layout
   * would make bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout createGov;

  @NonNull
  public final LinearLayout createOrg;

  @NonNull
  public final LinearLayout foreignOrg;

  /**
   * Bound from R.id.btn_gat_org.
   */
  @NonNull
  public final LinearLayout gatOrg;

  @NonNull
  public final LinearLayout joinOrg;

  private OrgGuideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout createGov,
      @NonNull LinearLayout createOrg, @NonNull LinearLayout foreignOrg,
      @NonNull LinearLayout gatOrg, @NonNull LinearLayout joinOrg) {
    this.rootView = rootView;
    this.createGov = createGov;
    this.createOrg = createOrg;
    this.foreignOrg = foreignOrg;
    this.gatOrg = gatOrg;
    this.joinOrg = joinOrg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching is done separately below so that bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.org_activity_org_guide, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Lookup order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.btn_create_gov;
      LinearLayout createGov = rootView.findViewById(id);
      if (createGov == null) {
        break missingId;
      }

      id = R.id.btn_create_org;
      LinearLayout createOrg = rootView.findViewById(id);
      if (createOrg == null) {
        break missingId;
      }

      id = R.id.btn_foreign_org;
      LinearLayout foreignOrg = rootView.findViewById(id);
      if (foreignOrg == null) {
        break missingId;
      }

      id = R.id.btn_gat_org;
      LinearLayout gatOrg = rootView.findViewById(id);
      if (gatOrg == null) {
        break missingId;
      }

      id = R.id.btn_join_org;
      LinearLayout joinOrg = rootView.findViewById(id);
      if (joinOrg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new OrgGuideBinding((LinearLayout) rootView, createGov, createOrg, foreignOrg, gatOrg,
          joinOrg);
    }
    // The numeric id left by the failed check becomes a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
