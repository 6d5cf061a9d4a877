package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.calledex.tenderee.common.widget.browes.GXPhotoView;
import com.calledex.tenderee.my.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_avatar_preview}.
 */
public final class AvatarPreviewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * A view reference named {@code app_bar_btn} in the source layout file.
   */
  public final LinearLayout appBarBtn;

  /**
   * A view reference named {@code img_about} in the source layout file.
   */
  public final ImageView aboutImage;

  /**
   * A view reference named {@code iv_avatar} in the source layout file.
   */
  public final GXPhotoView avatar;

  /**
   * A view reference named {@code main} in the source layout file.
   */
  public final RelativeLayout mainContainer;

  /**
   * A view reference named {@code widget_center_title} in the source layout file.
   */
  public final TextView centerTitle;

  /**
   * A view reference named {@code widget_left_button} in the source layout file.
   */
  public final Button leftButton;

  /**
   * A view reference named {@code widget_right_button} in the source layout file.
   */
  public final TextView rightButton;

  /**
   * A view reference named {@code widget_right_container} in the source layout file.
   */
  public final RelativeLayout rightContainer;

  /**
   * A view reference named {@code widget_right_image} in the source layout file.
   */
  public final AppCompatImageView rightImage;

  /**
   * A view reference named {@code widget_right_text} in the source layout file.
   */
  public final TextView rightText;

  /**
   * Private, so instances come only from bind(), and all ten view fields are non-null.
   */
  private AvatarPreviewBinding(LinearLayout rootView, LinearLayout appBarBtn, ImageView aboutImage,
      GXPhotoView avatar, RelativeLayout mainContainer, TextView centerTitle, Button leftButton,
      TextView rightButton, RelativeLayout rightContainer, AppCompatImageView rightImage,
      TextView rightText) {
    this.rootView = rootView;
    this.appBarBtn = appBarBtn;
    this.aboutImage = aboutImage;
    this.avatar = avatar;
    this.mainContainer = mainContainer;
    this.centerTitle = centerTitle;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rightContainer = rightContainer;
    this.rightImage = rightImage;
    this.rightText = rightText;
  }

  /**
   * Get the view root.
   * 
   * @return The root view of the layout this binding was created from.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate, bind to and return a new instance of the layout file associated with this view
   * binding. Calling this method is equivalent to calling {@code AvatarPreviewBinding.inflate(inflater,
   * null, false)}.
   * 
   * @param inflater The layout inflater that should be used to inflate the layout.
   * @return A new instance of this view binding container for the inflated layout file.
   */
  public static AvatarPreviewBinding inflate(LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout file associated with this view binding and bind its views. The layout is
   * inflated against {@code parent} without attaching; if {@code attachToParent} is {@code true},
   * the inflated view is then added to {@code parent}.
   * 
   * @param inflater The layout inflater that should be used to inflate the layout.
   * @param parent The optional parent view; required if {@code attachToParent} is {@code true}.
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return A new instance of this view binding container for the inflated layout file.
   */
  public static AvatarPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the same bind() call follows either way. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View rootView = inflater.inflate(R.layout.activity_avatar_preview, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Look up the required views below the given root view.
   * 
   * @param rootView The root view of the layout.
   * @return A new instance of {@code AvatarPreviewBinding} for {@code rootView}.
   * @throws NullPointerException if a required view is missing.
   */
  public static AvatarPreviewBinding bind(View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw. Only a complete set of views reaches
    // the constructor call.
    missingId: {
      // The order of these ten lookups decides which ID is reported when more than one view is
      // missing: the earliest one.
      id = R.id.app_bar_btn;
      LinearLayout appBarBtn = rootView.findViewById(id);
      if (appBarBtn == null) {
        break missingId;
      }

      id = R.id.img_about;
      ImageView aboutImage = rootView.findViewById(id);
      if (aboutImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      GXPhotoView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so an ID on the root would match here too.
      id = R.id.main;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.widget_center_title;
      TextView centerTitle = rootView.findViewById(id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.widget_left_button;
      Button leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      // The declared type has to fit the layout's widget. A view that is not a TextView fails with
      // ClassCastException at this assignment.
      id = R.id.widget_right_button;
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.widget_right_container;
      RelativeLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.widget_right_image;
      AppCompatImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.widget_right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout. Any other root throws ClassCastException.
      return new AvatarPreviewBinding((LinearLayout) rootView, appBarBtn, aboutImage, avatar,
          mainContainer, centerTitle, leftButton, rightButton, rightContainer, rightImage,
          rightText);
    }
    // Turns the numeric ID into package:id/entry form, for example ending in id/iv_avatar, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
