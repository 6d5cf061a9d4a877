/*
 * Binds the ErrorLayout and RecyclerView of the fragment_region layout so callers can reach them
 * without repeated lookups. bind checks both ids and throws, naming the absent one, instead of
 * building a binding that holds null views.
 */
package com.calledex.tenderee.connection.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.connection.R;

public final class FragmentRegionBinding {
  private final RelativeLayout rootView;

  public final ErrorLayout errorLayout;

  /**
   * Filled from the rvSticky id, the same id name the letter binding uses. Each lookup searches
   * only within its own root view.
   */
  public final RecyclerView recyclerView;

  private FragmentRegionBinding(RelativeLayout rootView,
      ErrorLayout errorLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentRegionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This layout uses the errorLayout id, not the mErrorLayout id that the other bindings here
      // look up.
      id = R.id.errorLayout;
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.rvSticky;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both views are found. The cast needs a RelativeLayout root.
      return new FragmentRegionBinding((RelativeLayout) rootView, errorLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
