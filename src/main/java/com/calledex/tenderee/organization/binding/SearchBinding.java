/*
 * Binds the org_activity_search layout, whose no-result area is an included sub-layout held by its
 * own AdminRegisterBinding instead of separate fields. bind finds the container under
 * R.id.failLayout, wraps it with AdminRegisterBinding.bind, and stores that holder as
 * noResultLayout next to the input, list and search views. Constructor parameter names differ from
 * the public field names: orgEditText fills editOrg, failLayout fills noResultLayout and
 * searchView fills search.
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
import com.calledex.tenderee.organization.R;

public final class SearchBinding {

  private final RelativeLayout rootView;

  public final LinearLayout editLayout;

  public final ClearEditText editOrg;

  public final AdminRegisterBinding noResultLayout;

  public final RecyclerView recyclerView;

  public final TextView search;

  private SearchBinding(RelativeLayout rootView, LinearLayout editLayout,
      ClearEditText orgEditText, AdminRegisterBinding failLayout, RecyclerView recyclerView,
      TextView searchView) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.editOrg = orgEditText;
    this.noResultLayout = failLayout;
    this.recyclerView = recyclerView;
    this.search = searchView;
  }

  public static SearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.editLayout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editOrg;
      ClearEditText orgEditText = rootView.findViewById(id);
      if (orgEditText == null) {
        break missingId;
      }

      id = R.id.failLayout;
      View failLayout = rootView.findViewById(id);
      if (failLayout == null) {
        break missingId;
      }
      // Only the outer container is null-checked here. Any exception from
      // AdminRegisterBinding.bind propagates out of this bind before R.id.recycler and R.id.search
      // are looked up.
      AdminRegisterBinding binding_failLayout = AdminRegisterBinding.bind(failLayout);

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchBinding((RelativeLayout) rootView, editLayout, orgEditText,
          binding_failLayout, recyclerView, searchView);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent leaves the root unattached, and its layout attributes get no parent-generated
   * params.
   */
  public static SearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
