/*
 * Binds the activity_facediscern layout: a LinearLayout root with an ImageView, a GXTitleBar and a
 * Button. Both inflate overloads hand the inflated root to bind. bind looks the three views up by
 * ID and throws on the first one missing, so a built binding has every field set.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.user.R;

public final class FaceDiscernBinding {
  /**
   * bind casts the root to LinearLayout; another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from ID face.
   */
  @NonNull
  public final ImageView face;

  /**
   * Read from ID mTitleBar.
   */
  @NonNull
  public final GXTitleBar titleBar;

  /**
   * Read from ID register.
   */
  @NonNull
  public final Button register;

  private FaceDiscernBinding(@NonNull LinearLayout rootView, @NonNull ImageView face,
      @NonNull GXTitleBar titleBar, @NonNull Button register) {
    this.rootView = rootView;
    this.face = face;
    this.titleBar = titleBar;
    this.register = register;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceDiscernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceDiscernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams but the root is not attached here. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_facediscern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceDiscernBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Lookup order is face, mTitleBar, register. With face and register both absent, the message
    // names face.
    missingId: {
      id = R.id.face;
      ImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      return new FaceDiscernBinding((LinearLayout) rootView, face, titleBar, register);
    }
    // id still holds the failed ID, which getResourceName expands into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
