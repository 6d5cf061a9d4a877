/*
 * Binds the dialog_gx_hint layout, which has the same title, content, confirm, cancel and divider
 * views as the alert binding plus a top background image, six required views in all. Each view is
 * looked up by id in a fixed order. The first one missing ends binding with a
 * NullPointerException.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.widget.MediumBoldTextView;

public final class DialogGxHintBinding {
  private final LinearLayout rootView;

  public final ImageView topBackground;

  public final MediumBoldTextView cancelText;

  public final TextView contentText;

  public final MediumBoldTextView sureText;

  public final MediumBoldTextView titleText;

  public final View line;

  private DialogGxHintBinding(LinearLayout rootView, ImageView topBackground,
      MediumBoldTextView cancelText, TextView contentText, MediumBoldTextView sureText,
      MediumBoldTextView titleText, View line) {
    this.rootView = rootView;
    this.topBackground = topBackground;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.sureText = sureText;
    this.titleText = titleText;
    this.line = line;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogGxHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are separate, so bind always runs on the inflated root. With
   * attachToParent true, a null parent throws in addView.
   */
  public static DialogGxHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gx_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGxHintBinding bind(View rootView) {
    // Breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // bg_dialog_top is checked first, so a layout missing it reports that id even if later views
      // are also absent.
      id = R.id.bg_dialog_top;
      ImageView topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MediumBoldTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // contentText is a plain TextView, while title, cancel and sure must be MediumBoldTextView
      // instances, or the assignment throws ClassCastException.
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

      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with topBackground second after the root.
      return new DialogGxHintBinding((LinearLayout) rootView, topBackground, cancelText,
          contentText, sureText, titleText, line);
    }
    // id holds the last value assigned in the block, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
