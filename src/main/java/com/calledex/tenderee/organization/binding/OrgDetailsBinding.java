/*
 * Wraps the views of the org_activity_unitdatails layout in typed final fields so callers need no
 * lookups of their own. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required view by id in a fixed order and, only when all of them are found, hands
 * them positionally to the private constructor. A missing view stops binding with a
 * NullPointerException naming the first absent id, so a returned instance never has a null field.
 * The fields are set once, so they keep pointing at the views found at bind time.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.GXSmartRefreshLayout;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.organization.R;

public final class OrgDetailsBinding {
  /**
   * Root of the bound tree, exposed through getRoot. It is the view passed to bind, cast to
   * RelativeLayout, so a layout whose top element has another type fails with ClassCastException,
   * but only after every id lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout applyRecord;

  /**
   * Bound from R.id.isMember; the field name differs from the id, so search the layout XML by the
   * id, not by this name.
   */
  @NonNull
  public final LinearLayout ownerExtraSection;

  /**
   * Bound from R.id.ll_manager.
   */
  @NonNull
  public final LinearLayout managerSection;

  /**
   * Bound from R.id.ll_member.
   */
  @NonNull
  public final LinearLayout memberSection;

  @NonNull
  public final MediumBoldTextView logoutOrg;

  @NonNull
  public final TextView moreMember;

  @NonNull
  public final RelativeLayout orgInfo;

  @NonNull
  public final RelativeLayout orgManage;

  /**
   * Bound from R.id.recycler.
   */
  @NonNull
  public final RecyclerView memberRecycler;

  /**
   * Bound from R.id.rl_applyAdmin, while tvApplyAdmin is a separate view bound from
   * R.id.tv_applyAdmin.
   */
  @NonNull
  public final RelativeLayout ownerSection;

  @NonNull
  public final RelativeLayout rlManageCert;

  @NonNull
  public final RelativeLayout rlManageSeal;

  @NonNull
  public final RelativeLayout selectAdmin;

  /**
   * Bound from R.id.smart_refresh_layout.
   */
  @NonNull
  public final GXSmartRefreshLayout refreshLayout;

  @NonNull
  public final MediumBoldTextView taskText;

  /**
   * Bound from R.id.title_manage, a MediumBoldTextView and not a layout container.
   */
  @NonNull
  public final MediumBoldTextView adminActionSection;

  @NonNull
  public final MediumBoldTextView tv1;

  @NonNull
  public final MediumBoldTextView tvApplyAdmin;

  @NonNull
  public final MediumBoldTextView tvManageCert;

  @NonNull
  public final MediumBoldTextView tvManageSeal;

  @NonNull
  public final MediumBoldTextView tvManang;

  @NonNull
  public final MediumBoldTextView tvRecord;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final RelativeLayout waitTask;

  @NonNull
  public final TextView waitTaskNumber;

  /**
   * Bound from R.id.waitTaskNumberRed; it is a different view from waitTaskNumber, which has its
   * own id.
   */
  @NonNull
  public final TextView taskCountBadge;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Arguments are positional and many share a type, such as the three LinearLayout parameters.
   * Reordering them here or in bind's call still compiles but stores views in the wrong fields, so
   * both lists must keep the same order.
   */
  private OrgDetailsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout applyRecord,
      @NonNull LinearLayout isMember, @NonNull LinearLayout llManager,
      @NonNull LinearLayout llMember, @NonNull MediumBoldTextView logoutOrg,
      @NonNull TextView moreMember, @NonNull RelativeLayout orgInfo,
      @NonNull RelativeLayout orgManage, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlApplyAdmin, @NonNull RelativeLayout rlManageCert,
      @NonNull RelativeLayout rlManageSeal, @NonNull RelativeLayout selectAdmin,
      @NonNull GXSmartRefreshLayout smartRefreshLayout, @NonNull MediumBoldTextView taskText,
      @NonNull MediumBoldTextView titleManage, @NonNull MediumBoldTextView tv1,
      @NonNull MediumBoldTextView tvApplyAdmin, @NonNull MediumBoldTextView tvManageCert,
      @NonNull MediumBoldTextView tvManageSeal, @NonNull MediumBoldTextView tvManang,
      @NonNull MediumBoldTextView tvRecord, @NonNull TextView unitText,
      @NonNull RelativeLayout waitTask, @NonNull TextView waitTaskNumber,
      @NonNull TextView waitTaskNumberRed) {
    this.rootView = rootView;
    this.applyRecord = applyRecord;
    this.ownerExtraSection = isMember;
    this.managerSection = llManager;
    this.memberSection = llMember;
    this.logoutOrg = logoutOrg;
    this.moreMember = moreMember;
    this.orgInfo = orgInfo;
    this.orgManage = orgManage;
    this.memberRecycler = recycler;
    this.ownerSection = rlApplyAdmin;
    this.rlManageCert = rlManageCert;
    this.rlManageSeal = rlManageSeal;
    this.selectAdmin = selectAdmin;
    this.refreshLayout = smartRefreshLayout;
    this.taskText = taskText;
    this.adminActionSection = titleManage;
    this.tv1 = tv1;
    this.tvApplyAdmin = tvApplyAdmin;
    this.tvManageCert = tvManageCert;
    this.tvManageSeal = tvManageSeal;
    this.tvManang = tvManang;
    this.tvRecord = tvRecord;
    this.unitText = unitText;
    this.waitTask = waitTask;
    this.waitTaskNumber = waitTaskNumber;
    this.taskCountBadge = waitTaskNumberRed;
  }

  /**
   * Returns the same root for the whole life of the binding. This is the view a caller places on
   * screen itself when inflate was called without attaching.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout_ attributes on the XML root element
   * because there is no parent to build layout params from.
   */
  @NonNull
  public static OrgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls inflater.inflate with attachToRoot false, so the call returns the layout's own
   * root rather than parent, which is the view bind needs. A non-null parent still supplies layout
   * params. When attachToParent is true, parent must be non-null because it is dereferenced.
   */
  @NonNull
  public static OrgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_unitdatails, parent, false);
    // Attaching by hand after inflation appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one built by inflate. findViewById searches
   * rootView and its descendants, so a duplicated id binds whichever match the search reaches
   * first.
   */
  @NonNull
  public static OrgDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the view that failed. The return at the end of the block is the only exit on success.
    missingId: {
      id = R.id.applyRecord;
      RelativeLayout applyRecord = rootView.findViewById(id);
      if (applyRecord == null) {
        break missingId;
      }

      // Worked case: if this lookup fails, id stays R.id.isMember and the thrown message ends with
      // that id's resource name. The views listed after it are never looked up.
      id = R.id.isMember;
      LinearLayout isMember = rootView.findViewById(id);
      if (isMember == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = rootView.findViewById(id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.logoutOrg;
      MediumBoldTextView logoutOrg = rootView.findViewById(id);
      if (logoutOrg == null) {
        break missingId;
      }

      id = R.id.moreMember;
      TextView moreMember = rootView.findViewById(id);
      if (moreMember == null) {
        break missingId;
      }

      id = R.id.orgInfo;
      RelativeLayout orgInfo = rootView.findViewById(id);
      if (orgInfo == null) {
        break missingId;
      }

      id = R.id.org_manage;
      RelativeLayout orgManage = rootView.findViewById(id);
      if (orgManage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_applyAdmin;
      RelativeLayout rlApplyAdmin = rootView.findViewById(id);
      if (rlApplyAdmin == null) {
        break missingId;
      }

      id = R.id.rl_manage_cert;
      RelativeLayout rlManageCert = rootView.findViewById(id);
      if (rlManageCert == null) {
        break missingId;
      }

      id = R.id.rl_manage_seal;
      RelativeLayout rlManageSeal = rootView.findViewById(id);
      if (rlManageSeal == null) {
        break missingId;
      }

      id = R.id.selectAdmin;
      RelativeLayout selectAdmin = rootView.findViewById(id);
      if (selectAdmin == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      GXSmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.taskText;
      MediumBoldTextView taskText = rootView.findViewById(id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.title_manage;
      MediumBoldTextView titleManage = rootView.findViewById(id);
      if (titleManage == null) {
        break missingId;
      }

      id = R.id.tv1;
      MediumBoldTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_applyAdmin;
      MediumBoldTextView tvApplyAdmin = rootView.findViewById(id);
      if (tvApplyAdmin == null) {
        break missingId;
      }

      id = R.id.tv_manage_cert;
      MediumBoldTextView tvManageCert = rootView.findViewById(id);
      if (tvManageCert == null) {
        break missingId;
      }

      id = R.id.tv_manage_seal;
      MediumBoldTextView tvManageSeal = rootView.findViewById(id);
      if (tvManageSeal == null) {
        break missingId;
      }

      id = R.id.tv_manang;
      MediumBoldTextView tvManang = rootView.findViewById(id);
      if (tvManang == null) {
        break missingId;
      }

      id = R.id.tv_record;
      MediumBoldTextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.waitTask;
      RelativeLayout waitTask = rootView.findViewById(id);
      if (waitTask == null) {
        break missingId;
      }

      id = R.id.waitTaskNumber;
      TextView waitTaskNumber = rootView.findViewById(id);
      if (waitTaskNumber == null) {
        break missingId;
      }

      id = R.id.waitTaskNumberRed;
      TextView waitTaskNumberRed = rootView.findViewById(id);
      if (waitTaskNumberRed == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast is checked only at
      // this point.
      return new OrgDetailsBinding((RelativeLayout) rootView, applyRecord, isMember, llManager,
          llMember, logoutOrg, moreMember, orgInfo, orgManage, recycler, rlApplyAdmin,
          rlManageCert, rlManageSeal, selectAdmin, smartRefreshLayout, taskText, titleManage,
          tv1, tvApplyAdmin, tvManageCert, tvManageSeal, tvManang, tvRecord, unitText, waitTask,
          waitTaskNumber, waitTaskNumberRed);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here instead of returning null means a caller never receives a partially
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
