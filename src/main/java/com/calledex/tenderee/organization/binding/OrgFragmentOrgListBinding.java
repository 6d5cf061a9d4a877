/*
 * Binds the org_fragment_org_list layout, whose two children are included sublayouts, each wrapped
 * by its own binding class rather than a plain view. bind finds each include root by id and passes
 * it to that class's bind, so the nested lookups run inside this call. The result exposes the
 * guide binding as layoutEmpty and the list binding as layoutList.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.organization.R;

public final class OrgFragmentOrgListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id layout_guide.
   */
  @NonNull
  public final OrgGuideBinding layoutEmpty;

  @NonNull
  public final BaseListPageBinding layoutList;

  private OrgFragmentOrgListBinding(@NonNull LinearLayout rootView, @NonNull OrgGuideBinding guide,
      @NonNull BaseListPageBinding list) {
    this.rootView = rootView;
    this.layoutEmpty = guide;
    this.layoutList = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgFragmentOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgFragmentOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_fragment_org_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgFragmentOrgListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Only the two include roots are checked here; a null from either lookup breaks with id at
    // that include's id.
    missingId: {
      id = R.id.layout_guide;
      View layoutGuide = rootView.findViewById(id);
      if (layoutGuide == null) {
        break missingId;
      }
      // Any exception thrown by OrgGuideBinding.bind leaves this method at once, before
      // layout_list is looked up.
      OrgGuideBinding guide = OrgGuideBinding.bind(layoutGuide);

      id = R.id.layout_list;
      View layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }
      // Nothing here catches, so any exception from BaseListPageBinding.bind passes up through
      // this method unchanged.
      BaseListPageBinding list = BaseListPageBinding.bind(layoutList);

      // The root cast to LinearLayout happens only after both nested bindings are built.
      return new OrgFragmentOrgListBinding((LinearLayout) rootView, guide, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
