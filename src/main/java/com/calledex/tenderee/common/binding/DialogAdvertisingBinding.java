/*
 * Holds typed references to the image and close button of the dialog_advertising layout. The
 * holder is built either from a freshly inflated view or from an existing one through bind.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.widget.RoundAngleImageView;

public final class DialogAdvertisingBinding {
  private final LinearLayout rootView;

  public final RoundAngleImageView image;

  public final ImageView closeImage;

  private DialogAdvertisingBinding(LinearLayout rootView, RoundAngleImageView image,
      ImageView closeImage) {
    this.rootView = rootView;
    this.image = image;
    this.closeImage = closeImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the caller decides where the returned root goes.
   */
  public static DialogAdvertisingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAdvertisingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAdvertisingBinding bind(View rootView) {
    // Breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // The generic findViewById casts to the declared type, so a view of a different class under
      // img throws ClassCastException instead of returning null.
      id = R.id.img;
      RoundAngleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      return new DialogAdvertisingBinding((LinearLayout) rootView, image, closeImage);
    }
    // Reached only by a break. id names whichever of img or img_close was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
