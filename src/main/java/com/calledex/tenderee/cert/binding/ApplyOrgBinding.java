/*
 * Holds direct references to the views of the apply-org layout, found once by id so callers avoid
 * repeated lookups. inflate builds the layout and hands it to bind. bind looks up nine child views
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.calledex.tenderee.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.widget.MediumBoldTextView;

public final class ApplyOrgBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText applicationReason;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditText countInput;

  @NonNull
  public final LinearLayout applyNumLayout;

  @NonNull
  public final LinearLayout countInputLayout;

  @NonNull
  public final RecyclerView countList;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final MediumBoldTextView submitButton;

  @NonNull
  public final MediumBoldTextView infoText;

  private ApplyOrgBinding(@NonNull LinearLayout rootView, @NonNull EditText applicationReason,
      @NonNull TextView endTime, @NonNull EditText countInput, @NonNull LinearLayout applyNumLayout,
      @NonNull LinearLayout countInputLayout, @NonNull RecyclerView countList,
      @NonNull TextView startTime, @NonNull MediumBoldTextView submitButton,
      @NonNull MediumBoldTextView infoText) {
    this.rootView = rootView;
    this.applicationReason = applicationReason;
    this.endTime = endTime;
    this.countInput = countInput;
    this.applyNumLayout = applyNumLayout;
    this.countInputLayout = countInputLayout;
    this.countList = countList;
    this.startTime = startTime;
    this.submitButton = submitButton;
    this.infoText = infoText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The explicit addView then attaches it only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cert_activity_apply_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyOrgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A labeled block replaces nested ifs: each failed lookup breaks out with id still set to the
    // missing view. For example, if only tv_info is absent, id holds R.id.tv_info when the throw
    // runs.
    missingId: {
      id = R.id.applicationReason;
      EditText applicationReason = rootView.findViewById(id);
      if (applicationReason == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      // Resource ids here differ from field names, such as et_count_input for countInput, so
      // searching the layout needs the id, not the field name.
      id = R.id.et_count_input;
      EditText countInput = rootView.findViewById(id);
      if (countInput == null) {
        break missingId;
      }

      id = R.id.ll_apply_num;
      LinearLayout applyNumLayout = rootView.findViewById(id);
      if (applyNumLayout == null) {
        break missingId;
      }

      id = R.id.ll_count_input;
      LinearLayout countInputLayout = rootView.findViewById(id);
      if (countInputLayout == null) {
        break missingId;
      }

      id = R.id.rv_count;
      RecyclerView countList = rootView.findViewById(id);
      if (countList == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.submit;
      MediumBoldTextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MediumBoldTextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type fails with ClassCastException
      // instead of the missing-view error.
      return new ApplyOrgBinding((LinearLayout) rootView, applicationReason, endTime, countInput,
          applyNumLayout, countInputLayout, countList, startTime, submitButton, infoText);
    }
    // Reached only by a break, so id names a view for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
