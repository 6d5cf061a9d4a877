/*
 * Inflates the activity_setting layout and binds its fourteen required views, including a
 * SwitchCompat, into public final fields, with the root LinearLayout held privately for getRoot.
 * Both inflate paths feed the inflated root into bind. bind resolves each ID in order and creates
 * the object only if none is missing. Otherwise it throws a NullPointerException that names the
 * first absent ID. Field types follow the layout's view classes rather than the rl or tv prefixes
 * in their names.
 */
package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.my.R;

/**
 * 设置
 */
public final class SettingBinding {
  private final LinearLayout rootView;

  /**
   * Filled from R.id.mTitleBar, the same ID name that UploadLogBinding and UserRecordBinding use
   * for their title bars.
   */
  public final GXTitleBar titleBar;

  /**
   * Despite the rl prefix this is typed MediumBoldTextView, so the rl_about view must be that
   * class or a subclass for bind to succeed.
   */
  public final MediumBoldTextView rlAbout;

  public final LinearLayout rlAccount;

  public final LinearLayout rlCancel;

  public final LinearLayout rlFix;

  public final LinearLayout rlHelp;

  public final MediumBoldTextView rlLogout;

  public final LinearLayout rlPush;

  public final MediumBoldTextView rlSecurity;

  public final MediumBoldTextView rlServiceAuth;

  public final LinearLayout rlUpgrade;

  /**
   * Comes from the androidx SwitchCompat class, so the sc_push view in the layout must be a
   * SwitchCompat or a subclass.
   */
  public final SwitchCompat scPush;

  public final MediumBoldTextView tvThirdBind;

  public final TextView tvVersion;

  /**
   * Private; bind is the only way to build one, so no field is ever null.
   */
  private SettingBinding(LinearLayout rootView, GXTitleBar titleBar, MediumBoldTextView rlAbout,
      LinearLayout rlAccount, LinearLayout rlCancel, LinearLayout rlFix, LinearLayout rlHelp,
      MediumBoldTextView rlLogout, LinearLayout rlPush, MediumBoldTextView rlSecurity,
      MediumBoldTextView rlServiceAuth, LinearLayout rlUpgrade, SwitchCompat scPush,
      MediumBoldTextView tvThirdBind, TextView tvVersion) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rlAbout = rlAbout;
    this.rlAccount = rlAccount;
    this.rlCancel = rlCancel;
    this.rlFix = rlFix;
    this.rlHelp = rlHelp;
    this.rlLogout = rlLogout;
    this.rlPush = rlPush;
    this.rlSecurity = rlSecurity;
    this.rlServiceAuth = rlServiceAuth;
    this.rlUpgrade = rlUpgrade;
    this.scPush = scPush;
    this.tvThirdBind = tvThirdBind;
    this.tvVersion = tvVersion;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is handled by addView below rather than by the inflater, so bind gets the root view;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingBinding bind(View rootView) {
    int id;
    // Each block sets id before searching, so on a break id names the first view that was not
    // found, e.g. rl_fix when rl_fix and rl_push are both absent.
    missingId: {
      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rl_about;
      MediumBoldTextView rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account;
      LinearLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      LinearLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_fix;
      LinearLayout rlFix = rootView.findViewById(id);
      if (rlFix == null) {
        break missingId;
      }

      id = R.id.rl_help;
      LinearLayout rlHelp = rootView.findViewById(id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      MediumBoldTextView rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_push;
      LinearLayout rlPush = rootView.findViewById(id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.rl_security;
      MediumBoldTextView rlSecurity = rootView.findViewById(id);
      if (rlSecurity == null) {
        break missingId;
      }

      id = R.id.rl_service_auth;
      MediumBoldTextView rlServiceAuth = rootView.findViewById(id);
      if (rlServiceAuth == null) {
        break missingId;
      }

      id = R.id.rl_upgrade;
      LinearLayout rlUpgrade = rootView.findViewById(id);
      if (rlUpgrade == null) {
        break missingId;
      }

      id = R.id.sc_push;
      // The assignment casts to SwitchCompat, so a different view class here throws
      // ClassCastException, not the missing-view error.
      SwitchCompat scPush = rootView.findViewById(id);
      if (scPush == null) {
        break missingId;
      }

      id = R.id.tv_third_bind;
      MediumBoldTextView tvThirdBind = rootView.findViewById(id);
      if (tvThirdBind == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a non-LinearLayout root fails with
      // ClassCastException at this point.
      return new SettingBinding((LinearLayout) rootView, titleBar, rlAbout, rlAccount, rlCancel,
          rlFix, rlHelp, rlLogout, rlPush, rlSecurity, rlServiceAuth, rlUpgrade, scPush, tvThirdBind,
          tvVersion);
    }
    // Only a break reaches here; the resource name of the failed ID makes up the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
