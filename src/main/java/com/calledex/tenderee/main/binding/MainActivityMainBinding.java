/*
 * Holds typed references to the nine child views of the main_activity_main layout plus its
 * RelativeLayout root. inflate creates the layout detached, adds it to a parent when asked, then
 * hands it to bind. bind looks the views up by id in alphabetical order of their id names and
 * fails with a NullPointerException naming the first one absent. A binding therefore exists only
 * when every view was found, which is why its public fields can be final and non-null.
 */
package com.calledex.tenderee.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.main.R;
import com.calledex.tenderee.main.widget.MainTabView;

/**
 * Fields are set once in the constructor, so one instance is tied to one inflated view tree.
 */
public final class MainActivityMainBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Declared as MainTabView, so the view with id ll_tab_org must be that class or a subclass.
   */
  @NonNull
  public final MainTabView llTabOrg;

  @NonNull
  public final LinearLayout llTabsContainer;

  @NonNull
  public final RelativeLayout rlTabOrg;

  @NonNull
  public final MainTabView tabHome;

  @NonNull
  public final MainTabView tabMy;

  @NonNull
  public final MainTabView tabPaltform;

  @NonNull
  public final ImageView tabScan;

  @NonNull
  public final MediumBoldTextView tvUnreadNum;

  /**
   * Private, so the only route to an instance is bind, after all nine lookups succeed.
   */
  private MainActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull MainTabView llTabOrg,
      @NonNull LinearLayout llTabsContainer, @NonNull RelativeLayout rlTabOrg,
      @NonNull MainTabView tabHome, @NonNull MainTabView tabMy, @NonNull MainTabView tabPaltform,
      @NonNull ImageView tabScan, @NonNull MediumBoldTextView tvUnreadNum) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.llTabOrg = llTabOrg;
    this.llTabsContainer = llTabsContainer;
    this.rlTabOrg = rlTabOrg;
    this.tabHome = tabHome;
    this.tabMy = tabMy;
    this.tabPaltform = tabPaltform;
    this.tabScan = tabScan;
    this.tvUnreadNum = tvUnreadNum;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. With true, the inflater would return
    // the parent instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, and the assignment casts to the
      // declared type. A view with this id but another class therefore throws ClassCastException
      // rather than breaking out.
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_org;
      MainTabView llTabOrg = rootView.findViewById(id);
      if (llTabOrg == null) {
        break missingId;
      }

      id = R.id.ll_tabs_container;
      LinearLayout llTabsContainer = rootView.findViewById(id);
      if (llTabsContainer == null) {
        break missingId;
      }

      id = R.id.rl_tab_org;
      RelativeLayout rlTabOrg = rootView.findViewById(id);
      if (rlTabOrg == null) {
        break missingId;
      }

      id = R.id.tab_home;
      MainTabView tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_my;
      MainTabView tabMy = rootView.findViewById(id);
      if (tabMy == null) {
        break missingId;
      }

      id = R.id.tab_paltform;
      MainTabView tabPaltform = rootView.findViewById(id);
      if (tabPaltform == null) {
        break missingId;
      }

      id = R.id.tab_scan;
      ImageView tabScan = rootView.findViewById(id);
      if (tabScan == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      MediumBoldTextView tvUnreadNum = rootView.findViewById(id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new MainActivityMainBinding((RelativeLayout) rootView, flFragmentContainer, llTabOrg,
          llTabsContainer, rlTabOrg, tabHome, tabMy, tabPaltform, tabScan, tvUnreadNum);
    }
    // Reached only through break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
