/*
 * Binds the third-party binding screen's layout, made up of a title bar and a list, to typed
 * fields. inflate builds the layout and hands the root to bind. bind finds both views by ID and
 * returns the binding, or throws an exception naming the view it could not find. bind also works
 * on a view that is already inflated.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.user.R;

public final class ThirdBindBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final RecyclerView recycler;

  private ThirdBindBinding(@NonNull RelativeLayout rootView, @NonNull GXTitleBar titleBar,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recycler = recycler;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own RelativeLayout rather
    // than parent; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_third_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ThirdBindBinding((RelativeLayout) rootView, titleBar, recycler);
    }
    // This is reached only through break, with id left at the lookup that failed, either mTitleBar
    // or recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
