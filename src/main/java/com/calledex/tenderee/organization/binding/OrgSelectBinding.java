/*
 * Binds the org_select_list layout, whose root is a RelativeLayout rather than a LinearLayout, so
 * getRoot and the final cast use that type. Eleven child views are required: a CheckBox, an
 * ErrorLayout, an avatar ImageView, a GXTitleBar, two RelativeLayouts, a RecyclerView, three
 * MediumBoldTextViews and a TextView. Both inflate overloads inflate without attaching and add the
 * root to parent on request. They then call bind, which returns a fully populated holder or throws
 * for the first missing ID.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.organization.R;

public final class OrgSelectBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout personInfoLayout;

  @NonNull
  public final RecyclerView orgListView;

  @NonNull
  public final MediumBoldTextView orgAccountText;

  @NonNull
  public final MediumBoldTextView personAccountText;

  @NonNull
  public final MediumBoldTextView sureText;

  @NonNull
  public final TextView userNameText;

  private OrgSelectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ErrorLayout errorLayout, @NonNull ImageView avatarImage,
      @NonNull GXTitleBar titleBar, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout personInfoLayout, @NonNull RecyclerView orgListView,
      @NonNull MediumBoldTextView orgAccountText, @NonNull MediumBoldTextView personAccountText,
      @NonNull MediumBoldTextView sureText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.errorLayout = errorLayout;
    this.avatarImage = avatarImage;
    this.titleBar = titleBar;
    this.bottomLayout = bottomLayout;
    this.personInfoLayout = personInfoLayout;
    this.orgListView = orgListView;
    this.orgAccountText = orgAccountText;
    this.personAccountText = personAccountText;
    this.sureText = sureText;
    this.userNameText = userNameText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, so callers can use RelativeLayout-specific API on the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static OrgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params generated by parent,
    // while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.org_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgSelectBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If checkbox and userName are both missing,
      // checkbox is named because it is searched first and the block is left at once.
      id = R.id.checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // ErrorLayout and MediumBoldTextView are project classes. The views under these IDs must be
      // instances of them, or the typed assignment throws ClassCastException before the null
      // check.
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_person_info;
      RelativeLayout personInfoLayout = rootView.findViewById(id);
      if (personInfoLayout == null) {
        break missingId;
      }

      id = R.id.rv_org_list;
      // rv_org_list is typed as a plain RecyclerView, so any RecyclerView subclass in the layout
      // also binds.
      RecyclerView orgListView = rootView.findViewById(id);
      if (orgListView == null) {
        break missingId;
      }

      id = R.id.tv_org_account;
      MediumBoldTextView orgAccountText = rootView.findViewById(id);
      if (orgAccountText == null) {
        break missingId;
      }

      id = R.id.tv_person_account;
      MediumBoldTextView personAccountText = rootView.findViewById(id);
      if (personAccountText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumBoldTextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches getRoot's type. A root of another class throws
      // ClassCastException here even though every child was found.
      return new OrgSelectBinding((RelativeLayout) rootView, checkBox, errorLayout, avatarImage,
          titleBar, bottomLayout, personInfoLayout, orgListView, orgAccountText,
          personAccountText, sureText, userNameText);
    }
    // With userName missing, for example, the message ends in <package>:id/userName, built from
    // the id left by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
