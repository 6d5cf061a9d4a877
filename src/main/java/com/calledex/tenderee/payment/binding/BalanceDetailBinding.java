/*
 * Binds pay_activity_balance_detail to its two required views under a RelativeLayout root: a
 * LoadingRecyclerView and the tv_balance TextView. inflate creates the tree and passes it to bind,
 * which stores both references or throws a NullPointerException naming the first missing id.
 */
package com.calledex.tenderee.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.payment.R;

public final class BalanceDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final TextView balanceText;

  private BalanceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingRecyclerView recyclerView, @NonNull TextView balanceText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.balanceText = balanceText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_activity_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceDetailBinding bind(@NonNull View rootView) {
    int id;
    // If rv_list is missing, the block is left at once with id still R.id.rv_list, so tv_balance
    // is never checked.
    missingId: {
      // The id rv_list is shared with the account list layout, where it is bound as a plain
      // RecyclerView. Here it must be a LoadingRecyclerView, checked only by the cast at this
      // assignment.
      id = R.id.rv_list;
      LoadingRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException.
      return new BalanceDetailBinding((RelativeLayout) rootView, recyclerView, balanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
