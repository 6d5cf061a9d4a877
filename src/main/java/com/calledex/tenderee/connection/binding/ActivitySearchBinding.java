/*
 * Holds typed references to the views of the activity_search layout. inflate builds the view tree
 * and passes its root to bind. bind looks up five child views by id and throws, naming the first
 * absent one, so any instance it returns has every view field non-null.
 */
package com.calledex.tenderee.connection.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.connection.R;

public final class ActivitySearchBinding {
  /**
   * Root of the layout, returned by getRoot. It must be a RelativeLayout, because bind casts it to
   * that type.
   */
  private final RelativeLayout rootView;

  public final TextView cancelView;

  public final ClearEditText editText;

  public final ErrorLayout errorLayout;

  public final RecyclerView recycler;

  public final LinearLayout searchLayout;

  private ActivitySearchBinding(RelativeLayout rootView, TextView cancelView,
      ClearEditText editText, ErrorLayout errorLayout,
      RecyclerView recycler, LinearLayout searchLayout) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.editText = editText;
    this.errorLayout = errorLayout;
    this.recycler = recycler;
    this.searchLayout = searchLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the view by hand, so bind always gets the layout's own
   * root and not the parent. parent must be non-null when attachToParent is true; otherwise it
   * only supplies layout params.
   */
  public static ActivitySearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before its null check, so a break carries that view's id out of the
    // block. The order of the lookups decides which missing id is reported.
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      return new ActivitySearchBinding((RelativeLayout) rootView, cancelView, editText,
          errorLayout, recycler, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name in package:type/entry form; for example, it ends in
    // id/cancel when the cancel view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
