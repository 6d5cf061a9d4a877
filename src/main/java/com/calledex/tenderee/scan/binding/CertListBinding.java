/*
 * Binds the certificate list layout to five typed view fields, found by id under a LinearLayout
 * root. The inflate methods create the views, optionally add them to a parent and then call bind,
 * so both paths run the same lookups and raise the same missing-view error.
 */
package com.calledex.tenderee.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.scan.R;

public final class CertListBinding {
  /**
   * Private and reached only through getRootView, unlike the public child views.
   */
  private final LinearLayout rootView;

  public final TextView certType;

  public final LinearLayout layout;

  public final LoadingRecyclerView recyUnit;

  public final RelativeLayout rlSubmit;

  public final MediumBoldTextView title;

  private CertListBinding(LinearLayout rootView, TextView certType,
      LinearLayout layout, LoadingRecyclerView recyUnit,
      RelativeLayout rlSubmit, MediumBoldTextView title) {
    this.rootView = rootView;
    this.certType = certType;
    this.layout = layout;
    this.recyUnit = recyUnit;
    this.rlSubmit = rlSubmit;
    this.title = title;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static CertListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CertListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes attach as false even when attaching, so parent only supplies layout params and the
    // explicit addView below does the attaching; a null parent with attach set to true throws.
    View root = inflater.inflate(R.layout.scan_activity_cert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertListBinding bind(View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.certType;
      TextView certType = rootView.findViewById(id);
      if (certType == null) {
        break missingId;
      }

      id = R.id.layout;
      // Looked up by the generic id layout; findViewById returns the first match in the tree, so a
      // nested view that reuses that id could be picked instead.
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recy_unit;
      LoadingRecyclerView recyUnit = rootView.findViewById(id);
      if (recyUnit == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the view checks above do not cover the root's type.
      return new CertListBinding((LinearLayout) rootView, certType, layout, recyUnit, rlSubmit,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
