/*
 * Holds six views of the activity_not_open_invoice layout: a MediumBoldTextView, a
 * GXSmartRefreshLayout, a RelativeLayout, a LoadingRecyclerView and two TextViews. inflate builds
 * the layout and passes its root to bind. bind looks up the six ids in a fixed order and either
 * returns a binding whose fields are all non-null or throws, naming the first id it could not
 * find. getRoot gives back the LinearLayout root.
 */
package com.calledex.tenderee.invoice_module.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXSmartRefreshLayout;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.invoice_module.R;

public final class NotOpenInvoiceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView openInvoiceText;

  @NonNull
  public final GXSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final TextView selectAllView;

  @NonNull
  public final TextView totalMoneyView;

  /**
   * Called only by bind, once all six lookups have succeeded.
   */
  private NotOpenInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView openInvoiceText, @NonNull GXSmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull LoadingRecyclerView recyclerView,
      @NonNull TextView selectAllView, @NonNull TextView totalMoneyView) {
    this.rootView = rootView;
    this.openInvoiceText = openInvoiceText;
    this.refreshLayout = refreshLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.selectAllView = selectAllView;
    this.totalMoneyView = totalMoneyView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot stays false so that the inflated root, not parent, is
    // returned. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_not_open_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotOpenInvoiceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // Each break leaves id set to the lookup that failed. For example, a layout lacking rlBottom
    // stops at the third check, and the message names R.id.rlBottom even if later ids are also
    // absent.
    missingId: {
      id = R.id.open_invoice;
      MediumBoldTextView openInvoiceText = rootView.findViewById(id);
      if (openInvoiceText == null) {
        break missingId;
      }

      // ptr_refresh_base and rv_base_list are also read by OpenInvoiceListBinding, with the same
      // widget types.
      id = R.id.ptr_refresh_base;
      GXSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      LoadingRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      TextView selectAllView = rootView.findViewById(id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView totalMoneyView = rootView.findViewById(id);
      if (totalMoneyView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookups, so a wrong root type is reported
      // as ClassCastException, not as a missing id.
      return new NotOpenInvoiceBinding((LinearLayout) rootView, openInvoiceText, refreshLayout,
          bottomLayout, recyclerView, selectAllView, totalMoneyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
