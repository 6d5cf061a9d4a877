/*
 * Binds the activity_legal_org_list layout: a LinearLayout root with a button, header and footer
 * containers, a LoadingRecyclerView and a top button. inflate creates the layout and passes its
 * root to bind, which looks up five children by id and throws a NullPointerException naming the
 * first one absent. The container field is the root itself, so it and getRoot return the same
 * object.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.organization.R;

public final class ActivityLegalOrgListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton completion;

  @NonNull
  public final LinearLayout dynamicFooterView;

  @NonNull
  public final LinearLayout dynamicHeaderView;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  /**
   * Same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button topBtn;

  private ActivityLegalOrgListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton completion, @NonNull LinearLayout dynamicFooterView,
      @NonNull LinearLayout dynamicHeaderView, @NonNull LoadingRecyclerView recyclerView,
      @NonNull LinearLayout container, @NonNull Button topBtn) {
    this.rootView = rootView;
    this.completion = completion;
    this.dynamicFooterView = dynamicFooterView;
    this.dynamicHeaderView = dynamicHeaderView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.topBtn = topBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_legal_org_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalOrgListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // With completion found and dynamic_footer_view absent, the break leaves id at
    // R.id.dynamic_footer_view for the message.
    missingId: {
      id = R.id.completion;
      AppCompatButton completion = rootView.findViewById(id);
      if (completion == null) {
        break missingId;
      }

      id = R.id.dynamic_footer_view;
      LinearLayout dynamicFooterView = rootView.findViewById(id);
      if (dynamicFooterView == null) {
        break missingId;
      }

      id = R.id.dynamic_header_view;
      LinearLayout dynamicHeaderView = rootView.findViewById(id);
      if (dynamicHeaderView == null) {
        break missingId;
      }

      // Typed as LoadingRecyclerView, so the view under recycler_view must be that class or a
      // subclass.
      id = R.id.recycler_view;
      LoadingRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused as container without findViewById, so this step cannot fail on a
      // missing id and leaves id unchanged; a root that is not a LinearLayout throws
      // ClassCastException here, before top_btn is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.top_btn;
      Button topBtn = rootView.findViewById(id);
      if (topBtn == null) {
        break missingId;
      }

      return new ActivityLegalOrgListBinding((LinearLayout) rootView, completion,
          dynamicFooterView, dynamicHeaderView, recyclerView, container, topBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
