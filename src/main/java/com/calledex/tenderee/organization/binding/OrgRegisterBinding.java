/*
 * Binds the org_activity_org_register layout, whose root is a RelativeLayout, to seventeen typed
 * fields. Sixteen of them come from ID lookups, and container is the root itself. inflate builds
 * the tree and passes it to bind. bind looks each ID up in a fixed order and throws a
 * NullPointerException naming the first missing one. Because container and the private rootView
 * are the same object, getRoot and container can be used interchangeably.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.organization.R;

public final class OrgRegisterBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.addEntrust.
   */
  @NonNull
  public final ImageView addEntrust;

  /**
   * adminButton and legalButton are looked up independently of radioGroup. bind does not check
   * that they sit inside that group.
   */
  @NonNull
  public final RadioButton adminButton;

  /**
   * Bound from R.id.admin_layout, an underscore ID unlike the camel-case adminButton.
   */
  @NonNull
  public final LinearLayout adminLayout;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText orgCode;

  /**
   * An EditText here, found at R.id.editOrgName, like the other three edit fields.
   */
  @NonNull
  public final EditText orgName;

  @NonNull
  public final TextView entrust;

  @NonNull
  public final ImageView orgFlow;

  @NonNull
  public final RadioButton legalButton;

  /**
   * Bound from R.id.ll_area. It is the container row, while areaText is the TextView at
   * R.id.tv_area.
   */
  @NonNull
  public final LinearLayout area;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Declared as TextView and found at R.id.register, so the layout may use any TextView subclass
   * there.
   */
  @NonNull
  public final TextView register;

  /**
   * Not found by ID. bind assigns the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextView areaText;

  /**
   * Typed as MediumBoldTextView. The view at R.id.tv_code_hint must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView codeHint;

  private OrgRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addEntrust,
      @NonNull RadioButton adminButton, @NonNull LinearLayout adminLayout,
      @NonNull EditText idNumber, @NonNull EditText name, @NonNull EditText orgCode,
      @NonNull EditText orgName, @NonNull TextView entrust, @NonNull ImageView orgFlow,
      @NonNull RadioButton legalButton, @NonNull LinearLayout area, @NonNull RadioGroup radioGroup,
      @NonNull TextView register, @NonNull RelativeLayout container, @NonNull ImageView tips,
      @NonNull TextView areaText, @NonNull MediumBoldTextView codeHint) {
    this.rootView = rootView;
    this.addEntrust = addEntrust;
    this.adminButton = adminButton;
    this.adminLayout = adminLayout;
    this.idNumber = idNumber;
    this.name = name;
    this.orgCode = orgCode;
    this.orgName = orgName;
    this.entrust = entrust;
    this.orgFlow = orgFlow;
    this.legalButton = legalButton;
    this.area = area;
    this.radioGroup = radioGroup;
    this.register = register;
    this.container = container;
    this.tips = tips;
    this.areaText = areaText;
    this.codeHint = codeHint;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that bind receives the layout's RelativeLayout root rather than
    // the parent, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.org_activity_org_register, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Each break leaves id at the ID whose lookup returned null, which the code after the block
    // reports.
    missingId: {
      id = R.id.addEntrust;
      ImageView addEntrust = rootView.findViewById(id);
      if (addEntrust == null) {
        break missingId;
      }

      id = R.id.adminButton;
      RadioButton adminButton = rootView.findViewById(id);
      if (adminButton == null) {
        break missingId;
      }

      id = R.id.admin_layout;
      LinearLayout adminLayout = rootView.findViewById(id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.editIdNumber;
      EditText idNumber = rootView.findViewById(id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.editOrgCode;
      EditText orgCode = rootView.findViewById(id);
      if (orgCode == null) {
        break missingId;
      }

      id = R.id.editOrgName;
      EditText orgName = rootView.findViewById(id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.entrust;
      TextView entrust = rootView.findViewById(id);
      if (entrust == null) {
        break missingId;
      }

      id = R.id.iv_org_flow;
      ImageView orgFlow = rootView.findViewById(id);
      if (orgFlow == null) {
        break missingId;
      }

      id = R.id.legalButton;
      RadioButton legalButton = rootView.findViewById(id);
      if (legalButton == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      // Casting here, in the middle of the lookups, throws ClassCastException for a
      // non-RelativeLayout root before the remaining IDs are checked. A wrong root with a missing
      // tips view therefore reports the cast, not the missing ID.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tips;
      ImageView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tv_code_hint;
      MediumBoldTextView codeHint = rootView.findViewById(id);
      if (codeHint == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and container end up referring to the
      // same view.
      return new OrgRegisterBinding((RelativeLayout) rootView, addEntrust, adminButton, adminLayout,
          idNumber, name, orgCode, orgName, entrust, orgFlow, legalButton, area, radioGroup,
          register, container, tips, areaText, codeHint);
    }
    // Resolves the failed id to a name such as one ending in id/tv_code_hint for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
