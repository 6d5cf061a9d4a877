/*
 * Holds typed references to the seven child views of the org_activity_search_admin layout, all
 * found under one RelativeLayout root. The inflate overloads build that tree from the layout
 * resource and pass it to bind, which is also the entry point for a tree inflated elsewhere. bind
 * either returns a holder with every field non-null or throws. The fields are final, so the
 * references stay fixed for the life of the holder.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.organization.R;

public final class SearchAdminBinding {

  private final RelativeLayout rootView;

  public final TextView cancelView;

  public final ClearEditText editText;

  public final ErrorLayout errorLayout;

  public final GXTitleBar titleBar;

  public final RecyclerView recyclerView;

  public final LinearLayout searchLayout;

  /**
   * Bound under the generic id R.id.view and typed as plain View, so only View methods are
   * available without a cast.
   */
  public final View separatorView;

  private SearchAdminBinding(RelativeLayout rootView, TextView cancelView, ClearEditText editText,
      ErrorLayout errorLayout, GXTitleBar titleBar, RecyclerView recyclerView,
      LinearLayout searchLayout, View separatorView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.editText = editText;
    this.errorLayout = errorLayout;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.separatorView = separatorView;
  }

  /**
   * Lookups run in field order starting with R.id.cancel and stop at the first null, so when
   * several views are absent the exception names only the first of them. findViewById searches the
   * root and all its descendants.
   */
  public static SearchAdminBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.editText;
      ClearEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.mErrorLayout;
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      return new SearchAdminBinding((RelativeLayout) rootView, cancelView, editText, errorLayout,
          titleBar, recyclerView, searchLayout, separatorView);
    }
    // Reached only through a break, so id is the lookup that returned null. The resulting
    // NullPointerException reports a layout that lacks a required id rather than a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchAdminBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchAdminBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; addView runs only when attachToParent is true,
    // and it throws NullPointerException if that flag is set with a null parent.
    View root = inflater.inflate(R.layout.org_activity_search_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the RelativeLayout cast in bind, which is the view passed to bind or produced by
   * inflate.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }
}
