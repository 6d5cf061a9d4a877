/*
 * Inflates public_app_center_activity and keeps typed references to its LinearLayout root, the
 * refresh layout and the loading recycler view. inflate always goes through bind, which finds the
 * refresh layout first and the list second, so a layout missing both reports ptr_refresh_base in
 * the thrown NullPointerException.
 */
package com.calledex.tenderee.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXSmartRefreshLayout;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.service.R;

public final class PublicAppCenterActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GXSmartRefreshLayout ptrRefreshBase;

  @NonNull
  public final LoadingRecyclerView rvBaseList;

  private PublicAppCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull GXSmartRefreshLayout ptrRefreshBase,
      @NonNull LoadingRecyclerView rvBaseList) {
    this.rootView = rootView;
    this.ptrRefreshBase = ptrRefreshBase;
    this.rvBaseList = rvBaseList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicAppCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicAppCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // then attaches it, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.public_app_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicAppCenterActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ptr_refresh_base;
      GXSmartRefreshLayout ptrRefreshBase = rootView.findViewById(id);
      if (ptrRefreshBase == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      // findViewById searches the whole subtree under rootView, so the list is found whether it
      // sits inside the refresh layout or beside it.
      LoadingRecyclerView rvBaseList = rootView.findViewById(id);
      if (rvBaseList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PublicAppCenterActivityBinding((LinearLayout) rootView, ptrRefreshBase,
          rvBaseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
