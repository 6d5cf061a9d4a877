/*
 * Inflates the activity_ext_service layout and holds typed references to its root LinearLayout,
 * its web container frame and its progress bar. Both inflate overloads end in bind, which looks up
 * each required view by id and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.calledex.tenderee.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.service.R;

public final class ActivityExtServiceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityExtServiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // then attaches it, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_ext_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtServiceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Field webContainer comes from id fl_web_container; ids are checked in this order, so if
      // both views are absent the error names fl_web_container.
      id = R.id.fl_web_container;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityExtServiceBinding((LinearLayout) rootView, webContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
