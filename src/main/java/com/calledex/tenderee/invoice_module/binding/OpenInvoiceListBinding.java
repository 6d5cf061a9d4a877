/*
 * Holds the four views of the activity_open_invoice_list layout: a LinearLayout under no_open, a
 * GXSmartRefreshLayout, a LoadingRecyclerView and a TextView. inflate builds the layout and passes
 * its root to bind. bind looks the ids up in a fixed order and either returns a binding with every
 * field non-null or throws, naming the first missing id.
 */
package com.calledex.tenderee.invoice_module.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXSmartRefreshLayout;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.invoice_module.R;

public final class OpenInvoiceListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under no_open must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout noOpenLayout;

  @NonNull
  public final GXSmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final TextView informationView;

  private OpenInvoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noOpenLayout, @NonNull GXSmartRefreshLayout refreshLayout,
      @NonNull LoadingRecyclerView recyclerView, @NonNull TextView informationView) {
    this.rootView = rootView;
    this.noOpenLayout = noOpenLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.informationView = informationView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root rather than parent. attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_open_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenInvoiceListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // Lookups run in order and id keeps the last one tried, so a layout missing both rv_base_list
    // and tv_information is reported as missing rv_base_list.
    missingId: {
      id = R.id.no_open;
      LinearLayout noOpenLayout = rootView.findViewById(id);
      if (noOpenLayout == null) {
        break missingId;
      }

      id = R.id.ptr_refresh_base;
      GXSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      LoadingRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView informationView = rootView.findViewById(id);
      if (informationView == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a LinearLayout shows up as
      // ClassCastException, not as a missing id.
      return new OpenInvoiceListBinding((LinearLayout) rootView, noOpenLayout, refreshLayout,
          recyclerView, informationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
