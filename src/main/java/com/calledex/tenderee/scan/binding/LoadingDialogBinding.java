/*
 * Binds the loading dialog layout, whose root is an androidx CardView, to one image and three text
 * views. The inflate methods build the views and then call bind; bind on its own suits a view that
 * already exists.
 */
package com.calledex.tenderee.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calledex.tenderee.scan.R;

public final class LoadingDialogBinding {
  /**
   * Held as a CardView because bind casts the root to that type; a different root element would
   * throw ClassCastException there.
   */
  private final CardView rootView;

  public final ImageView loadingImage;

  public final TextView tvContent;

  public final TextView tvExit;

  public final TextView tvTitle;

  private LoadingDialogBinding(CardView rootView, ImageView loadingImage,
      TextView tvContent, TextView tvExit, TextView tvTitle) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  public CardView getRootView() {
    return rootView;
  }

  public static LoadingDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens on the next lines so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.scan_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names loading_image
      // first.
      id = R.id.loading_image;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LoadingDialogBinding((CardView) rootView, loadingImage, tvContent, tvExit,
          tvTitle);
    }
    // Reached only after a break; id then holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
