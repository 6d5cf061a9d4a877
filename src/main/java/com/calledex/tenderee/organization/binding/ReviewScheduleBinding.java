/*
 * Binds the activity_review_schedule layout: a LinearLayout root holding fifteen required views,
 * namely three ImageViews, two LinearLayouts, two MediumBoldTextViews and eight TextViews. inflate
 * produces the tree and hands it to bind. bind resolves each ID in a fixed order and either
 * returns a holder with all fields set or throws NullPointerException naming the first ID not
 * found. Field names do not always match their IDs (linearLayout is exposed as contentLayout,
 * ll_msg as messageLayout), so searching the layout by field name will not find them.
 */
package com.calledex.tenderee.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.organization.R;

public final class ReviewScheduleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iv1Image;

  @NonNull
  public final ImageView iv2Image;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final TextView adminNameText;

  @NonNull
  public final TextView applyMsgText;

  @NonNull
  public final TextView applyNameText;

  @NonNull
  public final TextView applyTimeText;

  @NonNull
  public final MediumBoldTextView callAdminText;

  @NonNull
  public final TextView scheduleMsgText;

  @NonNull
  public final TextView scheduleNameText;

  @NonNull
  public final TextView scheduleTimeText;

  private ReviewScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView iv1Image, @NonNull ImageView iv2Image,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout messageLayout,
      @NonNull ImageView stateImage, @NonNull MediumBoldTextView titleText,
      @NonNull TextView adminNameText, @NonNull TextView applyMsgText,
      @NonNull TextView applyNameText, @NonNull TextView applyTimeText,
      @NonNull MediumBoldTextView callAdminText, @NonNull TextView scheduleMsgText,
      @NonNull TextView scheduleNameText, @NonNull TextView scheduleTimeText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.iv1Image = iv1Image;
    this.iv2Image = iv2Image;
    this.contentLayout = contentLayout;
    this.messageLayout = messageLayout;
    this.stateImage = stateImage;
    this.titleText = titleText;
    this.adminNameText = adminNameText;
    this.applyMsgText = applyMsgText;
    this.applyNameText = applyNameText;
    this.applyTimeText = applyTimeText;
    this.callAdminText = callAdminText;
    this.scheduleMsgText = scheduleMsgText;
    this.scheduleNameText = scheduleNameText;
    this.scheduleTimeText = scheduleTimeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller owns attaching it, and nothing here keeps a parent
    // reference.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is only dereferenced by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewScheduleBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // id is reassigned before every search, so on a break it names precisely the failed lookup,
    // and later views are never searched.
    missingId: {
      id = R.id.date;
      // Generic IDs such as date, title and state are matched by findViewById against the root and
      // its descendants, which returns the first match. A duplicate ID elsewhere in the tree could
      // therefore be bound instead.
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1Image = rootView.findViewById(id);
      if (iv1Image == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2Image = rootView.findViewById(id);
      if (iv2Image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The layout's linearLayout ID is exposed as contentLayout; a rename in the layout must be
      // mirrored in this R.id reference.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.title;
      // title and tv_call_admin must be MediumBoldTextView instances, while the other text fields
      // only need to be TextViews; a mismatch throws ClassCastException on assignment.
      MediumBoldTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_admin_name;
      TextView adminNameText = rootView.findViewById(id);
      if (adminNameText == null) {
        break missingId;
      }

      id = R.id.tv_apply_msg;
      TextView applyMsgText = rootView.findViewById(id);
      if (applyMsgText == null) {
        break missingId;
      }

      id = R.id.tv_apply_name;
      TextView applyNameText = rootView.findViewById(id);
      if (applyNameText == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView applyTimeText = rootView.findViewById(id);
      if (applyTimeText == null) {
        break missingId;
      }

      id = R.id.tv_call_admin;
      MediumBoldTextView callAdminText = rootView.findViewById(id);
      if (callAdminText == null) {
        break missingId;
      }

      id = R.id.tv_schedule_msg;
      TextView scheduleMsgText = rootView.findViewById(id);
      if (scheduleMsgText == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      TextView scheduleNameText = rootView.findViewById(id);
      if (scheduleNameText == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView scheduleTimeText = rootView.findViewById(id);
      if (scheduleTimeText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root cast then requires the root itself
      // to be a LinearLayout.
      return new ReviewScheduleBinding((LinearLayout) rootView, dateText, iv1Image, iv2Image,
          contentLayout, messageLayout, stateImage, titleText, adminNameText, applyMsgText,
          applyNameText, applyTimeText, callAdminText, scheduleMsgText, scheduleNameText,
          scheduleTimeText);
    }
    // Example: with ll_msg missing, lookups stop after linearLayout succeeds, id holds ll_msg, and
    // the message ends in <package>:id/ll_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
