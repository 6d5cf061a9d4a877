/*
 * Wraps the base_list_page layout and exposes its refresh layout and loading recycler view, so
 * list screens such as CertUseRecordFragment can reach them without looking them up by id.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.widget.GXSmartRefreshLayout;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;

public final class BaseListPageBinding {
  private final LinearLayout rootView;

  public final GXSmartRefreshLayout refreshLayout;

  public final LoadingRecyclerView recyclerView;

  private BaseListPageBinding(LinearLayout rootView, GXSmartRefreshLayout refreshLayout,
      LoadingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without parent layout parameters.
   */
  public static BaseListPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseListPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseListPageBinding bind(View rootView) {
    // Breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // Views are checked in this fixed order, so if both are missing, only ptr_refresh_base is
      // named in the error.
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

      // Reached only when both lookups succeed. The root must be a LinearLayout for the cast to
      // hold.
      return new BaseListPageBinding((LinearLayout) rootView, refreshLayout, recyclerView);
    }
    // Turns the failing numeric id into its resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
