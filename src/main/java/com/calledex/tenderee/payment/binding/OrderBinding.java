/*
 * Binds the order screen layout, pay_activity_order, to its six required views: a date button, a
 * top sticky layout, a GXSmartRefreshLayout, a LoadingRecyclerView and two text views. bind looks
 * each id up in order under the given root. When all are present it builds the binding through the
 * private constructor; the first missing id ends the lookup with a NullPointerException that names
 * it.
 */
package com.calledex.tenderee.payment.binding;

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
import com.calledex.tenderee.payment.R;

/**
 * Only the list pair has names unlike their ids: refreshLayout comes from ptr_refresh_base and
 * recyclerView from rv_base_list. The other fields follow their btn_, ll_ and tv_ ids.
 */
public final class OrderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateButton;

  @NonNull
  public final LinearLayout topStickyLayout;

  @NonNull
  public final GXSmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final MediumBoldTextView monthText;

  private OrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dateButton,
      @NonNull LinearLayout topStickyLayout, @NonNull GXSmartRefreshLayout refreshLayout,
      @NonNull LoadingRecyclerView recyclerView, @NonNull TextView detailText,
      @NonNull MediumBoldTextView monthText) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.topStickyLayout = topStickyLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.detailText = detailText;
    this.monthText = monthText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the result is the root that bind casts to
    // RelativeLayout. The parent only supplies LayoutParams until the explicit addView.
    View root = inflater.inflate(R.layout.pay_activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBinding bind(@NonNull View rootView) {
    int id;
    // If ptr_refresh_base is absent, the two lookups before it succeed and id stays
    // R.id.ptr_refresh_base. The message then reads "Missing required view with ID: " followed by
    // that resource's full name.
    missingId: {
      id = R.id.btn_date;
      LinearLayout dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.ll_top_sticky;
      LinearLayout topStickyLayout = rootView.findViewById(id);
      if (topStickyLayout == null) {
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

      id = R.id.tv_detail;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MediumBoldTextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even after
      // every view was found.
      return new OrderBinding((RelativeLayout) rootView, dateButton, topStickyLayout, refreshLayout,
          recyclerView, detailText, monthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
