/*
 * Binds the handle-certificate layout, whose root is a RelativeLayout holding a commit button, an
 * ErrorLayout, a button row and a RecyclerView for the certificate list. bind resolves these four
 * children in order and throws a NullPointerException naming the first missing id. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.calledex.tenderee.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.widget.ErrorLayout;

public final class HandleCertBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RecyclerView certList;

  private HandleCertBinding(@NonNull RelativeLayout rootView, @NonNull TextView commitButton,
      @NonNull ErrorLayout errorLayout, @NonNull LinearLayout buttonLayout,
      @NonNull RecyclerView certList) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.errorLayout = errorLayout;
    this.buttonLayout = buttonLayout;
    this.certList = certList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, not a LinearLayout as in the other bindings.
    return rootView;
  }

  @NonNull
  public static HandleCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false uses the parent for layout params only; the separate
    // addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.cert_activity_handle_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandleCertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run btn_commit, errorLayout, llBtn, then rv_cert_list; the first null stops the block
    // with id pointing at that resource.
    missingId: {
      id = R.id.btn_commit;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.rv_cert_list;
      RecyclerView certList = rootView.findViewById(id);
      if (certList == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means any other root type fails here with
      // ClassCastException.
      return new HandleCertBinding((RelativeLayout) rootView, commitButton, errorLayout,
          buttonLayout, certList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
