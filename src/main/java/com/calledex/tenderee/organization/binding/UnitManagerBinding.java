/*
 * Binds the org_activity_unit_manager layout, a LinearLayout root holding ten required child
 * views: a RoundAngleImageView logo, a title bar, six RelativeLayout rows and two
 * MediumBoldTextView fields for the unit code and name. The inflate overloads create the tree from
 * that resource and delegate to bind, which can also wrap a tree inflated elsewhere. bind looks
 * the views up in a fixed order and returns only when all ten exist; otherwise it throws. The
 * final public fields are therefore never null on a returned holder.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.organization.R;

public final class UnitManagerBinding {

  private final LinearLayout rootView;

  public final RoundAngleImageView unitLogoImage;

  public final GXTitleBar titleBar;

  /**
   * Each of the six RelativeLayout fields maps to exactly one rl_org_* id. Nothing in this holder
   * attaches listeners to them, so that is left to the code that holds the binding.
   */
  public final RelativeLayout orgInfoLayout;

  public final RelativeLayout orgLegalLayout;

  public final RelativeLayout orgLegalInfoLayout;

  public final RelativeLayout orgLicenseLayout;

  public final RelativeLayout orgLogoLayout;

  public final RelativeLayout orgManagerLayout;

  public final MediumBoldTextView unitCodeView;

  public final MediumBoldTextView unitNameView;

  private UnitManagerBinding(LinearLayout rootView, RoundAngleImageView unitLogoImage,
      GXTitleBar titleBar, RelativeLayout orgInfoLayout, RelativeLayout orgLegalLayout,
      RelativeLayout orgLegalInfoLayout, RelativeLayout orgLicenseLayout,
      RelativeLayout orgLogoLayout, RelativeLayout orgManagerLayout,
      MediumBoldTextView unitCodeView, MediumBoldTextView unitNameView) {
    this.rootView = rootView;
    this.unitLogoImage = unitLogoImage;
    this.titleBar = titleBar;
    this.orgInfoLayout = orgInfoLayout;
    this.orgLegalLayout = orgLegalLayout;
    this.orgLegalInfoLayout = orgLegalInfoLayout;
    this.orgLicenseLayout = orgLicenseLayout;
    this.orgLogoLayout = orgLogoLayout;
    this.orgManagerLayout = orgManagerLayout;
    this.unitCodeView = unitCodeView;
    this.unitNameView = unitNameView;
  }

  /**
   * Every lookup is guarded by the same break, so the order of these blocks decides which id is
   * reported when several are missing. For instance, with both R.id.rl_org_logo and
   * R.id.tv_unit_name absent, id equals R.id.rl_org_logo at the break, and only that name appears
   * in the message.
   */
  public static UnitManagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_unit_logo;
      RoundAngleImageView unitLogoImage = rootView.findViewById(id);
      if (unitLogoImage == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rl_org_info;
      RelativeLayout orgInfoLayout = rootView.findViewById(id);
      if (orgInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_org_legal;
      RelativeLayout orgLegalLayout = rootView.findViewById(id);
      if (orgLegalLayout == null) {
        break missingId;
      }

      id = R.id.rl_org_legal_info;
      RelativeLayout orgLegalInfoLayout = rootView.findViewById(id);
      if (orgLegalInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_org_license;
      RelativeLayout orgLicenseLayout = rootView.findViewById(id);
      if (orgLicenseLayout == null) {
        break missingId;
      }

      id = R.id.rl_org_logo;
      RelativeLayout orgLogoLayout = rootView.findViewById(id);
      if (orgLogoLayout == null) {
        break missingId;
      }

      id = R.id.rl_org_manager;
      RelativeLayout orgManagerLayout = rootView.findViewById(id);
      if (orgManagerLayout == null) {
        break missingId;
      }

      id = R.id.tv_unit_code;
      MediumBoldTextView unitCodeView = rootView.findViewById(id);
      if (unitCodeView == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      MediumBoldTextView unitNameView = rootView.findViewById(id);
      if (unitNameView == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast requires a LinearLayout root
      // or throws ClassCastException.
      return new UnitManagerBinding((LinearLayout) rootView, unitLogoImage, titleBar, orgInfoLayout,
          orgLegalLayout, orgLegalInfoLayout, orgLicenseLayout, orgLogoLayout, orgManagerLayout,
          unitCodeView, unitNameView);
    }
    // getResourceName yields the package:type/entry form of the failing id, which the message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static UnitManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UnitManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent build LayoutParams for the
    // root. addView then attaches it only on request, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.org_activity_unit_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root passed to bind or created by inflate. When inflate(inflater) was used, the
   * root has no parent until the caller adds it somewhere.
   */
  public LinearLayout getRoot() {
    return rootView;
  }
}
