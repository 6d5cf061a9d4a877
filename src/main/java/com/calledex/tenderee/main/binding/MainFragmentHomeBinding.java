/*
 * Holds typed references to eighteen child views of the main_fragment_home layout and its
 * LinearLayout root. inflate builds the layout without attaching it, adds it to the parent when
 * asked, then passes it to bind. bind finds each view by id in alphabetical order of the id names
 * and stops at the first null with a NullPointerException naming that id. Construction happens
 * only after every lookup succeeds, so all fields stay final and non-null for the life of the
 * binding.
 */
package com.calledex.tenderee.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.main.R;

public final class MainFragmentHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFaq;

  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final RelativeLayout btnOrgCert;

  @NonNull
  public final ImageView btnOrgCertGuide;

  @NonNull
  public final LinearLayout btnOrgSeal;

  @NonNull
  public final RelativeLayout btnPassword;

  @NonNull
  public final ImageView btnPersonCertGuide;

  @NonNull
  public final RelativeLayout btnPersonalCert;

  @NonNull
  public final LinearLayout btnPersonalSeal;

  @NonNull
  public final LinearLayout btnRecharge;

  @NonNull
  public final ImageView homeTopBg;

  @NonNull
  public final RoundAngleImageView ivAvatar;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final CardView llNotice;

  /**
   * Typed as plain View, so text methods need a cast where it is used.
   */
  @NonNull
  public final View tvMsgCount;

  @NonNull
  public final TextView tvName;

  /**
   * Only the reference is kept; flipping and child views are not set up by this class.
   */
  @NonNull
  public final ViewFlipper vfNotice;

  /**
   * Banner widget from the convenientbanner library, bound like any other view and not configured
   * here.
   */
  @NonNull
  public final ConvenientBanner vpHome;

  /**
   * Private: instances are made only by bind once all eighteen lookups have succeeded, and
   * arguments follow the field order.
   */
  private MainFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFaq,
      @NonNull ImageView btnMessage, @NonNull RelativeLayout btnOrgCert,
      @NonNull ImageView btnOrgCertGuide, @NonNull LinearLayout btnOrgSeal,
      @NonNull RelativeLayout btnPassword, @NonNull ImageView btnPersonCertGuide,
      @NonNull RelativeLayout btnPersonalCert, @NonNull LinearLayout btnPersonalSeal,
      @NonNull LinearLayout btnRecharge, @NonNull ImageView homeTopBg,
      @NonNull RoundAngleImageView ivAvatar, @NonNull LinearLayout llActionBar,
      @NonNull CardView llNotice, @NonNull View tvMsgCount, @NonNull TextView tvName,
      @NonNull ViewFlipper vfNotice, @NonNull ConvenientBanner vpHome) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.btnMessage = btnMessage;
    this.btnOrgCert = btnOrgCert;
    this.btnOrgCertGuide = btnOrgCertGuide;
    this.btnOrgSeal = btnOrgSeal;
    this.btnPassword = btnPassword;
    this.btnPersonCertGuide = btnPersonCertGuide;
    this.btnPersonalCert = btnPersonalCert;
    this.btnPersonalSeal = btnPersonalSeal;
    this.btnRecharge = btnRecharge;
    this.homeTopBg = homeTopBg;
    this.ivAvatar = ivAvatar;
    this.llActionBar = llActionBar;
    this.llNotice = llNotice;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.vfNotice = vfNotice;
    this.vpHome = vpHome;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the new root, which bind needs. With true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Each lookup covers the root and its descendants. The result is cast to the local's type,
      // so a view with the same id but another class throws ClassCastException instead of breaking
      // out.
      id = R.id.btn_faq;
      ImageView btnFaq = rootView.findViewById(id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_message;
      ImageView btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_org_cert;
      RelativeLayout btnOrgCert = rootView.findViewById(id);
      if (btnOrgCert == null) {
        break missingId;
      }

      id = R.id.btn_org_cert_guide;
      ImageView btnOrgCertGuide = rootView.findViewById(id);
      if (btnOrgCertGuide == null) {
        break missingId;
      }

      id = R.id.btn_org_seal;
      LinearLayout btnOrgSeal = rootView.findViewById(id);
      if (btnOrgSeal == null) {
        break missingId;
      }

      id = R.id.btn_password;
      RelativeLayout btnPassword = rootView.findViewById(id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.btn_person_cert_guide;
      ImageView btnPersonCertGuide = rootView.findViewById(id);
      if (btnPersonCertGuide == null) {
        break missingId;
      }

      id = R.id.btn_personal_cert;
      RelativeLayout btnPersonalCert = rootView.findViewById(id);
      if (btnPersonalCert == null) {
        break missingId;
      }

      id = R.id.btn_personal_seal;
      LinearLayout btnPersonalSeal = rootView.findViewById(id);
      if (btnPersonalSeal == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      LinearLayout btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.home_top_bg;
      ImageView homeTopBg = rootView.findViewById(id);
      if (homeTopBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundAngleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout llActionBar = rootView.findViewById(id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      CardView llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      View tvMsgCount = rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vf_notice;
      ViewFlipper vfNotice = rootView.findViewById(id);
      if (vfNotice == null) {
        break missingId;
      }

      // Last lookup. For example, if only vp_home is absent, all seventeen earlier lookups pass
      // and id still holds R.id.vp_home when the block is left.
      id = R.id.vp_home;
      ConvenientBanner vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MainFragmentHomeBinding((LinearLayout) rootView, btnFaq, btnMessage, btnOrgCert,
          btnOrgCertGuide, btnOrgSeal, btnPassword, btnPersonCertGuide, btnPersonalCert,
          btnPersonalSeal, btnRecharge, homeTopBg, ivAvatar, llActionBar, llNotice, tvMsgCount,
          tvName, vfNotice, vpHome);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
