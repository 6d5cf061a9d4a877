/*
 * Binds the activity_country_list layout, a RelativeLayout root holding a RecyclerView and a
 * WaveSideBar. inflate inflates the layout, and bind finds both children by ID and throws if
 * either is missing. Both fields are therefore non-null in any instance.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.WaveSideBar;
import com.calledex.tenderee.user.R;

public final class CountryListBinding {
  /**
   * bind casts the root to RelativeLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Read from ID rv_country.
   */
  @NonNull
  public final RecyclerView countryList;

  /**
   * Read from ID sb_state_index.
   */
  @NonNull
  public final WaveSideBar sideBar;

  private CountryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView countryList, @NonNull WaveSideBar sideBar) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.sideBar = sideBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its LayoutParams. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // rv_country is tried before sb_state_index, so when both are absent the message names
    // rv_country.
    missingId: {
      id = R.id.rv_country;
      RecyclerView countryList = rootView.findViewById(id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.sb_state_index;
      WaveSideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      return new CountryListBinding((RelativeLayout) rootView, countryList, sideBar);
    }
    // id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
