/*
 * Binds the demand_browes_photo_video layout to a typed holder for its single ViewPager, which is
 * checked when bound.
 */
package com.calledex.tenderee.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calledex.tenderee.common.R;

public final class DemandBrowesPhotoVideoBinding {
  private final LinearLayout rootView;

  public final ViewPager photoPager;

  private DemandBrowesPhotoVideoBinding(LinearLayout rootView, ViewPager photoPager) {
    this.rootView = rootView;
    this.photoPager = photoPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DemandBrowesPhotoVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DemandBrowesPhotoVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching and added by hand only on request, so the returned
    // root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.demand_browes_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DemandBrowesPhotoVideoBinding bind(View rootView) {
    // Breaks out of the block to report the missing view.
    int id;
    // With one required view, the labeled block either returns the binding or falls through to the
    // exception naming browesPhotoVp.
    missingId: {
      id = R.id.browesPhotoVp;
      ViewPager photoPager = rootView.findViewById(id);
      if (photoPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DemandBrowesPhotoVideoBinding((LinearLayout) rootView, photoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
