/*
 * Exposes the fourteen child views of the platform_activity_cloud_detail layout, whose root is a
 * LinearLayout. The children include a GXTitleBar, a RoundAngleImageView, several TextViews, an
 * AutoScaleTextView, three ImageViews, a nested LinearLayout and a RecyclerView. inflate builds
 * the tree and passes it to bind, which resolves each view by id in field order. bind throws on
 * the first absent view, so a binding it returns never has a null view field.
 */
package com.calledex.tenderee.connection.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.AutoScaleTextView;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.connection.R;

public final class PlatformActivityCloudDetailBinding {
  /**
   * The root must be a LinearLayout to match the cast in bind. getRoot returns this view.
   */
  private final LinearLayout rootView;

  public final TextView bulletinNum;

  /**
   * caImage, ebsImage and linkImage pair with textCa, textEbs and textLink. Their ids use
   * underscores, such as img_ca and text_ca, while the field names do not.
   */
  public final ImageView caImage;

  public final ImageView ebsImage;

  public final ImageView linkImage;

  public final LinearLayout llSubscribe;

  public final RoundAngleImageView logo;

  public final GXTitleBar mTitleBar;

  public final TextView platformName;

  public final RecyclerView recyclerInstruction;

  public final TextView tenderNum;

  public final TextView textCa;

  public final TextView textEbs;

  public final TextView textLink;

  /**
   * Held as AutoScaleTextView, so the layout must declare that class or a subclass under this id.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  public final AutoScaleTextView transactionAmount;

  private PlatformActivityCloudDetailBinding(LinearLayout rootView,
      TextView bulletinNum, ImageView caImage, ImageView ebsImage,
      ImageView linkImage, LinearLayout llSubscribe,
      RoundAngleImageView logo, GXTitleBar mTitleBar,
      TextView platformName, RecyclerView recyclerInstruction,
      TextView tenderNum, TextView textCa, TextView textEbs,
      TextView textLink, AutoScaleTextView transactionAmount) {
    this.rootView = rootView;
    this.bulletinNum = bulletinNum;
    this.caImage = caImage;
    this.ebsImage = ebsImage;
    this.linkImage = linkImage;
    this.llSubscribe = llSubscribe;
    this.logo = logo;
    this.mTitleBar = mTitleBar;
    this.platformName = platformName;
    this.recyclerInstruction = recyclerInstruction;
    this.tenderNum = tenderNum;
    this.textCa = textCa;
    this.textEbs = textEbs;
    this.textLink = textLink;
    this.transactionAmount = transactionAmount;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlatformActivityCloudDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is this layout's root. When attachToParent is
   * true, that root is then added to parent, which must be non-null.
   */
  public static PlatformActivityCloudDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_activity_cloud_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlatformActivityCloudDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fourteen checks run in field order. A layout missing both img_ebs and logo reports img_ebs,
    // because that lookup runs first.
    missingId: {
      id = R.id.bulletinNum;
      TextView bulletinNum = rootView.findViewById(id);
      if (bulletinNum == null) {
        break missingId;
      }

      id = R.id.img_ca;
      ImageView caImage = rootView.findViewById(id);
      if (caImage == null) {
        break missingId;
      }

      id = R.id.img_ebs;
      ImageView ebsImage = rootView.findViewById(id);
      if (ebsImage == null) {
        break missingId;
      }

      id = R.id.img_link;
      ImageView linkImage = rootView.findViewById(id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = rootView.findViewById(id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundAngleImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.platformName;
      TextView platformName = rootView.findViewById(id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.recyclerInstruction;
      RecyclerView recyclerInstruction = rootView.findViewById(id);
      if (recyclerInstruction == null) {
        break missingId;
      }

      id = R.id.tenderNum;
      TextView tenderNum = rootView.findViewById(id);
      if (tenderNum == null) {
        break missingId;
      }

      id = R.id.text_ca;
      TextView textCa = rootView.findViewById(id);
      if (textCa == null) {
        break missingId;
      }

      id = R.id.text_ebs;
      TextView textEbs = rootView.findViewById(id);
      if (textEbs == null) {
        break missingId;
      }

      id = R.id.text_link;
      TextView textLink = rootView.findViewById(id);
      if (textLink == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      AutoScaleTextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so every field of the new binding is
      // non-null.
      return new PlatformActivityCloudDetailBinding((LinearLayout) rootView, bulletinNum, caImage,
          ebsImage, linkImage, llSubscribe, logo, mTitleBar, platformName, recyclerInstruction,
          tenderNum, textCa, textEbs, textLink, transactionAmount);
    }
    // getResourceName turns the int id into its full name, so the exception text shows a resource
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
