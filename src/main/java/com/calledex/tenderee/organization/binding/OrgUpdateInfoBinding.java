/*
 * Gives typed access to the views of the org_activity_update_info layout through final fields.
 * inflate creates the tree from that layout and passes its root to bind. bind resolves each
 * required view by id, one after another, and builds the binding through the private constructor
 * only when none are missing. Otherwise it throws a NullPointerException that carries the resource
 * name of the first id it could not find. Several fields carry names that differ from their ids,
 * and the constructor's assignments are where each id is paired with its field.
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

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.organization.R;

public final class OrgUpdateInfoBinding {
  /**
   * The view handed to bind, cast to LinearLayout, so a layout with a differently typed root
   * element fails with ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCommit;

  /**
   * Bound from R.id.et_legal_number.
   */
  @NonNull
  public final EditText etLegalIdNumber;

  @NonNull
  public final EditText etOrgCode;

  @NonNull
  public final EditText etOrgName;

  @NonNull
  public final ImageView imgAccessoryTips;

  @NonNull
  public final ImageView imgLegalTips;

  @NonNull
  public final ImageView imgProveTips;

  @NonNull
  public final ImageView imgUnitTips;

  @NonNull
  public final RoundAngleImageView ivLegalBack;

  @NonNull
  public final RoundAngleImageView ivLegalFace;

  /**
   * Bound from R.id.iv_org_accessory, not from an id matching this name.
   */
  @NonNull
  public final RoundAngleImageView ivAddImage;

  /**
   * Bound from R.id.iv_org_license.
   */
  @NonNull
  public final RoundAngleImageView ivLicence;

  /**
   * Bound from R.id.iv_prove_file.
   */
  @NonNull
  public final RoundAngleImageView ivOtherFile;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llLegal;

  @NonNull
  public final LinearLayout llLegalPic;

  @NonNull
  public final LinearLayout llOrgAccessory;

  @NonNull
  public final LinearLayout llOrgLicense;

  /**
   * Bound from R.id.mTitleBar.
   */
  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvCodeType;

  /**
   * A CheckBox despite the tv prefix, bound from R.id.tv_isRead. Code that reads its state uses
   * CheckBox methods such as isChecked.
   */
  @NonNull
  public final CheckBox tvIsRead;

  /**
   * An EditText bound from R.id.tv_legal_name, so its id does not share the et prefix of the other
   * input fields.
   */
  @NonNull
  public final EditText etLegalName;

  @NonNull
  public final TextView tvOrgCode;

  @NonNull
  public final TextView tvOrgTag;

  /**
   * Parameter names follow the layout ids, while some fields are renamed, so the assignments below
   * are the only place where each id is paired with its field. Four parameters are EditText and
   * five are RoundAngleImageView, so a swapped argument in bind's call compiles silently. Keep the
   * parameter order and the call order in step.
   */
  private OrgUpdateInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnCommit,
      @NonNull EditText etLegalNumber, @NonNull EditText etOrgCode, @NonNull EditText etOrgName,
      @NonNull ImageView imgAccessoryTips, @NonNull ImageView imgLegalTips,
      @NonNull ImageView imgProveTips, @NonNull ImageView imgUnitTips,
      @NonNull RoundAngleImageView ivLegalBack, @NonNull RoundAngleImageView ivLegalFace,
      @NonNull RoundAngleImageView ivOrgAccessory, @NonNull RoundAngleImageView ivOrgLicense,
      @NonNull RoundAngleImageView ivProveFile, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llLegal, @NonNull LinearLayout llLegalPic,
      @NonNull LinearLayout llOrgAccessory, @NonNull LinearLayout llOrgLicense,
      @NonNull GXTitleBar titleBar, @NonNull TextView tvClause, @NonNull TextView tvCodeType,
      @NonNull CheckBox tvIsRead, @NonNull EditText tvLegalName, @NonNull TextView tvOrgCode,
      @NonNull TextView tvOrgTag) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etLegalIdNumber = etLegalNumber;
    this.etOrgCode = etOrgCode;
    this.etOrgName = etOrgName;
    this.imgAccessoryTips = imgAccessoryTips;
    this.imgLegalTips = imgLegalTips;
    this.imgProveTips = imgProveTips;
    this.imgUnitTips = imgUnitTips;
    this.ivLegalBack = ivLegalBack;
    this.ivLegalFace = ivLegalFace;
    this.ivAddImage = ivOrgAccessory;
    this.ivLicence = ivOrgLicense;
    this.ivOtherFile = ivProveFile;
    this.llAgreement = llAgreement;
    this.llLegal = llLegal;
    this.llLegalPic = llLegalPic;
    this.llOrgAccessory = llOrgAccessory;
    this.llOrgLicense = llOrgLicense;
    this.titleBar = titleBar;
    this.tvClause = tvClause;
    this.tvCodeType = tvCodeType;
    this.tvIsRead = tvIsRead;
    this.etLegalName = tvLegalName;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgTag = tvOrgTag;
  }

  /**
   * Gives the same LinearLayout on every call. A caller adds it to the screen itself when inflate
   * was not asked to attach.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach. The root's layout_ attributes then
   * get no parent to resolve against.
   */
  @NonNull
  public static OrgUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through LayoutInflater, so the returned view is always this layout's
   * root and can be passed to bind. If attachToParent is true, parent must not be null, since
   * addView is then called on it.
   */
  @NonNull
  public static OrgUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. A lookup finds a view if it is rootView itself or any
   * descendant with that id.
   */
  @NonNull
  public static OrgUpdateInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label gives every failed lookup one shared exit. Because id is assigned just before each
    // findViewById, it names the failing view when control reaches the throw.
    missingId: {
      id = R.id.btn_commit;
      RelativeLayout btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_legal_number;
      EditText etLegalNumber = rootView.findViewById(id);
      if (etLegalNumber == null) {
        break missingId;
      }

      id = R.id.et_org_code;
      EditText etOrgCode = rootView.findViewById(id);
      if (etOrgCode == null) {
        break missingId;
      }

      id = R.id.et_org_name;
      EditText etOrgName = rootView.findViewById(id);
      if (etOrgName == null) {
        break missingId;
      }

      id = R.id.img_accessory_tips;
      ImageView imgAccessoryTips = rootView.findViewById(id);
      if (imgAccessoryTips == null) {
        break missingId;
      }

      id = R.id.img_legal_tips;
      ImageView imgLegalTips = rootView.findViewById(id);
      if (imgLegalTips == null) {
        break missingId;
      }

      id = R.id.img_prove_tips;
      ImageView imgProveTips = rootView.findViewById(id);
      if (imgProveTips == null) {
        break missingId;
      }

      id = R.id.img_unit_tips;
      ImageView imgUnitTips = rootView.findViewById(id);
      if (imgUnitTips == null) {
        break missingId;
      }

      id = R.id.iv_legal_back;
      RoundAngleImageView ivLegalBack = rootView.findViewById(id);
      if (ivLegalBack == null) {
        break missingId;
      }

      id = R.id.iv_legal_face;
      RoundAngleImageView ivLegalFace = rootView.findViewById(id);
      if (ivLegalFace == null) {
        break missingId;
      }

      id = R.id.iv_org_accessory;
      RoundAngleImageView ivOrgAccessory = rootView.findViewById(id);
      if (ivOrgAccessory == null) {
        break missingId;
      }

      id = R.id.iv_org_license;
      RoundAngleImageView ivOrgLicense = rootView.findViewById(id);
      if (ivOrgLicense == null) {
        break missingId;
      }

      id = R.id.iv_prove_file;
      RoundAngleImageView ivProveFile = rootView.findViewById(id);
      if (ivProveFile == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_legal;
      LinearLayout llLegal = rootView.findViewById(id);
      if (llLegal == null) {
        break missingId;
      }

      id = R.id.ll_legal_pic;
      LinearLayout llLegalPic = rootView.findViewById(id);
      if (llLegalPic == null) {
        break missingId;
      }

      id = R.id.ll_org_accessory;
      LinearLayout llOrgAccessory = rootView.findViewById(id);
      if (llOrgAccessory == null) {
        break missingId;
      }

      id = R.id.ll_org_license;
      LinearLayout llOrgLicense = rootView.findViewById(id);
      if (llOrgLicense == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = rootView.findViewById(id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tv_code_type;
      TextView tvCodeType = rootView.findViewById(id);
      if (tvCodeType == null) {
        break missingId;
      }

      // Worked case: a layout without tv_isRead leaves id as R.id.tv_isRead. The error then names
      // that id, and the three later lookups never run.
      id = R.id.tv_isRead;
      CheckBox tvIsRead = rootView.findViewById(id);
      if (tvIsRead == null) {
        break missingId;
      }

      id = R.id.tv_legal_name;
      EditText tvLegalName = rootView.findViewById(id);
      if (tvLegalName == null) {
        break missingId;
      }

      id = R.id.tv_org_code;
      TextView tvOrgCode = rootView.findViewById(id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tv_org_tag;
      TextView tvOrgTag = rootView.findViewById(id);
      if (tvOrgTag == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded, so every constructor argument is non-null.
      return new OrgUpdateInfoBinding((LinearLayout) rootView, btnCommit, etLegalNumber, etOrgCode,
          etOrgName, imgAccessoryTips, imgLegalTips, imgProveTips, imgUnitTips, ivLegalBack,
          ivLegalFace, ivOrgAccessory, ivOrgLicense, ivProveFile, llAgreement, llLegal,
          llLegalPic, llOrgAccessory, llOrgLicense, titleBar, tvClause, tvCodeType, tvIsRead,
          tvLegalName, tvOrgCode, tvOrgTag);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message shows
    // which XML id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw replaces any partial result, so callers either get a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
