/*
 * Binds the operation-record layout, whose root is a DrawerLayout holding a refresh layout, a
 * loading RecyclerView, a record filter view, a content LinearLayout, a search view and a top
 * button. bind resolves those six children in order and reuses the root itself as the drawerLayout
 * field. It throws a NullPointerException naming the first missing id, and the inflate overloads
 * feed into bind.
 */
package com.calledex.tenderee.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.widget.GXSmartRefreshLayout;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.RecordFilterView;
import com.calledex.tenderee.common.widget.SearchView;

public final class OperateRecordBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final GXSmartRefreshLayout refreshLayout;

  /**
   * Refers to the same DrawerLayout object as rootView, so getRoot and drawerLayout are
   * interchangeable.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final RecordFilterView filterView;

  /**
   * Found under the id root_view, yet it is a child LinearLayout, not the binding's root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Button topButton;

  private OperateRecordBinding(@NonNull DrawerLayout rootView,
      @NonNull GXSmartRefreshLayout refreshLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull LoadingRecyclerView recyclerView, @NonNull RecordFilterView filterView,
      @NonNull LinearLayout contentLayout, @NonNull SearchView searchView,
      @NonNull Button topButton) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.drawerLayout = drawerLayout;
    this.recyclerView = recyclerView;
    this.filterView = filterView;
    this.contentLayout = contentLayout;
    this.searchView = searchView;
    this.topButton = topButton;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the parent must be non-null for the
    // manual addView.
    View root = inflater.inflate(R.layout.cert_activity_operate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is left at the last lookup attempted, so a break reports exactly that view. No id is
    // assigned for drawerLayout, since it cannot be missing.
    missingId: {
      id = R.id.ptr_refresh_base;
      GXSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root instead of findViewById; the cast throws ClassCastException if the
      // root is not a DrawerLayout, before any later lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.recycler_view;
      LoadingRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rfv_filter;
      RecordFilterView filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.top_btn;
      Button topButton = rootView.findViewById(id);
      if (topButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new OperateRecordBinding((DrawerLayout) rootView, refreshLayout, drawerLayout,
          recyclerView, filterView, contentLayout, searchView, topButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
