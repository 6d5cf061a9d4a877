/*
 * Inflates the activity_perview_webview layout and keeps typed handles to its root LinearLayout,
 * web view, error layout, title bar and progress bar. Each inflate call finishes in bind, which
 * resolves the four children by id in a fixed order and returns a binding only when each is
 * present. The first absent child stops the lookup, and its resource name goes into the thrown
 * NullPointerException.
 */
package com.calledex.tenderee.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.service.R;

public final class ActivityPerviewWebviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView cerPubWeb;

  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final GXTitleBar mTitleBar;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPerviewWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView cerPubWeb, @NonNull ErrorLayout errorLayout, @NonNull GXTitleBar mTitleBar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cerPubWeb = cerPubWeb;
    this.errorLayout = errorLayout;
    this.mTitleBar = mTitleBar;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerviewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerviewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching; addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_perview_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerviewWebviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Checks run web view, error layout, title bar, then progress bar; with error_layout and
      // progress_bar both missing, the message names error_layout.
      id = R.id.cer_pub_web;
      WebView cerPubWeb = rootView.findViewById(id);
      if (cerPubWeb == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException when the layout root is not a LinearLayout.
      return new ActivityPerviewWebviewBinding((LinearLayout) rootView, cerPubWeb, errorLayout,
          mTitleBar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
