/*
 * Inflates or wraps the camera screen layout and hands out its two views as final fields, failing
 * fast if either view is absent. Callers inflate or bind once, then keep the binding for its view
 * references.
 */
package com.calledex.tenderee.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.scan.R;

public final class CameraActivityBinding {
  private final RelativeLayout rootView;

  public final FrameLayout flZxingContainer;

  public final GXTitleBar titleBar;

  private CameraActivityBinding(RelativeLayout rootView,
      FrameLayout flZxingContainer, GXTitleBar titleBar) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
    this.titleBar = titleBar;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params from XML are not applied
   * until the view is added to a container.
   */
  public static CameraActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when asked to attach, the root is added afterward, and
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.scan_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraActivityBinding bind(View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = rootView.findViewById(id);
      if (flZxingContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type makes it throw
      // ClassCastException.
      return new CameraActivityBinding((RelativeLayout) rootView, flZxingContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
