/*
 * Binds the view tree of the org_activity_preview_share_pdf layout to a typed holder whose root is
 * a LinearLayout and whose only child reference is the PDF view under R.id.pdfview. Callers either
 * inflate the layout through one of the inflate methods, which always end in bind, or pass an
 * already inflated root to bind directly.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvatix.mobile.pdfreader.CFCAPDFViewWithSign;
import com.calledex.tenderee.organization.R;

public final class PreviewSharePdfBinding {

  private final LinearLayout rootView;

  public final CFCAPDFViewWithSign pdfView;

  private PreviewSharePdfBinding(LinearLayout rootView, CFCAPDFViewWithSign pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  /**
   * Throws NullPointerException naming R.id.pdfview when the PDF view is absent; the root must be
   * a LinearLayout, or the cast throws ClassCastException.
   */
  public static PreviewSharePdfBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pdfview;
      CFCAPDFViewWithSign pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      return new PreviewSharePdfBinding((LinearLayout) rootView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PreviewSharePdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PreviewSharePdfBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_preview_share_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
