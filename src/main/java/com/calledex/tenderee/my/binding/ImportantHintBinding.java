package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.my.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_important_hint}.
 */
public final class ImportantHintBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * A view reference named {@code btn_confirm} in the source layout file.
   */
  public final TextView confirmButton;

  /**
   * A view reference named {@code error_layout} in the source layout file.
   */
  public final ErrorLayout errorLayout;

  /**
   * A view reference named {@code progress_bar} in the source layout file.
   */
  public final ProgressBar progressBar;

  /**
   * A view reference named {@code wv_important} in the source layout file.
   */
  public final WebView importantWebView;

  /**
   * Private. Only bind() creates instances, after all four views are found.
   */
  private ImportantHintBinding(LinearLayout rootView, TextView confirmButton,
      ErrorLayout errorLayout, ProgressBar progressBar, WebView importantWebView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.importantWebView = importantWebView;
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
   * binding. Calling this method is equivalent to calling {@code ImportantHintBinding.inflate(inflater,
   * null, false)}.
   * 
   * @param inflater The layout inflater that should be used to inflate the layout.
   * @return A new instance of this view binding container for the inflated layout file.
   */
  public static ImportantHintBinding inflate(LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the root are not turned into layout params.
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
  public static ImportantHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. The view is added to parent only when asked, and a null parent
    // then makes addView throw.
    View rootView = inflater.inflate(R.layout.activity_important_hint, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Look up the required views below the given root view.
   * 
   * @param rootView The root view of the layout.
   * @return A new instance of {@code ImportantHintBinding} for {@code rootView}.
   * @throws NullPointerException if a required view is missing.
   */
  public static ImportantHintBinding bind(View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw. Only full success returns a binding.
    missingId: {
      // When more than one view is missing, the earliest lookup here is the one reported.
      id = R.id.btn_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The declared type must fit the layout's view. A mismatch throws ClassCastException at this
      // assignment.
      id = R.id.wv_important;
      WebView importantWebView = rootView.findViewById(id);
      if (importantWebView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ImportantHintBinding((LinearLayout) rootView, confirmButton, errorLayout,
          progressBar, importantWebView);
    }
    // Converts the ID to package:id/entry form, so a missing web view gives a message ending in
    // id/wv_important.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
