/*
 * Binds the dialog_check_input layout, whose root is a CardView. It exposes the layout's title, a
 * MaxHeightRecyclerView, and confirm and modify buttons.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.widget.MaxHeightRecyclerView;

public final class DialogCheckInputBinding {
  /**
   * The root is a CardView rather than the LinearLayout used by the other bindings here, so
   * getRoot returns that type.
   */
  private final CardView rootView;

  public final TextView confirmButton;

  public final TextView modifyButton;

  public final MaxHeightRecyclerView recyclerView;

  public final TextView titleText;

  private DialogCheckInputBinding(CardView rootView, TextView confirmButton, TextView modifyButton,
      MaxHeightRecyclerView recyclerView, TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.modifyButton = modifyButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static DialogCheckInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCheckInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater read the parent's layout
    // parameters for the root, while the code below decides placement.
    View root = inflater.inflate(R.layout.dialog_check_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCheckInputBinding bind(View rootView) {
    // Breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // The two buttons are plain TextViews. Only the id order here decides which missing view is
      // reported.
      id = R.id.btn_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      TextView modifyButton = rootView.findViewById(id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.rv_content;
      MaxHeightRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if dialog_check_input's top-level element is
      // not a CardView.
      return new DialogCheckInputBinding((CardView) rootView, confirmButton, modifyButton,
          recyclerView, titleText);
    }
    // Only one id is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
