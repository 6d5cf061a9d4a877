/*
 * Binds the certificate home layout: a LinearLayout root holding a handle button, a FrameLayout
 * container and a project TabLayout. bind looks up the three children in that order and throws a
 * NullPointerException naming the first missing id. Both inflate overloads funnel into bind.
 */
package com.calledex.tenderee.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;

public final class CertHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView handleButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabLayout;

  private CertHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView handleButton,
      @NonNull FrameLayout container, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.handleButton = handleButton;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.cert_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves id at the lookup that failed; for example, a layout lacking tab_cert
    // passes the first two checks and reports R.id.tab_cert.
    missingId: {
      id = R.id.btn_handle;
      TextView handleButton = rootView.findViewById(id);
      if (handleButton == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_cert;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new CertHomeBinding((LinearLayout) rootView, handleButton, container, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
