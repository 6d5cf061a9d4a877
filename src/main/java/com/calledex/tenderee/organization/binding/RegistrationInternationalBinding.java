/*
 * Looks up the ten child views of the org_activity_registration_international layout once and
 * keeps them in final fields, so callers reach each input, image and text view without repeated
 * findViewById calls. inflate builds the tree and hands it to bind. bind checks each required id
 * in a fixed order and either returns a fully populated holder or throws on the first absent view.
 * contentLayout is never looked up; it is the RelativeLayout root itself, so it and getRoot return
 * the same object.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.tenderee.organization.R;

public final class RegistrationInternationalBinding {

  private final RelativeLayout rootView;

  public final TextView entrustView;

  public final EditText idNumEdit;

  public final EditText nameEdit;

  public final EditText unitNameEdit;

  public final EditText unitNumEdit;

  public final ImageView addEntrustImage;

  public final ImageView adjunctImage;

  public final ImageView unitAdjunctImage;

  public final TextView registerView;

  public final RelativeLayout contentLayout;

  public final TextView areaView;

  private RegistrationInternationalBinding(RelativeLayout rootView, TextView entrustView,
      EditText idNumEdit, EditText nameEdit, EditText unitNameEdit, EditText unitNumEdit,
      ImageView addEntrustImage, ImageView adjunctImage, ImageView unitAdjunctImage,
      TextView registerView, RelativeLayout contentLayout, TextView areaView) {
    this.rootView = rootView;
    this.entrustView = entrustView;
    this.idNumEdit = idNumEdit;
    this.nameEdit = nameEdit;
    this.unitNameEdit = unitNameEdit;
    this.unitNumEdit = unitNumEdit;
    this.addEntrustImage = addEntrustImage;
    this.adjunctImage = adjunctImage;
    this.unitAdjunctImage = unitAdjunctImage;
    this.registerView = registerView;
    this.contentLayout = contentLayout;
    this.areaView = areaView;
  }

  /**
   * The labelled block lets each failed lookup break to a single throw site. Because id is
   * reassigned just before every lookup, it still holds the failing id when control leaves the
   * block. For example, if et_name is missing, the first two lookups succeed, id equals
   * R.id.et_name at the break, and the message ends with that id's full resource name in
   * package:type/entry form.
   */
  public static RegistrationInternationalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.entrust;
      TextView entrustView = rootView.findViewById(id);
      if (entrustView == null) {
        break missingId;
      }

      id = R.id.et_idNum;
      EditText idNumEdit = rootView.findViewById(id);
      if (idNumEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_unitName;
      EditText unitNameEdit = rootView.findViewById(id);
      if (unitNameEdit == null) {
        break missingId;
      }

      id = R.id.et_unitNum;
      EditText unitNumEdit = rootView.findViewById(id);
      if (unitNumEdit == null) {
        break missingId;
      }

      id = R.id.img_addEntrust;
      ImageView addEntrustImage = rootView.findViewById(id);
      if (addEntrustImage == null) {
        break missingId;
      }

      id = R.id.img_adjunct;
      ImageView adjunctImage = rootView.findViewById(id);
      if (adjunctImage == null) {
        break missingId;
      }

      id = R.id.img_unit_adjunct;
      ImageView unitAdjunctImage = rootView.findViewById(id);
      if (unitAdjunctImage == null) {
        break missingId;
      }

      id = R.id.register;
      TextView registerView = rootView.findViewById(id);
      if (registerView == null) {
        break missingId;
      }

      // The root layout itself serves as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The root is cast to RelativeLayout before this check, so a root of any other type fails
      // with ClassCastException even when tv_area is also missing.
      id = R.id.tv_area;
      TextView areaView = rootView.findViewById(id);
      if (areaView == null) {
        break missingId;
      }

      return new RegistrationInternationalBinding((RelativeLayout) rootView, entrustView, idNumEdit,
          nameEdit, unitNameEdit, unitNumEdit, addEntrustImage, adjunctImage, unitAdjunctImage,
          registerView, contentLayout, areaView);
    }
    // getResourceName turns the numeric id into its readable name; it throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent, no parent turns the root's layout_* attributes into LayoutParams, and the
   * root stays unattached until the caller places it.
   */
  public static RegistrationInternationalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegistrationInternationalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params for the
    // root, and addView attaches the root only when asked. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.org_activity_registration_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
