/*
 * Binds the org_activity_modifyorginfo layout to typed fields: a LinearLayout root and ten
 * children. The inflate overloads inflate the layout and hand the root to bind. bind resolves the
 * IDs in order and throws a NullPointerException naming the first ID it cannot find. Otherwise the
 * private constructor stores every view once in final fields.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.organization.R;

public final class ModifyOrgInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.adminLayout.
   */
  @NonNull
  public final LinearLayout adminLayout;

  /**
   * Its ID is R.id.editIdNumber. The edit prefix is dropped in name, orgCode and idNumber.
   */
  @NonNull
  public final EditText idNumber;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText orgCode;

  /**
   * Declared as TextView even though its ID is R.id.editOrgName. An EditText in the layout still
   * fits, because EditText extends TextView, but through this field it can only be used as a
   * TextView.
   */
  @NonNull
  public final TextView orgName;

  /**
   * Bound from R.id.ll_unitInformation.
   */
  @NonNull
  public final LinearLayout unitInformation;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final Button register;

  /**
   * Bound from R.id.tv_name. It is distinct from name, which is the EditText at R.id.editName.
   */
  @NonNull
  public final TextView nameLabel;

  /**
   * Bound from R.id.tv_org_tag.
   */
  @NonNull
  public final TextView orgTag;

  private ModifyOrgInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adminLayout, @NonNull EditText idNumber, @NonNull EditText name,
      @NonNull EditText orgCode, @NonNull TextView orgName, @NonNull LinearLayout unitInformation,
      @NonNull GXTitleBar titleBar, @NonNull Button register, @NonNull TextView nameLabel,
      @NonNull TextView orgTag) {
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.idNumber = idNumber;
    this.name = name;
    this.orgCode = orgCode;
    this.orgName = orgName;
    this.unitInformation = unitInformation;
    this.titleBar = titleBar;
    this.register = register;
    this.nameLabel = nameLabel;
    this.orgTag = orgTag;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyOrgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyOrgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate layout params while root
    // stays the layout's own top view, which is what bind expects.
    View root = inflater.inflate(R.layout.org_activity_modifyorginfo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyOrgInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // A failed lookup jumps past the constructor call to the throw below, with id still set to the
    // ID that failed.
    missingId: {
      id = R.id.adminLayout;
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
      TextView orgName = rootView.findViewById(id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.ll_unitInformation;
      LinearLayout unitInformation = rootView.findViewById(id);
      if (unitInformation == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tv_org_tag;
      TextView orgTag = rootView.findViewById(id);
      if (orgTag == null) {
        break missingId;
      }

      // Casts the root only after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ModifyOrgInfoBinding((LinearLayout) rootView, adminLayout, idNumber, name,
          orgCode, orgName, unitInformation, titleBar, register, nameLabel, orgTag);
    }
    // Turns the failed numeric ID into its package:type/entry name so that the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
