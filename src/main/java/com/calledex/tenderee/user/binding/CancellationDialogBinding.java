/*
 * Holds typed references to the five child views of the activity_dialog_cancellation layout under
 * a LinearLayout root. Both inflate overloads end in bind, which finds each view by ID. bind
 * either builds the binding or throws naming the first absent ID, so an instance never has a null
 * field.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.user.R;

public final class CancellationDialogBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from ID tv_cancel.
   */
  @NonNull
  public final MediumBoldTextView cancel;

  /**
   * Read from ID tv_content.
   */
  @NonNull
  public final TextView content;

  /**
   * Read from ID tv_sure.
   */
  @NonNull
  public final MediumBoldTextView sure;

  /**
   * Read from ID tv_title.
   */
  @NonNull
  public final MediumBoldTextView title;

  /**
   * Read from ID view_line and typed as plain View.
   */
  @NonNull
  public final View line;

  private CancellationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView cancel, @NonNull TextView content, @NonNull MediumBoldTextView sure,
      @NonNull MediumBoldTextView title, @NonNull View line) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.sure = sure;
    this.title = title;
    this.line = line;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams without attaching it.
    // Attaching happens next through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_dialog_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // IDs are tried alphabetically, tv_cancel first and view_line last. id always holds the ID
    // being tried, so a break leaves it set to the missing one.
    missingId: {
      id = R.id.tv_cancel;
      MediumBoldTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumBoldTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // cancel, sure and title share the MediumBoldTextView type, so only their position in this
      // call decides which field each fills.
      return new CancellationDialogBinding((LinearLayout) rootView, cancel, content, sure, title,
          line);
    }
    // getResourceName turns id into the package:type/entry form that the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
