/*
 * Binds the account screen layout, pay_activity_account, to typed references for its twenty
 * required views. inflate builds the view tree and hands its root to bind, which looks each id up
 * once and passes every reference to the private constructor. Callers then reach views through
 * public final fields instead of repeated findViewById calls. Lookups run in a fixed order and
 * stop at the first id not found, which is reported by resource name in a NullPointerException.
 * The instance holds only these references and no other state.
 */
package com.calledex.tenderee.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.CircleImageView;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.payment.R;

/**
 * Field names differ from layout ids: button-like fields map to btn_ ids, the two images to iv_
 * ids and text fields to tv_ ids. balanceLayout, loadProgressBar and titleBar map to ll_balance,
 * pb_show_load and title_bar, as matched in bind.
 */
public final class AccountBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * allConsumeLayout and allConsumeBottomLayout come from two distinct ids, btn_all_consume and
   * btn_all_consume_bottom, and so are separate views; the two recharge layouts follow the same
   * pattern.
   */
  @NonNull
  public final LinearLayout allConsumeLayout;

  @NonNull
  public final LinearLayout allConsumeBottomLayout;

  @NonNull
  public final LinearLayout allRechargeLayout;

  @NonNull
  public final LinearLayout allRechargeBottomLayout;

  @NonNull
  public final LinearLayout balanceDetailLayout;

  @NonNull
  public final MediumBoldTextView callButton;

  @NonNull
  public final LinearLayout frozenDetailLayout;

  @NonNull
  public final MediumBoldTextView invoiceButton;

  @NonNull
  public final MediumBoldTextView rechargeButton;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RoundAngleImageView orgAvatarImage;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final MediumBoldTextView consumeText;

  @NonNull
  public final MediumBoldTextView frozenBalanceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MediumBoldTextView rechargeText;

  @NonNull
  public final TextView rechargeTipText;

  /**
   * The constructor is private so that bind is the only way to create an instance. Since bind
   * returns only after every lookup succeeds, every field of an instance is non-null.
   */
  private AccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allConsumeLayout, @NonNull LinearLayout allConsumeBottomLayout,
      @NonNull LinearLayout allRechargeLayout, @NonNull LinearLayout allRechargeBottomLayout,
      @NonNull LinearLayout balanceDetailLayout, @NonNull MediumBoldTextView callButton,
      @NonNull LinearLayout frozenDetailLayout, @NonNull MediumBoldTextView invoiceButton,
      @NonNull MediumBoldTextView rechargeButton, @NonNull CircleImageView avatarImage,
      @NonNull RoundAngleImageView orgAvatarImage, @NonNull LinearLayout balanceLayout,
      @NonNull ProgressBar loadProgressBar, @NonNull GXTitleBar titleBar,
      @NonNull TextView balanceText, @NonNull MediumBoldTextView consumeText,
      @NonNull MediumBoldTextView frozenBalanceText, @NonNull TextView nameText,
      @NonNull MediumBoldTextView rechargeText, @NonNull TextView rechargeTipText) {
    this.rootView = rootView;
    this.allConsumeLayout = allConsumeLayout;
    this.allConsumeBottomLayout = allConsumeBottomLayout;
    this.allRechargeLayout = allRechargeLayout;
    this.allRechargeBottomLayout = allRechargeBottomLayout;
    this.balanceDetailLayout = balanceDetailLayout;
    this.callButton = callButton;
    this.frozenDetailLayout = frozenDetailLayout;
    this.invoiceButton = invoiceButton;
    this.rechargeButton = rechargeButton;
    this.avatarImage = avatarImage;
    this.orgAvatarImage = orgAvatarImage;
    this.balanceLayout = balanceLayout;
    this.loadProgressBar = loadProgressBar;
    this.titleBar = titleBar;
    this.balanceText = balanceText;
    this.consumeText = consumeText;
    this.frozenBalanceText = frozenBalanceText;
    this.nameText = nameText;
    this.rechargeText = rechargeText;
    this.rechargeTipText = rechargeTipText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build LayoutParams
    // from, so they are dropped and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent. A given parent still supplies matching LayoutParams, and the view is added
    // by hand below.
    View root = inflater.inflate(R.layout.pay_activity_account, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the add, so if bind fails, the root has already been placed inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so that when the block is left early the error
    // path can name exactly that view.
    int id;
    // In this labelled block, any break jumps past the return to the error lines after it. For
    // example, if btn_call is absent, the first five lookups succeed, id is left as R.id.btn_call,
    // and the exception names it; later ids are never checked.
    missingId: {
      id = R.id.btn_all_consume;
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // declared widget type. A view of another class under this id therefore raises
      // ClassCastException instead of reaching the null check.
      LinearLayout allConsumeLayout = rootView.findViewById(id);
      if (allConsumeLayout == null) {
        break missingId;
      }

      id = R.id.btn_all_consume_bottom;
      LinearLayout allConsumeBottomLayout = rootView.findViewById(id);
      if (allConsumeBottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_all_recharge;
      LinearLayout allRechargeLayout = rootView.findViewById(id);
      if (allRechargeLayout == null) {
        break missingId;
      }

      id = R.id.btn_all_recharge_bottom;
      LinearLayout allRechargeBottomLayout = rootView.findViewById(id);
      if (allRechargeBottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_balance_detail;
      LinearLayout balanceDetailLayout = rootView.findViewById(id);
      if (balanceDetailLayout == null) {
        break missingId;
      }

      id = R.id.btn_call;
      MediumBoldTextView callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.btn_frozen_detail;
      LinearLayout frozenDetailLayout = rootView.findViewById(id);
      if (frozenDetailLayout == null) {
        break missingId;
      }

      id = R.id.btn_invoice;
      MediumBoldTextView invoiceButton = rootView.findViewById(id);
      if (invoiceButton == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      MediumBoldTextView rechargeButton = rootView.findViewById(id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_org_avatar;
      RoundAngleImageView orgAvatarImage = rootView.findViewById(id);
      if (orgAvatarImage == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout balanceLayout = rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.pb_show_load;
      ProgressBar loadProgressBar = rootView.findViewById(id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      MediumBoldTextView consumeText = rootView.findViewById(id);
      if (consumeText == null) {
        break missingId;
      }

      id = R.id.tv_frozen_balance;
      MediumBoldTextView frozenBalanceText = rootView.findViewById(id);
      if (frozenBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      MediumBoldTextView rechargeText = rootView.findViewById(id);
      if (rechargeText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tip;
      TextView rechargeTipText = rootView.findViewById(id);
      if (rechargeTipText == null) {
        break missingId;
      }

      // This cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException even after every lookup succeeded.
      return new AccountBinding((RelativeLayout) rootView, allConsumeLayout, allConsumeBottomLayout,
          allRechargeLayout, allRechargeBottomLayout, balanceDetailLayout, callButton,
          frozenDetailLayout, invoiceButton, rechargeButton, avatarImage, orgAvatarImage,
          balanceLayout, loadProgressBar, titleBar, balanceText, consumeText, frozenBalanceText,
          nameText, rechargeText, rechargeTipText);
    }
    // getResourceName returns the full package:type/entry form, ending for instance in
    // :id/btn_call. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
