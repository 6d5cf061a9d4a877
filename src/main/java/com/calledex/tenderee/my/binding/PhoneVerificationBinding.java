package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.my.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_phone_verification}.
 */
public final class PhoneVerificationBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * A view reference named {@code ed_code} in the source layout file.
   */
  public final EditText codeInput;

  /**
   * A view reference named {@code mTitleBar} in the source layout file.
   */
  public final GXTitleBar titleBar;

  /**
   * A view reference named {@code tv} in the source layout file.
   */
  public final TextView hint;

  /**
   * A view reference named {@code tv1} in the source layout file.
   */
  public final TextView subtitle;

  /**
   * A view reference named {@code tv_code} in the source layout file.
   */
  public final TextView codeHint;

  /**
   * A view reference named {@code tv_lose} in the source layout file.
   */
  public final TextView forgot;

  /**
   * A view reference named {@code tv_phone} in the source layout file.
   */
  public final TextView phone;

  /**
   * A view reference named {@code tv_submit} in the source layout file.
   */
  public final TextView submit;

  /**
   * Private, so only bind() creates instances, and only after all eight views are found.
   */
  private PhoneVerificationBinding(LinearLayout rootView, EditText codeInput, GXTitleBar titleBar,
      TextView hint, TextView subtitle, TextView codeHint, TextView forgot, TextView phone,
      TextView submit) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.titleBar = titleBar;
    this.hint = hint;
    this.subtitle = subtitle;
    this.codeHint = codeHint;
    this.forgot = forgot;
    this.phone = phone;
    this.submit = submit;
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
   * binding. Calling this method is equivalent to calling {@code PhoneVerificationBinding.inflate(inflater,
   * null, false)}.
   * 
   * @param inflater The layout inflater that should be used to inflate the layout.
   * @return A new instance of this view binding container for the inflated layout file.
   */
  public static PhoneVerificationBinding inflate(LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the root are not applied as layout params.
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
  public static PhoneVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds to parent separately. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View rootView = inflater.inflate(R.layout.activity_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Look up the required views below the given root view.
   * 
   * @param rootView The root view of the layout.
   * @return A new instance of {@code PhoneVerificationBinding} for {@code rootView}.
   * @throws NullPointerException if a required view is missing.
   */
  public static PhoneVerificationBinding bind(View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw. Only a run where all eight views
    // are found reaches the return.
    missingId: {
      // Lookups run in this order, so the first missing view in the list is the one named in the
      // exception.
      id = R.id.ed_code;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The declared type has to fit the layout's widget. A mismatch fails with ClassCastException
      // at this assignment.
      id = R.id.tv;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView codeHint = rootView.findViewById(id);
      if (codeHint == null) {
        break missingId;
      }

      id = R.id.tv_lose;
      TextView forgot = rootView.findViewById(id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new PhoneVerificationBinding((LinearLayout) rootView, codeInput, titleBar, hint,
          subtitle, codeHint, forgot, phone, submit);
    }
    // Returns the ID as package:id/entry, so a missing code field gives a message ending in
    // id/ed_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
