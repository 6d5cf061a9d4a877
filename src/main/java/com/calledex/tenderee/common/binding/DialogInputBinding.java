/*
 * Binds the dialog_input layout and exposes a clear button, two edit fields, a title, and cancel
 * and sure texts. bind checks six required ids in order and names the first missing one in a
 * NullPointerException. inflate adds the root to a parent only when asked.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.R;

public final class DialogInputBinding {
  private final LinearLayout rootView;

  /**
   * Bound from R.id.clean. The field name differs from the id, so a search for the id won't find
   * this field.
   */
  public final ImageView clearButton;

  /**
   * Both edit fields are required by bind; dropping either id from the layout makes binding throw.
   */
  public final EditText invitationEdit;

  public final EditText invitationSingleEdit;

  public final TextView titleText;

  public final TextView cancelText;

  public final TextView sureText;

  private DialogInputBinding(LinearLayout rootView, ImageView clearButton, EditText invitationEdit,
      EditText invitationSingleEdit, TextView titleText, TextView cancelText, TextView sureText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.invitationEdit = invitationEdit;
    this.invitationSingleEdit = invitationSingleEdit;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.sureText = sureText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, addView places the root last
    // among the parent's children.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInputBinding bind(View rootView) {
    // Breaks out of the block to report the first missing view.
    int id;
    missingId: {
      id = R.id.clean;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.invitation;
      EditText invitationEdit = rootView.findViewById(id);
      if (invitationEdit == null) {
        break missingId;
      }

      id = R.id.invitation_single;
      EditText invitationSingleEdit = rootView.findViewById(id);
      if (invitationSingleEdit == null) {
        break missingId;
      }

      // Uses the generic R.id.title, unlike the tv_title id used by the dialog bindings above.
      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws otherwise.
      return new DialogInputBinding((LinearLayout) rootView, clearButton, invitationEdit,
          invitationSingleEdit, titleText, cancelText, sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
