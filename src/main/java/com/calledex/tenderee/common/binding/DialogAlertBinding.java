/*
 * Gives typed access to the dialog_alert layout's title, content, confirm and cancel texts and its
 * divider line. bind checks five views in order and throws NullPointerException naming the first
 * one absent. A layout change that drops or renames any of them therefore fails at binding time
 * rather than on later use.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.widget.MediumBoldTextView;

public final class DialogAlertBinding {
  private final LinearLayout rootView;

  public final MediumBoldTextView cancelText;

  public final TextView contentText;

  public final MediumBoldTextView sureText;

  public final MediumBoldTextView titleText;

  public final View line;

  private DialogAlertBinding(LinearLayout rootView, MediumBoldTextView cancelText,
      TextView contentText, MediumBoldTextView sureText, MediumBoldTextView titleText, View line) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.sureText = sureText;
    this.titleText = titleText;
    this.line = line;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  public static DialogAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAlertBinding bind(View rootView) {
    // Breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. Each one reassigns id first, so
      // the exception after the block can name it.
      id = R.id.tv_cancel;
      MediumBoldTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumBoldTextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The divider is held as a plain View, so any view type under view_line passes.
      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // All five fields are non-null once construction is reached.
      return new DialogAlertBinding((LinearLayout) rootView, cancelText, contentText, sureText,
          titleText, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
