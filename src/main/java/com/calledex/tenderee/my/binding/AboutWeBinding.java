package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.my.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_about_we}.
 */
public final class AboutWeBinding {
  /**
   * The root view of this binding.
   */
  private final RelativeLayout rootView;

  /**
   * A view reference named {@code img} in the source layout file.
   */
  public final RoundAngleImageView roundImage;

  /**
   * A view reference named {@code tv2} in the source layout file.
   */
  public final TextView textTwo;

  /**
   * A view reference named {@code tv_agreement} in the source layout file.
   */
  public final TextView agreement;

  /**
   * A view reference named {@code tv_privacy} in the source layout file.
   */
  public final TextView privacy;

  /**
   * A view reference named {@code tv_version} in the source layout file.
   */
  public final TextView version;

  /**
   * Private, so instances come only from bind(), and every field holds a view that was found.
   */
  private AboutWeBinding(RelativeLayout rootView, RoundAngleImageView roundImage, TextView textTwo,
      TextView agreement, TextView privacy, TextView version) {
    this.rootView = rootView;
    this.roundImage = roundImage;
    this.textTwo = textTwo;
    this.agreement = agreement;
    this.privacy = privacy;
    this.version = version;
  }

  /**
   * Get the view root.
   * 
   * @return The root view of the layout this binding was created from.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate, bind to and return a new instance of the layout file associated with this view
   * binding. Calling this method is equivalent to calling {@code AboutWeBinding.inflate(inflater,
   * null, false)}.
   * 
   * @param inflater The layout inflater that should be used to inflate the layout.
   * @return A new instance of this view binding container for the inflated layout file.
   */
  public static AboutWeBinding inflate(LayoutInflater inflater) {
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
  public static AboutWeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. The parent only supplies layout params, and adding to it is
    // a separate step. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View rootView = inflater.inflate(R.layout.activity_about_we, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Look up the required views below the given root view.
   * 
   * @param rootView The root view of the layout.
   * @return A new instance of {@code AboutWeBinding} for {@code rootView}.
   * @throws NullPointerException if a required view is missing.
   */
  public static AboutWeBinding bind(View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Only a run where every view
    // is found reaches the return.
    missingId: {
      // Lookups run in this order, so when several views are missing, the first one is the one
      // reported.
      id = R.id.img;
      RoundAngleImageView roundImage = rootView.findViewById(id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException, even after all lookups succeed.
      return new AboutWeBinding((RelativeLayout) rootView, roundImage, textTwo, agreement, privacy,
          version);
    }
    // The name comes out as package:id/entry, so a missing version view gives a message ending in
    // id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
