/*
 * Binds pay_activity_account_list to its four required views: the btn_org and btn_person layouts,
 * an ErrorLayout and a RecyclerView. inflate builds the tree and bind resolves each id in order,
 * throwing a NullPointerException that names the first id not found. Otherwise the private
 * constructor stores the references in public final fields.
 */
package com.calledex.tenderee.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.payment.R;

public final class AccountListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orgButton;

  @NonNull
  public final LinearLayout personButton;

  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private AccountListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orgButton,
      @NonNull LinearLayout personButton, @NonNull ErrorLayout errorLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.orgButton = orgButton;
    this.personButton = personButton;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root itself;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pay_activity_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked as btn_org, btn_person, error_layout, rv_list. If error_layout is absent, id
    // remains R.id.error_layout and rv_list is never looked up.
    missingId: {
      id = R.id.btn_org;
      LinearLayout orgButton = rootView.findViewById(id);
      if (orgButton == null) {
        break missingId;
      }

      id = R.id.btn_person;
      LinearLayout personButton = rootView.findViewById(id);
      if (personButton == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new AccountListBinding((LinearLayout) rootView, orgButton, personButton, errorLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
