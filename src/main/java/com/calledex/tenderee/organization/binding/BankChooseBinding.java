/*
 * Binds the org_activity_bank_choose layout: a LinearLayout root with a clear ImageView, a search
 * EditText, a GXSmartRefreshLayout and a LoadingRecyclerView. inflate produces the tree and bind
 * resolves the four IDs in order. It returns a holder only when all are present, and otherwise
 * throws with the first missing ID's resource name.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXSmartRefreshLayout;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.organization.R;

public final class BankChooseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final GXSmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingRecyclerView listView;

  private BankChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearButton,
      @NonNull EditText searchEdit, @NonNull GXSmartRefreshLayout refreshLayout,
      @NonNull LoadingRecyclerView listView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchEdit = searchEdit;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than the inflater, so the holder is
    // bound the same way whether or not the root joins parent.
    View root = inflater.inflate(R.layout.org_activity_bank_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankChooseBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_clear;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.ptr_refresh_base;
      // The two project widgets are matched by class as well as ID. ptr_refresh_base and
      // rv_base_list must be these exact types or subclasses, or the assignment throws
      // ClassCastException.
      GXSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      LoadingRecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast, not checked, so it must itself be a LinearLayout.
      return new BankChooseBinding((LinearLayout) rootView, clearButton, searchEdit, refreshLayout,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
