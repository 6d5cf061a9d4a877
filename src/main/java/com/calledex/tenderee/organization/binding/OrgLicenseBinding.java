/*
 * Maps the org_activity_org_license layout onto typed fields: a LinearLayout root plus ten
 * children, mixing image views, two RelativeLayouts, a button and two text views. The inflate
 * overloads inflate the tree and defer to bind. bind resolves each ID in order and throws a
 * NullPointerException naming the first absent one, or builds the binding through the private
 * constructor.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.organization.R;

public final class OrgLicenseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView enlarge;

  /**
   * A RelativeLayout found at R.id.img_progress, not an image view despite its ID.
   */
  @NonNull
  public final RelativeLayout imgProgress;

  /**
   * Bound from R.id.iv_org_flow.
   */
  @NonNull
  public final ImageView orgFlow;

  @NonNull
  public final ImageView photoBusiness;

  /**
   * Bound from R.id.rl_tips. It is separate from tips, the ImageView at R.id.tips.
   */
  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final Button submit;

  /**
   * Bound from R.id.textbusiness.
   */
  @NonNull
  public final TextView businessText;

  @NonNull
  public final ImageView tips;

  /**
   * Bound from R.id.tv_info.
   */
  @NonNull
  public final TextView info;

  private OrgLicenseBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView enlarge, @NonNull RelativeLayout imgProgress, @NonNull ImageView orgFlow,
      @NonNull ImageView photoBusiness, @NonNull RelativeLayout tipsLayout, @NonNull Button submit,
      @NonNull TextView businessText, @NonNull ImageView tips, @NonNull TextView info) {
    this.rootView = rootView;
    this.delete = delete;
    this.enlarge = enlarge;
    this.imgProgress = imgProgress;
    this.orgFlow = orgFlow;
    this.photoBusiness = photoBusiness;
    this.tipsLayout = tipsLayout;
    this.submit = submit;
    this.businessText = businessText;
    this.tips = tips;
    this.info = info;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from the parent and root
    // stays the layout's own top view for bind.
    View root = inflater.inflate(R.layout.org_activity_org_license, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgLicenseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Every check that fails breaks out here, leaving id equal to the ID that failed. If both
    // delete and info are missing, delete is reported because it is checked first.
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.enlarge;
      ImageView enlarge = rootView.findViewById(id);
      if (enlarge == null) {
        break missingId;
      }

      id = R.id.img_progress;
      RelativeLayout imgProgress = rootView.findViewById(id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.iv_org_flow;
      ImageView orgFlow = rootView.findViewById(id);
      if (orgFlow == null) {
        break missingId;
      }

      id = R.id.photoBusiness;
      ImageView photoBusiness = rootView.findViewById(id);
      if (photoBusiness == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textbusiness;
      TextView businessText = rootView.findViewById(id);
      if (businessText == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast then requires a LinearLayout root.
      return new OrgLicenseBinding((LinearLayout) rootView, delete, enlarge, imgProgress, orgFlow,
          photoBusiness, tipsLayout, submit, businessText, tips, info);
    }
    // getResourceName gives the full name, for instance one ending in id/rl_tips, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
