package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.my.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_edit_userinfo}.
 */
public final class EditUserinfoBinding {
  /**
   * The root view of this binding.
   */
  private final RelativeLayout rootView;

  /**
   * A view reference named {@code completion} in the source layout file.
   */
  public final AppCompatButton completeButton;

  /**
   * A view reference named {@code effectiveData} in the source layout file.
   */
  public final TextView effectiveData;

  /**
   * A view reference named {@code email} in the source layout file.
   */
  public final ClearEditText email;

  /**
   * A view reference named {@code mTitleBar} in the source layout file.
   */
  public final GXTitleBar titleBar;

  /**
   * A view reference named {@code recycler} in the source layout file.
   */
  public final RecyclerView recycler;

  /**
   * Private, so only bind() builds instances, and only once all five views are found.
   */
  private EditUserinfoBinding(RelativeLayout rootView, AppCompatButton completeButton,
      TextView effectiveData, ClearEditText email, GXTitleBar titleBar, RecyclerView recycler) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.effectiveData = effectiveData;
    this.email = email;
    this.titleBar = titleBar;
    this.recycler = recycler;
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
   * binding. Calling this method is equivalent to calling {@code EditUserinfoBinding.inflate(inflater,
   * null, false)}.
   * 
   * @param inflater The layout inflater that should be used to inflate the layout.
   * @return A new instance of this view binding container for the inflated layout file.
   */
  public static EditUserinfoBinding inflate(LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout root are not applied.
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
  public static EditUserinfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds afterwards, so bind() sees the same root either way. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View rootView = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Look up the required views below the given root view.
   * 
   * @param rootView The root view of the layout.
   * @return A new instance of {@code EditUserinfoBinding} for {@code rootView}.
   * @throws NullPointerException if a required view is missing.
   */
  public static EditUserinfoBinding bind(View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw. Reaching the return means every view was found.
    missingId: {
      // Lookup order sets which ID is reported when several are missing: the first one in this
      // list.
      id = R.id.completion;
      AppCompatButton completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.effectiveData;
      TextView effectiveData = rootView.findViewById(id);
      if (effectiveData == null) {
        break missingId;
      }

      id = R.id.email;
      ClearEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      // findViewById searches only below this root, so the same ID in other layouts does not
      // clash.
      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout. Another root type throws ClassCastException
      // here.
      return new EditUserinfoBinding((RelativeLayout) rootView, completeButton, effectiveData,
          email, titleBar, recycler);
    }
    // Yields package:id/entry, so a missing title bar gives a message ending in id/mTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
