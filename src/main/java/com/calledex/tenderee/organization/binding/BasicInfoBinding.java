/*
 * Binds the org_activity_basic_info layout, holding a GXTitleBar and seven TextViews beneath a
 * LinearLayout root. bind searches the IDs in a fixed order and either returns a holder with every
 * field set or throws NullPointerException naming the first ID it could not find. Both inflate
 * overloads reach bind after inflating. Field names are independent of the layout IDs, so renaming
 * an ID in the layout means changing the R.id reference here, not the field.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.organization.R;

public final class BasicInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactNumberText;

  @NonNull
  public final TextView contactsText;

  @NonNull
  public final TextView legalIdNumberText;

  @NonNull
  public final TextView legalNameText;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final TextView orgCodeText;

  @NonNull
  public final TextView orgNameText;

  @NonNull
  public final TextView orgTagText;

  private BasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactNumberText, @NonNull TextView contactsText,
      @NonNull TextView legalIdNumberText, @NonNull TextView legalNameText,
      @NonNull GXTitleBar titleBar, @NonNull TextView orgCodeText,
      @NonNull TextView orgNameText, @NonNull TextView orgTagText) {
    this.rootView = rootView;
    this.contactNumberText = contactNumberText;
    this.contactsText = contactsText;
    this.legalIdNumberText = legalIdNumberText;
    this.legalNameText = legalNameText;
    this.titleBar = titleBar;
    this.orgCodeText = orgCodeText;
    this.orgNameText = orgNameText;
    this.orgTagText = orgTagText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): it returns a detached root that a caller must attach
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicInfoBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ID is spelled contactNumbder while the field is contactNumberText; the lookup only
      // succeeds against that exact ID as declared in the layout.
      id = R.id.contactNumbder;
      TextView contactNumberText = rootView.findViewById(id);
      if (contactNumberText == null) {
        break missingId;
      }

      id = R.id.contacts;
      TextView contactsText = rootView.findViewById(id);
      if (contactsText == null) {
        break missingId;
      }

      id = R.id.legalIdNumber;
      TextView legalIdNumberText = rootView.findViewById(id);
      if (legalIdNumberText == null) {
        break missingId;
      }

      id = R.id.legalName;
      TextView legalNameText = rootView.findViewById(id);
      if (legalNameText == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      // mTitleBar must resolve to a GXTitleBar or a subclass. A plain view under that ID would
      // throw ClassCastException on this assignment instead of reaching the null check.
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.orgCode;
      TextView orgCodeText = rootView.findViewById(id);
      if (orgCodeText == null) {
        break missingId;
      }

      id = R.id.orgName;
      TextView orgNameText = rootView.findViewById(id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.tv_org_tag;
      TextView orgTagText = rootView.findViewById(id);
      if (orgTagText == null) {
        break missingId;
      }

      return new BasicInfoBinding((LinearLayout) rootView, contactNumberText, contactsText,
          legalIdNumberText, legalNameText, titleBar, orgCodeText, orgNameText, orgTagText);
    }
    // Reached only by a break, so id holds the failing lookup. For example, with legalName missing
    // the message ends in <package>:id/legalName and no holder is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
