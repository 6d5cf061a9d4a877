/*
 * Gives typed access to the eight child views of the org_activity_select_admin layout: a
 * completion button, an error layout, an IndexView, a title bar, a list, two text views and a
 * search container. inflate creates the tree and always finishes through bind, which verifies
 * every id before building the holder, so a returned instance never has a null field. The
 * RelativeLayout root is kept privately and exposed through getRoot.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.IndexView;
import com.calledex.tenderee.organization.R;

public final class SelectAdminBinding {

  private final RelativeLayout rootView;

  public final AppCompatButton completionButton;

  public final ErrorLayout errorLayout;

  public final IndexView stickyIndexView;

  public final GXTitleBar titleBar;

  public final RecyclerView recyclerView;

  public final TextView searchAllProductView;

  public final LinearLayout searchLayout;

  public final TextView stickyTipView;

  private SelectAdminBinding(RelativeLayout rootView, AppCompatButton completionButton,
      ErrorLayout errorLayout, IndexView stickyIndexView, GXTitleBar titleBar,
      RecyclerView recyclerView, TextView searchAllProductView, LinearLayout searchLayout,
      TextView stickyTipView) {
    this.rootView = rootView;
    this.completionButton = completionButton;
    this.errorLayout = errorLayout;
    this.stickyIndexView = stickyIndexView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.searchAllProductView = searchAllProductView;
    this.searchLayout = searchLayout;
    this.stickyTipView = stickyTipView;
  }

  /**
   * Each check breaks out of the labelled block on null, so at most one exception is thrown, and
   * it names the first absent view. For example, with only R.id.search_all_product missing, the
   * first five lookups succeed and the message names search_all_product.
   */
  public static SelectAdminBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.completion;
      AppCompatButton completionButton = rootView.findViewById(id);
      if (completionButton == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_sticky_index;
      IndexView stickyIndexView = rootView.findViewById(id);
      if (stickyIndexView == null) {
        break missingId;
      }

      // R.id.mTitleBar also appears in other layouts. Because findViewById searches only this
      // root's tree, the shared id resolves to this layout's own title bar.
      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This layout uses R.id.recycle, not the R.id.recycler used by the search layouts. The
      // lookup fails if the layout's list id is renamed to match them.
      id = R.id.recycle;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_all_product;
      TextView searchAllProductView = rootView.findViewById(id);
      if (searchAllProductView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_sticky_tip;
      TextView stickyTipView = rootView.findViewById(id);
      if (stickyTipView == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new SelectAdminBinding((RelativeLayout) rootView, completionButton, errorLayout,
          stickyIndexView, titleBar, recyclerView, searchAllProductView, searchLayout,
          stickyTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SelectAdminBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, after inflation
   * has already happened.
   */
  public static SelectAdminBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_select_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
