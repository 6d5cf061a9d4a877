/*
 * Binds the views of an already created layout whose root is a ConstraintLayout. It has no
 * inflate, so callers must inflate the layout themselves and pass its root to bind. bind resolves
 * four children by id and throws a NullPointerException naming the first one absent.
 */
package com.calledex.tenderee.organization.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calledex.tenderee.organization.R;

public final class AdminRegisterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id adminRegister, stored under this field by the constructor.
   */
  @NonNull
  public final TextView tipView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the Button with id legalRegister.
   */
  @NonNull
  public final Button legalRegisterView;

  @NonNull
  public final TextView text;

  private AdminRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adminRegister, @NonNull ImageView imageView,
      @NonNull Button legalRegister, @NonNull TextView text) {
    this.rootView = rootView;
    this.tipView = adminRegister;
    this.imageView = imageView;
    this.legalRegisterView = legalRegister;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order is adminRegister, imageView, legalRegister, text; the first missing one decides the id
    // in the message.
    missingId: {
      id = R.id.adminRegister;
      TextView adminRegister = rootView.findViewById(id);
      if (adminRegister == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.legalRegister;
      Button legalRegister = rootView.findViewById(id);
      if (legalRegister == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the passed view is another
      // type.
      return new AdminRegisterBinding((ConstraintLayout) rootView, adminRegister, imageView,
          legalRegister, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
