package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.my.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_other_info}.
 */
public final class OtherInfoBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * A view reference named {@code ll_academic_degree} in the source layout file.
   */
  public final LinearLayout academicDegreeLayout;

  /**
   * A view reference named {@code ll_education} in the source layout file.
   */
  public final LinearLayout educationLayout;

  /**
   * A view reference named {@code mTitleBar} in the source layout file.
   */
  public final GXTitleBar titleBar;

  /**
   * A view reference named {@code tv_academic_degree} in the source layout file.
   */
  public final TextView academicDegree;

  /**
   * A view reference named {@code tv_education} in the source layout file.
   */
  public final TextView education;

  /**
   * Private, so instances come only from bind(), with every field holding a found view.
   */
  private OtherInfoBinding(LinearLayout rootView, LinearLayout academicDegreeLayout,
      LinearLayout educationLayout, GXTitleBar titleBar, TextView academicDegree,
      TextView education) {
    this.rootView = rootView;
    this.academicDegreeLayout = academicDegreeLayout;
    this.educationLayout = educationLayout;
    this.titleBar = titleBar;
    this.academicDegree = academicDegree;
    this.education = education;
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
   * binding. Calling this method is equivalent to calling {@code OtherInfoBinding.inflate(inflater,
   * null, false)}.
   * 
   * @param inflater The layout inflater that should be used to inflate the layout.
   * @return A new instance of this view binding container for the inflated layout file.
   */
  public static OtherInfoBinding inflate(LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root are not applied as layout params.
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
  public static OtherInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached, then adds to parent only if asked. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View rootView = inflater.inflate(R.layout.activity_other_info, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Look up the required views below the given root view.
   * 
   * @param rootView The root view of the layout.
   * @return A new instance of {@code OtherInfoBinding} for {@code rootView}.
   * @throws NullPointerException if a required view is missing.
   */
  public static OtherInfoBinding bind(View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this block to the throw. Only a full set reaches the
    // constructor.
    missingId: {
      // Lookup order decides the reported ID: if several views are missing, the first in this list
      // is named.
      id = R.id.ll_academic_degree;
      LinearLayout academicDegreeLayout = rootView.findViewById(id);
      if (academicDegreeLayout == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout educationLayout = rootView.findViewById(id);
      if (educationLayout == null) {
        break missingId;
      }

      // The search covers only views below this root, so the ID may appear in other layouts
      // without conflict.
      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_academic_degree;
      TextView academicDegree = rootView.findViewById(id);
      if (academicDegree == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView education = rootView.findViewById(id);
      if (education == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout. Any other root throws ClassCastException after all
      // lookups pass.
      return new OtherInfoBinding((LinearLayout) rootView, academicDegreeLayout, educationLayout,
          titleBar, academicDegree, education);
    }
    // Produces package:id/entry, for example ending in id/tv_education, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
