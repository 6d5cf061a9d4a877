package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.my.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_cancellation_account}.
 */
public final class CancellationAccountBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * A view reference named {@code btn_next} in the source layout file.
   */
  public final TextView nextButton;

  /**
   * Private. Only bind() creates instances, and only after the button is found.
   */
  private CancellationAccountBinding(LinearLayout rootView, TextView nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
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
   * binding. Calling this method is equivalent to calling {@code CancellationAccountBinding.inflate(inflater,
   * null, false)}.
   * 
   * @param inflater The layout inflater that should be used to inflate the layout.
   * @return A new instance of this view binding container for the inflated layout file.
   */
  public static CancellationAccountBinding inflate(LayoutInflater inflater) {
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
  public static CancellationAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching, then adds the view separately. A null parent with
    // attachToParent true throws a NullPointerException at addView.
    View rootView = inflater.inflate(R.layout.activity_cancellation_account, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Look up the required views below the given root view.
   * 
   * @param rootView The root view of the layout.
   * @return A new instance of {@code CancellationAccountBinding} for {@code rootView}.
   * @throws NullPointerException if a required view is missing.
   */
  public static CancellationAccountBinding bind(View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // If the single lookup fails, control breaks out to the throw below instead of returning.
    missingId: {
      id = R.id.btn_next;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CancellationAccountBinding((LinearLayout) rootView, nextButton);
    }
    // Gives the ID in package:id/entry form, ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
