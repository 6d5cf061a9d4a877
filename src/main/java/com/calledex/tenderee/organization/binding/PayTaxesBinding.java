/*
 * Gives typed access to the four child views of org_activity_pay_taxes and its RelativeLayout
 * root. inflate creates the tree and passes the root to bind. bind finds each ID in order and
 * either returns a binding holding all four or throws a NullPointerException naming the first one
 * it could not find.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.organization.R;

public final class PayTaxesBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatButton, so R.id.completion must be that class or a subclass in the
   * layout.
   */
  @NonNull
  public final AppCompatButton completion;

  /**
   * Bound from R.id.dutyParagraph as an EditText.
   */
  @NonNull
  public final EditText dutyParagraph;

  /**
   * Found under R.id.mTitleBar.
   */
  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final RecyclerView payTaxesType;

  private PayTaxesBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton completion,
      @NonNull EditText dutyParagraph, @NonNull GXTitleBar titleBar,
      @NonNull RecyclerView payTaxesType) {
    this.rootView = rootView;
    this.completion = completion;
    this.dutyParagraph = dutyParagraph;
    this.titleBar = titleBar;
    this.payTaxesType = payTaxesType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTaxesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTaxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the inflate call returns the layout root that bind needs. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.org_activity_pay_taxes, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTaxesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // The first null lookup breaks out with id set to that ID, and the later IDs are not checked.
    missingId: {
      id = R.id.completion;
      AppCompatButton completion = rootView.findViewById(id);
      if (completion == null) {
        break missingId;
      }

      id = R.id.dutyParagraph;
      EditText dutyParagraph = rootView.findViewById(id);
      if (dutyParagraph == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.payTaxesType;
      RecyclerView payTaxesType = rootView.findViewById(id);
      if (payTaxesType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout and otherwise throws
      // ClassCastException.
      return new PayTaxesBinding((RelativeLayout) rootView, completion, dutyParagraph, titleBar,
          payTaxesType);
    }
    // Converts the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
