/*
 * Binds the activity_invite_member layout, whose RelativeLayout root holds a button, an error
 * layout, a title bar, a RecyclerView, a search field and its container. inflate creates the
 * layout from its resource and passes the root to bind. bind resolves the six children in a fixed
 * order and stops at the first absent one with a NullPointerException naming its id. The finished
 * object only holds these references for callers.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.SearchEditText;
import com.calledex.tenderee.organization.R;

public final class ActivityInviteMemberBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton completion;

  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final GXTitleBar mTitleBar;

  /**
   * Filled from the view with id recycle; the field and the id are spelled differently, so
   * searching the layout for recycler finds nothing.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchEditText searchAllProduct;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * The parameter recycle is stored as recycler; the constructor is private so only bind can
   * supply the checked views.
   */
  private ActivityInviteMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton completion, @NonNull ErrorLayout errorLayout,
      @NonNull GXTitleBar mTitleBar, @NonNull RecyclerView recycle,
      @NonNull SearchEditText searchAllProduct, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.completion = completion;
    this.errorLayout = errorLayout;
    this.mTitleBar = mTitleBar;
    this.recycler = recycle;
    this.searchAllProduct = searchAllProduct;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_member, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order completion, error_layout, mTitleBar, recycle, search_all_product,
    // searchLayout, so with two ids missing only the earlier one is reported.
    missingId: {
      id = R.id.completion;
      AppCompatButton completion = rootView.findViewById(id);
      if (completion == null) {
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

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.search_all_product;
      SearchEditText searchAllProduct = rootView.findViewById(id);
      if (searchAllProduct == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root cast to RelativeLayout fails with ClassCastException if the layout's root changes
      // type.
      return new ActivityInviteMemberBinding((RelativeLayout) rootView, completion, errorLayout,
          mTitleBar, recycle, searchAllProduct, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
