/*
 * Binds the views of the status-authentication layout to typed fields, so screen code reaches them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each required view by ID and then either returns a binding that holds all six
 * views plus the root, or throws an exception naming the first view it could not find. Callers may
 * also call bind directly on a view already inflated from this layout.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.user.R;

public final class StatusAuthenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button keepUserInfo;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final EditText userId;

  @NonNull
  public final EditText userName;

  private StatusAuthenBinding(@NonNull LinearLayout rootView, @NonNull Button keepUserInfo,
      @NonNull GXTitleBar titleBar, @NonNull TextView tvArea, @NonNull TextView tvInfo,
      @NonNull EditText userId, @NonNull EditText userName) {
    this.rootView = rootView;
    this.keepUserInfo = keepUserInfo;
    this.titleBar = titleBar;
    this.tvArea = tvArea;
    this.tvInfo = tvInfo;
    this.userId = userId;
    this.userName = userName;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StatusAuthenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusAuthenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root rather than parent,
    // while parent still supplies its layout parameters; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_statusauthen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusAuthenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, and id always
    // holds the ID just tried, so the message names the first missing view; for example, it names
    // tv_info when the first three views were found.
    missingId: {
      id = R.id.keepUserInfo;
      Button keepUserInfo = rootView.findViewById(id);
      if (keepUserInfo == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.userId;
      EditText userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StatusAuthenBinding((LinearLayout) rootView, keepUserInfo, titleBar, tvArea, tvInfo,
          userId, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
