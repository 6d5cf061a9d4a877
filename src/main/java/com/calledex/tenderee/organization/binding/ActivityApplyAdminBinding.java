/*
 * Wraps the views of the activity_apply_admin layout in typed final fields, so callers reach them
 * without their own lookups. The inflate overloads create the layout from its resource, optionally
 * add it to a parent, and hand the root to bind. bind finds thirteen required children by id and
 * builds the object only if every one is present. A missing child ends construction with a
 * NullPointerException naming that id, and a root that is not a LinearLayout fails the cast at
 * construction. Each instance only holds view references and keeps no other state.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.organization.R;

public final class ActivityApplyAdminBinding {
  /**
   * The root handed to bind, kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCommit;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView entrustCertificate;

  @NonNull
  public final ImageView imgAddBack;

  @NonNull
  public final ImageView imgAddCertificate;

  @NonNull
  public final ImageView imgAddFace;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llIdcardBack;

  @NonNull
  public final LinearLayout llIdcardFace;

  @NonNull
  public final LinearLayout llOrgCertificate;

  @NonNull
  public final TextView tvApplyName;

  /**
   * Although named like a text view, this field is a CheckBox, so its checked state can be read
   * from it directly.
   */
  @NonNull
  public final CheckBox tvIsRead;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Private, so instances come only from bind, which passes every view after checking it is
   * non-null.
   */
  private ActivityApplyAdminBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCommit, @NonNull EditText edit,
      @NonNull TextView entrustCertificate, @NonNull ImageView imgAddBack,
      @NonNull ImageView imgAddCertificate, @NonNull ImageView imgAddFace,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llIdcardBack,
      @NonNull LinearLayout llIdcardFace, @NonNull LinearLayout llOrgCertificate,
      @NonNull TextView tvApplyName, @NonNull CheckBox tvIsRead, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edit = edit;
    this.entrustCertificate = entrustCertificate;
    this.imgAddBack = imgAddBack;
    this.imgAddCertificate = imgAddCertificate;
    this.imgAddFace = imgAddFace;
    this.llAgreement = llAgreement;
    this.llIdcardBack = llIdcardBack;
    this.llIdcardFace = llIdcardFace;
    this.llOrgCertificate = llOrgCertificate;
    this.tvApplyName = tvApplyName;
    this.tvIsRead = tvIsRead;
    this.tvOrgName = tvOrgName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, only supplies layout
    // params, and attaching is done separately below so one path serves both cases.
    View root = inflater.inflate(R.layout.activity_apply_admin, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAdminBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block past the return to the throw below, with
    // id still holding the id that failed; for example, if btn_commit is found but edit is not, id
    // equals R.id.edit when the message is built.
    missingId: {
      id = R.id.btn_commit;
      RelativeLayout btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.entrust_certificate;
      TextView entrustCertificate = rootView.findViewById(id);
      if (entrustCertificate == null) {
        break missingId;
      }

      id = R.id.img_add_back;
      ImageView imgAddBack = rootView.findViewById(id);
      if (imgAddBack == null) {
        break missingId;
      }

      id = R.id.img_add_certificate;
      ImageView imgAddCertificate = rootView.findViewById(id);
      if (imgAddCertificate == null) {
        break missingId;
      }

      id = R.id.img_add_face;
      ImageView imgAddFace = rootView.findViewById(id);
      if (imgAddFace == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_idcard_back;
      LinearLayout llIdcardBack = rootView.findViewById(id);
      if (llIdcardBack == null) {
        break missingId;
      }

      id = R.id.ll_idcard_face;
      LinearLayout llIdcardFace = rootView.findViewById(id);
      if (llIdcardFace == null) {
        break missingId;
      }

      id = R.id.ll_org_certificate;
      LinearLayout llOrgCertificate = rootView.findViewById(id);
      if (llOrgCertificate == null) {
        break missingId;
      }

      id = R.id.tv_apply_name;
      TextView tvApplyName = rootView.findViewById(id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tv_isRead;
      // The assignment to CheckBox is a checked cast, so a view of another type under tv_isRead
      // throws ClassCastException rather than breaking out.
      CheckBox tvIsRead = rootView.findViewById(id);
      if (tvIsRead == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here; a layout whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityApplyAdminBinding((LinearLayout) rootView, btnCommit, edit,
          entrustCertificate, imgAddBack, imgAddCertificate, imgAddFace, llAgreement, llIdcardBack,
          llIdcardFace, llOrgCertificate, tvApplyName, tvIsRead, tvOrgName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
