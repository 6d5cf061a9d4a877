/*
 * Gives typed access to the thirteen child views of org_activity_legal_idcard plus its
 * LinearLayout root. Both inflate overloads build the tree and pass its root to bind. bind looks
 * each ID up in turn and stops at the first one that is absent, throwing a NullPointerException
 * that carries that ID's resource name. Otherwise it builds the binding through the private
 * constructor. The views named for emblem and for face are bound by separate IDs, so each of those
 * pairs must keep distinct IDs in the layout.
 */
package com.calledex.tenderee.organization.binding;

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
import com.calledex.tenderee.organization.R;

public final class LegalIdcardBinding {
  /**
   * Private, exposed only through getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every ImageView field here is assigned from findViewById without a check. The layout must
   * place an ImageView or subclass at each ID, or bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final ImageView deleteEmblem;

  @NonNull
  public final ImageView deleteFace;

  @NonNull
  public final ImageView emblemVerification;

  @NonNull
  public final ImageView enlargeEmblem;

  @NonNull
  public final ImageView enlargeFace;

  @NonNull
  public final ImageView faceVerification;

  /**
   * Found under R.id.mTitleBar, the same ID other bindings in this package use for their
   * GXTitleBar.
   */
  @NonNull
  public final GXTitleBar titleBar;

  /**
   * Typed as RoundAngleImageView, so R.id.photoEmblem must be that class or a subclass in the
   * layout.
   */
  @NonNull
  public final RoundAngleImageView photoEmblem;

  /**
   * Paired with the face-named controls, yet its ID is R.id.photoPerson.
   */
  @NonNull
  public final RoundAngleImageView photoPerson;

  @NonNull
  public final Button submit;

  @NonNull
  public final ImageView tips;

  /**
   * Bound from R.id.title. It is a plain TextView separate from titleBar.
   */
  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.tv_info.
   */
  @NonNull
  public final TextView info;

  private LegalIdcardBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteEmblem,
      @NonNull ImageView deleteFace, @NonNull ImageView emblemVerification,
      @NonNull ImageView enlargeEmblem, @NonNull ImageView enlargeFace,
      @NonNull ImageView faceVerification, @NonNull GXTitleBar titleBar,
      @NonNull RoundAngleImageView photoEmblem, @NonNull RoundAngleImageView photoPerson,
      @NonNull Button submit, @NonNull ImageView tips, @NonNull TextView title,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.deleteEmblem = deleteEmblem;
    this.deleteFace = deleteFace;
    this.emblemVerification = emblemVerification;
    this.enlargeEmblem = enlargeEmblem;
    this.enlargeFace = enlargeFace;
    this.faceVerification = faceVerification;
    this.titleBar = titleBar;
    this.photoEmblem = photoEmblem;
    this.photoPerson = photoPerson;
    this.submit = submit;
    this.tips = tips;
    this.title = title;
    this.info = info;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the returned root has no
    // parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can shape layout params. The actual attach happens below, so
    // bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.org_activity_legal_idcard, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalIdcardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // The lookups run in declaration order, so only the first absent ID is reported. For example,
    // if both deleteFace and tips are missing, the exception names deleteFace.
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
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all thirteen lookups succeed. A different root type
      // fails here with ClassCastException.
      return new LegalIdcardBinding((LinearLayout) rootView, deleteEmblem, deleteFace,
          emblemVerification, enlargeEmblem, enlargeFace, faceVerification, titleBar, photoEmblem,
          photoPerson, submit, tips, title, info);
    }
    // Converts the numeric id left by the failed step into its resource name, such as one ending
    // in id/tv_info, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
