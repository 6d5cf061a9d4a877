/*
 * Binds the dialog_call layout into a holder with the same five view ids and fields as
 * DialogAlertBinding. The two classes differ only in the layout they inflate.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.widget.MediumBoldTextView;

public final class DialogCallBinding {
  private final LinearLayout rootView;

  public final MediumBoldTextView cancelText;

  public final TextView contentText;

  public final MediumBoldTextView sureText;

  public final MediumBoldTextView titleText;

  public final View line;

  private DialogCallBinding(LinearLayout rootView, MediumBoldTextView cancelText,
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

  public static DialogCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Whatever attachToParent is, the root is never attached during inflation. Attaching is a
   * separate addView step, so bind always receives the layout's own root.
   */
  public static DialogCallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCallBinding bind(View rootView) {
    // Breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // Example: if tv_sure is absent, cancel and content are found, id is set to R.id.tv_sure,
      // and the break skips the rest. The message then names that id.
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

      // line accepts any View subclass. The text fields, by contrast, must be MediumBoldTextView
      // or TextView.
      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new DialogCallBinding((LinearLayout) rootView, cancelText, contentText, sureText,
          titleText, line);
    }
    // getResourceName resolves the id to its full package:type/entry form, so a missing tv_title
    // ends the message with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
