/*
 * Inflates the my_activity_user_record layout, whose root is a DrawerLayout, and binds a fragment
 * container, tab layout, title bar, record filter and search view. Both inflate overloads go
 * through bind. bind checks the IDs in order, casts the root to DrawerLayout part way through, and
 * throws a NullPointerException naming the first missing ID. The drawer field and getRoot return
 * the same object.
 */
package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.RecordFilterView;
import com.calledex.tenderee.common.widget.SearchView;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;
import com.calledex.tenderee.my.R;

/**
 * 操作记录
 */
public final class UserRecordBinding {
  /**
   * Private; getRoot exposes it, and the public drawer field refers to the same instance.
   */
  private final DrawerLayout rootView;

  public final FrameLayout subFragment;

  public final TabLayout tabLayout;

  public final GXTitleBar titleBar;

  /**
   * Not looked up by ID; bind fills it with the root view itself, so no ID check guards it.
   */
  public final DrawerLayout drawer;

  public final RecordFilterView filter;

  public final SearchView search;

  private UserRecordBinding(DrawerLayout rootView, FrameLayout subFragment, TabLayout tabLayout,
      GXTitleBar titleBar, DrawerLayout drawer, RecordFilterView filter, SearchView search) {
    this.rootView = rootView;
    this.subFragment = subFragment;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.drawer = drawer;
    this.filter = filter;
    this.search = search;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static UserRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaches by hand after inflating, so bind gets the DrawerLayout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_activity_user_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserRecordBinding bind(View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id naming the view that is
      // missing.
      id = R.id.mSubFragment;
      FrameLayout subFragment = rootView.findViewById(id);
      if (subFragment == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root view is the drawer itself
      DrawerLayout drawer = (DrawerLayout) rootView;

      // The drawer cast runs before this lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before rfv_filter or sv_search are checked.
      id = R.id.rfv_filter;
      RecordFilterView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the root and once as drawer.
      return new UserRecordBinding((DrawerLayout) rootView, subFragment, tabLayout, titleBar, drawer,
          filter, search);
    }
    // Reached only through a break; the resource name of the failed ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
