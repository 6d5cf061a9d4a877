/*
 * Inflates the activity_upload_log layout and binds its title bar and one LinearLayout, keeping
 * the root LinearLayout for getRoot. inflate always passes its result to bind, which throws a
 * NullPointerException naming the first of the two IDs not found.
 */
package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.my.R;

/**
 * 上传日志
 */
public final class UploadLogBinding {
  private final LinearLayout rootView;

  public final GXTitleBar titleBar;

  public final LinearLayout rlFix;

  private UploadLogBinding(LinearLayout rootView, GXTitleBar titleBar, LinearLayout rlFix) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rlFix = rlFix;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UploadLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UploadLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds manually, so bind sees the layout root; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_upload_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UploadLogBinding bind(View rootView) {
    int id;
    missingId: {
      // If both views are missing, only mTitleBar is reported, because it is checked first.
      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rl_fix;
      LinearLayout rlFix = rootView.findViewById(id);
      if (rlFix == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs after both lookups, so a wrong root type throws
      // ClassCastException here.
      return new UploadLogBinding((LinearLayout) rootView, titleBar, rlFix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
