/*
 * Binds the activity_foreign_identity_auth layout: a LinearLayout root with one TextView and three
 * ImageViews. Both inflate overloads pass the inflated root to bind. bind finds the four views by
 * ID and throws naming the first missing one, so no instance is built with a null field.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.user.R;

public final class ForeignIdentityAuthBinding {
  /**
   * bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from ID btn_commit and typed as TextView.
   */
  @NonNull
  public final TextView commit;

  /**
   * Read from ID iv_card_back.
   */
  @NonNull
  public final ImageView cardBack;

  /**
   * Read from ID iv_card_front.
   */
  @NonNull
  public final ImageView cardFront;

  /**
   * Read from ID iv_card_hand.
   */
  @NonNull
  public final ImageView cardHand;

  /**
   * The three ImageView parameters are matched by position only, so their order in the call in
   * bind must stay in step with this list.
   */
  private ForeignIdentityAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull ImageView cardBack, @NonNull ImageView cardFront, @NonNull ImageView cardHand) {
    this.rootView = rootView;
    this.commit = commit;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.cardHand = cardHand;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForeignIdentityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForeignIdentityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_foreign_identity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForeignIdentityAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // IDs are tried alphabetically: btn_commit, iv_card_back, iv_card_front, iv_card_hand. With
    // the last two both absent, the message names iv_card_front.
    missingId: {
      id = R.id.btn_commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      ImageView cardFront = rootView.findViewById(id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.iv_card_hand;
      ImageView cardHand = rootView.findViewById(id);
      if (cardHand == null) {
        break missingId;
      }

      return new ForeignIdentityAuthBinding((LinearLayout) rootView, commit, cardBack, cardFront,
          cardHand);
    }
    // id holds the ID of the failed lookup at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
