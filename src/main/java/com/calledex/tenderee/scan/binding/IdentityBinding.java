/*
 * Wraps the identity screen layout, rooted at a RelativeLayout, and exposes its list, submit area
 * and info text as final fields. Both inflate overloads end in bind, which checks the views in
 * declaration order and throws on the first missing id.
 */
package com.calledex.tenderee.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.scan.R;

public final class IdentityBinding {
  private final RelativeLayout rootView;

  public final LoadingRecyclerView rvList;

  /**
   * Typed as RelativeLayout, so the layout's submit element must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  public final RelativeLayout submit;

  public final MediumBoldTextView tvInfo;

  private IdentityBinding(RelativeLayout rootView, LoadingRecyclerView rvList,
      RelativeLayout submit, MediumBoldTextView tvInfo) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.submit = submit;
    this.tvInfo = tvInfo;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static IdentityBinding inflate(LayoutInflater inflater) {
    // A null parent means no container generates layout params for the root.
    return inflate(inflater, null, false);
  }

  public static IdentityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IdentityBinding bind(View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rv_list;
      LoadingRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.submit;
      RelativeLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MediumBoldTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new IdentityBinding((RelativeLayout) rootView, rvList, submit, tvInfo);
    }
    // Resolves the failing id to its full resource name, so the exception names the view rather
    // than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
