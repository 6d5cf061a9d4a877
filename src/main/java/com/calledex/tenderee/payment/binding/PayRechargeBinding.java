/*
 * Gives typed access to the pay_activity_recharge layout under a LinearLayout root. Its views are
 * a commit text, certificate and organisation logos, containers for certificate, notice,
 * organisation info and pay mode, two RecyclerViews for pay methods and pay types, and text views
 * for balance, names, rules, notice and top-up agreement. inflate builds the tree and passes it to
 * bind, which resolves all sixteen child views by id and returns a binding only if each one is
 * present. Every field is final and non-null, so code holding a binding can use any of these views
 * without null checks.
 */
package com.calledex.tenderee.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.payment.R;

public final class PayRechargeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final RoundAngleImageView ivCertLogo;

  @NonNull
  public final RoundAngleImageView ivOrgLogo;

  @NonNull
  public final LinearLayout llCert;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOrgInfo;

  @NonNull
  public final LinearLayout llPayMode;

  @NonNull
  public final RecyclerView rvPayMethod;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCertName;

  @NonNull
  public final TextView tvMoreRule;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTopupAgreement;

  @NonNull
  public final TextView tvTopupNotice;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   */
  private PayRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull RoundAngleImageView ivCertLogo, @NonNull RoundAngleImageView ivOrgLogo,
      @NonNull LinearLayout llCert, @NonNull LinearLayout llNotice, @NonNull LinearLayout llOrgInfo,
      @NonNull LinearLayout llPayMode, @NonNull RecyclerView rvPayMethod,
      @NonNull RecyclerView rvPayType, @NonNull TextView tvBalance, @NonNull TextView tvCertName,
      @NonNull TextView tvMoreRule, @NonNull TextView tvNoticeContent, @NonNull TextView tvOrgName,
      @NonNull TextView tvTopupAgreement, @NonNull TextView tvTopupNotice) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivCertLogo = ivCertLogo;
    this.ivOrgLogo = ivOrgLogo;
    this.llCert = llCert;
    this.llNotice = llNotice;
    this.llOrgInfo = llOrgInfo;
    this.llPayMode = llPayMode;
    this.rvPayMethod = rvPayMethod;
    this.rvPayType = rvPayType;
    this.tvBalance = tvBalance;
    this.tvCertName = tvCertName;
    this.tvMoreRule = tvMoreRule;
    this.tvNoticeContent = tvNoticeContent;
    this.tvOrgName = tvOrgName;
    this.tvTopupAgreement = tvTopupAgreement;
    this.tvTopupNotice = tvTopupNotice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params; attaching
    // happens once through addView, and a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.pay_activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each assigning id first. The first null breaks out with id still
    // set, so the error names that view, e.g. rv_pay_type when btn_commit through rv_pay_method
    // were found.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_cert_logo;
      RoundAngleImageView ivCertLogo = rootView.findViewById(id);
      if (ivCertLogo == null) {
        break missingId;
      }

      id = R.id.iv_org_logo;
      RoundAngleImageView ivOrgLogo = rootView.findViewById(id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      id = R.id.ll_cert;
      LinearLayout llCert = rootView.findViewById(id);
      if (llCert == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_org_info;
      LinearLayout llOrgInfo = rootView.findViewById(id);
      if (llOrgInfo == null) {
        break missingId;
      }

      id = R.id.ll_pay_mode;
      LinearLayout llPayMode = rootView.findViewById(id);
      if (llPayMode == null) {
        break missingId;
      }

      id = R.id.rv_pay_method;
      // Only presence is checked; no adapter or layout manager is attached here, so the caller
      // must set them before these lists can show items.
      RecyclerView rvPayMethod = rootView.findViewById(id);
      if (rvPayMethod == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView rvPayType = rootView.findViewById(id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cert_name;
      TextView tvCertName = rootView.findViewById(id);
      if (tvCertName == null) {
        break missingId;
      }

      id = R.id.tvMoreRule;
      TextView tvMoreRule = rootView.findViewById(id);
      if (tvMoreRule == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvTopupAgreement;
      TextView tvTopupAgreement = rootView.findViewById(id);
      if (tvTopupAgreement == null) {
        break missingId;
      }

      id = R.id.tv_topup_notice;
      TextView tvTopupNotice = rootView.findViewById(id);
      if (tvTopupNotice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException even when every child exists.
      return new PayRechargeBinding((LinearLayout) rootView, btnCommit, ivCertLogo, ivOrgLogo,
          llCert, llNotice, llOrgInfo, llPayMode, rvPayMethod, rvPayType, tvBalance, tvCertName,
          tvMoreRule, tvNoticeContent, tvOrgName, tvTopupAgreement, tvTopupNotice);
    }
    // getResourceName turns the numeric id into its resource name for the message; the thrown type
    // is NullPointerException whichever view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
