/*
 * Binds the org_activity_authentication_verify layout, whose LinearLayout root must hold nine
 * required views: a commit button, a LinearLayout container, an amount EditText and six TextViews
 * for account, bank, card and three hint lines. inflate builds the tree and hands it to bind. bind
 * walks the IDs in a fixed order and stops at the first one absent; otherwise it passes all nine
 * into the private constructor. The public fields are fixed at construction, so a holder stays
 * tied to the one view tree it was bound to.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.organization.R;

public final class AuthenticationVerifyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final LinearLayout nextContainer;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView hintOneText;

  @NonNull
  public final TextView hintThreeText;

  @NonNull
  public final TextView hintTwoText;

  private AuthenticationVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitButton, @NonNull LinearLayout nextContainer,
      @NonNull EditText amountEdit, @NonNull TextView accountNameText,
      @NonNull TextView bankNameText, @NonNull TextView cardNumberText,
      @NonNull TextView hintOneText, @NonNull TextView hintThreeText,
      @NonNull TextView hintTwoText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.nextContainer = nextContainer;
    this.amountEdit = amountEdit;
    this.accountNameText = accountNameText;
    this.bankNameText = bankNameText;
    this.cardNumberText = cardNumberText;
    this.hintOneText = hintOneText;
    this.hintThreeText = hintThreeText;
    this.hintTwoText = hintTwoText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and the inflater builds no layout params for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_authentication_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationVerifyBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block id names
    // exactly the view that was missing. With both tv_hint_one and tv_hint_two absent, only
    // tv_hint_one is reported because it is searched first.
    missingId: {
      id = R.id.btn_commit;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.btn_next_container;
      // The generic findViewById result is cast to the local's type on assignment. If
      // btn_next_container in the layout is not a LinearLayout, this line throws
      // ClassCastException rather than reaching the null check.
      LinearLayout nextContainer = rootView.findViewById(id);
      if (nextContainer == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText amountEdit = rootView.findViewById(id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountNameText = rootView.findViewById(id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView bankNameText = rootView.findViewById(id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView cardNumberText = rootView.findViewById(id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.tv_hint_one;
      TextView hintOneText = rootView.findViewById(id);
      if (hintOneText == null) {
        break missingId;
      }

      id = R.id.tv_hint_three;
      TextView hintThreeText = rootView.findViewById(id);
      if (hintThreeText == null) {
        break missingId;
      }

      id = R.id.tv_hint_two;
      TextView hintTwoText = rootView.findViewById(id);
      if (hintTwoText == null) {
        break missingId;
      }

      // bind accepts any View, but the root is cast to LinearLayout here, so a root of another
      // class fails only after all nine children were found.
      return new AuthenticationVerifyBinding((LinearLayout) rootView, commitButton, nextContainer,
          amountEdit, accountNameText, bankNameText, cardNumberText, hintOneText, hintThreeText,
          hintTwoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
