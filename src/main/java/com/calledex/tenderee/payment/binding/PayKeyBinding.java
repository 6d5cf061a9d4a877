/*
 * Gives typed access to the pay_key layout's card, key input field and title bar under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which finds each view by id
 * in order and fails on the first one that is missing.
 */
package com.calledex.tenderee.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.calledex.tenderee.common.widget.CardEditText;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.payment.R;

public final class PayKeyBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardEditText editKey;

  @NonNull
  public final GXTitleBar titleBar;

  private PayKeyBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull CardEditText editKey, @NonNull GXTitleBar titleBar) {
    this.rootView = rootView;
    this.card = card;
    this.editKey = editKey;
    this.titleBar = titleBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params and attaches only once; a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.pay_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayKeyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up when a miss breaks out, so the error names that view, e.g.
    // mTitleBar when card and edit_key were found.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edit_key;
      CardEditText editKey = rootView.findViewById(id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even when all three
      // children exist.
      return new PayKeyBinding((RelativeLayout) rootView, card, editKey, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
