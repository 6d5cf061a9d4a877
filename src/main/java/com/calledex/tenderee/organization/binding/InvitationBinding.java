/*
 * Holds typed references to the views of the org_activity_invitation layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree and passes its root to bind. bind
 * resolves each required child ID in a fixed order and either returns a binding with all nine
 * child fields set or throws, naming the first ID it could not find. The fields are final and set
 * once in the private constructor, so a binding reflects the tree as it was when bound.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.IndexView;
import com.calledex.tenderee.organization.R;

public final class InvitationBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns the same object bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorLayout errorLayout;

  /**
   * Bound from R.id.iv_sticky_index. Several field names here differ from their IDs, so search by
   * ID when editing the layout.
   */
  @NonNull
  public final IndexView stickyIndex;

  /**
   * Found under R.id.mTitleBar.
   */
  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final RecyclerView recycle;

  /**
   * The declared type must match the layout's class or a superclass of it. Otherwise assigning the
   * findViewById result in bind fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycle;

  /**
   * Bound from R.id.tv_sticky_tip.
   */
  @NonNull
  public final TextView stickyTip;

  @NonNull
  public final View view;

  private InvitationBinding(@NonNull RelativeLayout rootView, @NonNull ErrorLayout errorLayout,
      @NonNull IndexView stickyIndex, @NonNull GXTitleBar titleBar, @NonNull RecyclerView recycle,
      @NonNull ClearEditText searchEdit, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView searchRecycle, @NonNull TextView stickyTip, @NonNull View view) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.stickyIndex = stickyIndex;
    this.titleBar = titleBar;
    this.recycle = recycle;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.searchRecycle = searchRecycle;
    this.stickyTip = stickyTip;
    this.view = view;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand still lets the parent supply
    // layout params. It also keeps root as the layout's own top view, whereas inflating with
    // attach set to true would return the parent.
    View root = inflater.inflate(R.layout.org_activity_invitation, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block can report it.
    missingId: {
      id = R.id.error_layout;
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_sticky_index;
      IndexView stickyIndex = rootView.findViewById(id);
      if (stickyIndex == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      ClearEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchRecycle;
      RecyclerView searchRecycle = rootView.findViewById(id);
      if (searchRecycle == null) {
        break missingId;
      }

      id = R.id.tv_sticky_tip;
      TextView stickyTip = rootView.findViewById(id);
      if (stickyTip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded. It throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new InvitationBinding((RelativeLayout) rootView, errorLayout, stickyIndex, titleBar,
          recycle, searchEdit, searchLayout, searchRecycle, stickyTip, view);
    }
    // getResourceName gives the full package:type/entry form. For example, an absent searchEdit is
    // reported with a name ending in id/searchEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
