/*
 * Holds typed references to the views of the activity_authentication layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout and pass the root to bind, and callers
 * with an already inflated root can call bind directly. bind finds each of the thirteen child
 * views by ID and hands them to the private constructor, or throws if one is absent. Every public
 * field is therefore non-null once an instance exists. Most field names differ from their layout
 * IDs, so the ID each field is read from is noted beside it.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.user.R;

public final class AuthenticationBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout with another root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from ID deleteEmblem.
   */
  @NonNull
  public final ImageView backDelete;

  /**
   * Read from ID deleteFace.
   */
  @NonNull
  public final ImageView frontDelete;

  /**
   * Read from ID emblemVerification.
   */
  @NonNull
  public final ImageView backSelectedMark;

  /**
   * Read from ID enlargeEmblem.
   */
  @NonNull
  public final ImageView backPreview;

  /**
   * Read from ID enlargeFace.
   */
  @NonNull
  public final ImageView frontPreview;

  /**
   * Read from ID faceVerification.
   */
  @NonNull
  public final ImageView frontSelectedMark;

  /**
   * Read from ID mTitleBar.
   */
  @NonNull
  public final GXTitleBar titleBar;

  /**
   * Read from ID photoEmblem.
   */
  @NonNull
  public final RoundAngleImageView ivBack;

  /**
   * Read from ID photoPerson.
   */
  @NonNull
  public final RoundAngleImageView ivFront;

  /**
   * Read from ID submit.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * Read from ID tips.
   */
  @NonNull
  public final ImageView idNumberTip;

  /**
   * Read from ID title.
   */
  @NonNull
  public final TextView tvProveTitle;

  /**
   * Read from ID tv_info.
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * Parameters carry the layout ID names and are assigned by position. Seven of them are ImageView
   * or RoundAngleImageView, so swapping two still compiles but wires the wrong views.
   */
  private AuthenticationBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteEmblem,
      @NonNull ImageView deleteFace, @NonNull ImageView emblemVerification,
      @NonNull ImageView enlargeEmblem, @NonNull ImageView enlargeFace,
      @NonNull ImageView faceVerification, @NonNull GXTitleBar titleBar,
      @NonNull RoundAngleImageView photoEmblem, @NonNull RoundAngleImageView photoPerson,
      @NonNull Button submit, @NonNull ImageView tips, @NonNull TextView title,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.backDelete = deleteEmblem;
    this.frontDelete = deleteFace;
    this.backSelectedMark = emblemVerification;
    this.backPreview = enlargeEmblem;
    this.frontPreview = enlargeFace;
    this.frontSelectedMark = faceVerification;
    this.titleBar = titleBar;
    this.ivBack = photoEmblem;
    this.ivFront = photoPerson;
    this.btnSubmit = submit;
    this.idNumberTip = tips;
    this.tvProveTitle = title;
    this.tvDescription = tvInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout attributes are not turned
   * into LayoutParams for any parent.
   */
  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from its XML attributes while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw, and only the path
    // where all thirteen lookups succeed reaches the return. IDs are tried in alphabetical order
    // of their names. For example, with both deleteEmblem and tips absent, the message names
    // deleteEmblem.
    missingId: {
      id = R.id.deleteEmblem;
      ImageView deleteEmblem = rootView.findViewById(id);
      if (deleteEmblem == null) {
        break missingId;
      }

      id = R.id.deleteFace;
      ImageView deleteFace = rootView.findViewById(id);
      if (deleteFace == null) {
        break missingId;
      }

      id = R.id.emblemVerification;
      ImageView emblemVerification = rootView.findViewById(id);
      if (emblemVerification == null) {
        break missingId;
      }

      id = R.id.enlargeEmblem;
      ImageView enlargeEmblem = rootView.findViewById(id);
      if (enlargeEmblem == null) {
        break missingId;
      }

      id = R.id.enlargeFace;
      ImageView enlargeFace = rootView.findViewById(id);
      if (enlargeFace == null) {
        break missingId;
      }

      id = R.id.faceVerification;
      ImageView faceVerification = rootView.findViewById(id);
      if (faceVerification == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.photoEmblem;
      RoundAngleImageView photoEmblem = rootView.findViewById(id);
      if (photoEmblem == null) {
        break missingId;
      }

      id = R.id.photoPerson;
      RoundAngleImageView photoPerson = rootView.findViewById(id);
      if (photoPerson == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above.
      return new AuthenticationBinding((LinearLayout) rootView, deleteEmblem, deleteFace,
          emblemVerification, enlargeEmblem, enlargeFace, faceVerification, titleBar, photoEmblem,
          photoPerson, submit, tips, title, tvInfo);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
