/*
 * Holds the four views of the activity_resend layout: a ClearEditText, the LinearLayout around it,
 * a MediumBoldTextView and a GXTitleBar. inflate builds the layout and hands its root to bind.
 * bind returns a binding only when all four ids are found; otherwise it throws, naming the first
 * absent one.
 */
package com.calledex.tenderee.invoice_module.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.invoice_module.R;

public final class ResendBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText emailEdit;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final MediumBoldTextView submitView;

  @NonNull
  public final GXTitleBar titleBar;

  private ResendBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText emailEdit,
      @NonNull LinearLayout emailLayout, @NonNull MediumBoldTextView submitView,
      @NonNull GXTitleBar titleBar) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.emailLayout = emailLayout;
    this.submitView = submitView;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; attaching with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_resend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // invoice_mail is typed as ClearEditText here and in OpenInvoiceBinding, but as TextView in
      // InvoiceDetailBinding.
      id = R.id.invoice_mail;
      ClearEditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.submit_send;
      MediumBoldTextView submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      // Unlike InvoiceDetailBinding and OpenInvoiceBinding, which read mTitleBar, this binding
      // reads titleBar, so the layout must use that id.
      id = R.id.titleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ResendBinding((LinearLayout) rootView, emailEdit, emailLayout, submitView,
          titleBar);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, a missing
    // submit_send is reported after invoice_mail and llEmail were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
