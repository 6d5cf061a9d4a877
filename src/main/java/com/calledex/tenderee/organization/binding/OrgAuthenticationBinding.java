/*
 * Binds the org_activity_authentication layout: eleven required views under a LinearLayout root.
 * Among them are a next button with its LinearLayout container, a RelativeLayout, an ImageView, a
 * card-number EditText and several TextViews. Both inflate overloads inflate the tree without
 * letting the inflater attach it, optionally add it to parent, then call bind. bind resolves IDs
 * in declaration order and constructs the holder only when all eleven are found, so each public
 * field is non-null for the holder's lifetime.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.organization.R;

public final class OrgAuthenticationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authenticationHintText;

  @NonNull
  public final TextView btnNextText;

  @NonNull
  public final LinearLayout btnNextContainer;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageView orgFlowImage;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final EditText cardNumberEdit;

  @NonNull
  public final TextView orgCodeText;

  @NonNull
  public final TextView orgCodeTitleText;

  @NonNull
  public final TextView orgNameText;

  private OrgAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authenticationHintText, @NonNull TextView btnNextText,
      @NonNull LinearLayout btnNextContainer, @NonNull RelativeLayout progressLayout,
      @NonNull ImageView orgFlowImage, @NonNull TextView accountNameText,
      @NonNull TextView bankNameText, @NonNull EditText cardNumberEdit,
      @NonNull TextView orgCodeText, @NonNull TextView orgCodeTitleText,
      @NonNull TextView orgNameText) {
    this.rootView = rootView;
    this.authenticationHintText = authenticationHintText;
    this.btnNextText = btnNextText;
    this.btnNextContainer = btnNextContainer;
    this.progressLayout = progressLayout;
    this.orgFlowImage = orgFlowImage;
    this.accountNameText = accountNameText;
    this.bankNameText = bankNameText;
    this.cardNumberEdit = cardNumberEdit;
    this.orgCodeText = orgCodeText;
    this.orgCodeTitleText = orgCodeTitleText;
    this.orgNameText = orgNameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent alone decides, and when it is true
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.org_activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgAuthenticationBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.authentication_hint;
      TextView authenticationHintText = rootView.findViewById(id);
      if (authenticationHintText == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // btn_next and btn_next_container are separate IDs, bound as a TextView and a LinearLayout.
      // Both must exist, and a missing btn_next is reported before the container.
      TextView btnNextText = rootView.findViewById(id);
      if (btnNextText == null) {
        break missingId;
      }

      id = R.id.btn_next_container;
      LinearLayout btnNextContainer = rootView.findViewById(id);
      if (btnNextContainer == null) {
        break missingId;
      }

      id = R.id.img_progress;
      // img_progress is bound as a RelativeLayout. The assignment casts the found view and throws
      // ClassCastException if the layout declares another class.
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.iv_org_flow;
      ImageView orgFlowImage = rootView.findViewById(id);
      if (orgFlowImage == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountNameText = rootView.findViewById(id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView bankNameText = rootView.findViewById(id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      // tv_card_number is bound as an EditText in this layout, so the view under that ID must be
      // editable here. AuthenticationVerifyBinding binds the same ID name as a plain TextView in
      // its own layout.
      EditText cardNumberEdit = rootView.findViewById(id);
      if (cardNumberEdit == null) {
        break missingId;
      }

      id = R.id.tv_org_code;
      TextView orgCodeText = rootView.findViewById(id);
      if (orgCodeText == null) {
        break missingId;
      }

      id = R.id.tv_org_code_title;
      TextView orgCodeTitleText = rootView.findViewById(id);
      if (orgCodeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView orgNameText = rootView.findViewById(id);
      if (orgNameText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast then fails with
      // ClassCastException if the inflated root is not a LinearLayout.
      return new OrgAuthenticationBinding((LinearLayout) rootView, authenticationHintText,
          btnNextText, btnNextContainer, progressLayout, orgFlowImage, accountNameText,
          bankNameText, cardNumberEdit, orgCodeText, orgCodeTitleText, orgNameText);
    }
    // Example: if tv_org_code_title is absent but everything before it exists, id still holds that
    // ID and the message ends in <package>:id/tv_org_code_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
