/*
 * Binds the org_layout_search_success layout, whose RelativeLayout root holds thirteen required
 * children. These are seven text views, a button, an edit field, a card, a title bar, a linear
 * layout and a plain View. inflate creates the layout and passes its root to bind, which resolves
 * each child by id in a fixed order and builds the object only when all are found. The first
 * absent child stops bind with a NullPointerException naming its id, and a root of another type
 * fails the cast at construction.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.organization.R;

public final class OrgLayoutSearchSuccessBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyName;

  @NonNull
  public final Button applyOrg;

  @NonNull
  public final EditText editExplain;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final GXTitleBar mTitleBar;

  @NonNull
  public final TextView orgCode;

  /**
   * Typed as CardView, so the view under orgInfo must be an androidx CardView or a subclass.
   */
  @NonNull
  public final CardView orgInfo;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TextView textOrgName;

  @NonNull
  public final TextView userName;

  /**
   * Held as a plain View, so any widget type under the id view passes.
   */
  @NonNull
  public final View view;

  /**
   * Private; the fourteen arguments are stored one to one, in the same order bind looks them up.
   */
  private OrgLayoutSearchSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyName, @NonNull Button applyOrg, @NonNull EditText editExplain,
      @NonNull LinearLayout ll, @NonNull GXTitleBar mTitleBar, @NonNull TextView orgCode,
      @NonNull CardView orgInfo, @NonNull TextView orgName, @NonNull TextView text,
      @NonNull TextView textExplain, @NonNull TextView textOrgName, @NonNull TextView userName,
      @NonNull View view) {
    this.rootView = rootView;
    this.applyName = applyName;
    this.applyOrg = applyOrg;
    this.editExplain = editExplain;
    this.ll = ll;
    this.mTitleBar = mTitleBar;
    this.orgCode = orgCode;
    this.orgInfo = orgInfo;
    this.orgName = orgName;
    this.text = text;
    this.textExplain = textExplain;
    this.textOrgName = textOrgName;
    this.userName = userName;
    this.view = view;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgLayoutSearchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgLayoutSearchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_layout_search_success, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgLayoutSearchSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookups share one id variable; for example, if applyName through orgInfo are found but
    // orgName is not, the break leaves id at R.id.orgName and the remaining five are skipped.
    missingId: {
      id = R.id.applyName;
      TextView applyName = rootView.findViewById(id);
      if (applyName == null) {
        break missingId;
      }

      id = R.id.applyOrg;
      Button applyOrg = rootView.findViewById(id);
      if (applyOrg == null) {
        break missingId;
      }

      id = R.id.editExplain;
      EditText editExplain = rootView.findViewById(id);
      if (editExplain == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.orgCode;
      TextView orgCode = rootView.findViewById(id);
      if (orgCode == null) {
        break missingId;
      }

      id = R.id.orgInfo;
      CardView orgInfo = rootView.findViewById(id);
      if (orgInfo == null) {
        break missingId;
      }

      id = R.id.orgName;
      TextView orgName = rootView.findViewById(id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textExplain;
      TextView textExplain = rootView.findViewById(id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.textOrgName;
      TextView textOrgName = rootView.findViewById(id);
      if (textOrgName == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      // A View-typed lookup cannot mismatch on type, so only absence fails this check.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's root is another
      // type.
      return new OrgLayoutSearchSuccessBinding((RelativeLayout) rootView, applyName, applyOrg,
          editExplain, ll, mTitleBar, orgCode, orgInfo, orgName, text, textExplain, textOrgName,
          userName, view);
    }
    // Reached only from a break; the message carries the full resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
