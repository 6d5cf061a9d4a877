/*
 * Inflates the my_fragment_my layout and gathers its thirteen named child views into public final
 * fields, alongside the root LinearLayout returned by getRoot. Both inflate overloads end in bind.
 * bind looks each view up by ID in a fixed order and builds the object only once every lookup has
 * succeeded. The first missing view stops the search and is reported by its resource name in a
 * NullPointerException. An instance holds no other state and cannot change after construction.
 */
package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.CommonItem;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.my.R;

/**
 * 我的
 */
public final class MyFragmentBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final CommonItem activationKey;

  public final CommonItem commonQuestion;

  public final ImageView header;

  public final LinearLayout identityTest;

  public final ImageView isRealName;

  public final CommonItem myKf;

  public final MediumBoldTextView name;

  public final CommonItem operationRecord;

  public final TextView phone;

  public final RelativeLayout rlHeader;

  public final CommonItem setting;

  public final GXTitleBar titleBar;

  public final CommonItem topupAccount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MyFragmentBinding(LinearLayout rootView, CommonItem activationKey,
      CommonItem commonQuestion, ImageView header, LinearLayout identityTest, ImageView isRealName,
      CommonItem myKf, MediumBoldTextView name, CommonItem operationRecord, TextView phone,
      RelativeLayout rlHeader, CommonItem setting, GXTitleBar titleBar, CommonItem topupAccount) {
    this.rootView = rootView;
    this.activationKey = activationKey;
    this.commonQuestion = commonQuestion;
    this.header = header;
    this.identityTest = identityTest;
    this.isRealName = isRealName;
    this.myKf = myKf;
    this.name = name;
    this.operationRecord = operationRecord;
    this.phone = phone;
    this.rlHeader = rlHeader;
    this.setting = setting;
    this.titleBar = titleBar;
    this.topupAccount = topupAccount;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyFragmentBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  public static MyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so bind gets the layout
    // root rather than the parent. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.my_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyFragmentBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view that was not
    // found. Because lookups run in this order, only the first gap is reported: if both header and
    // phone are absent, the message names header.
    missingId: {
      id = R.id.activationKey;
      // findViewById is generic, so a view with this ID but an unrelated class fails here with
      // ClassCastException instead of reaching the null check.
      CommonItem activationKey = rootView.findViewById(id);
      if (activationKey == null) {
        break missingId;
      }

      id = R.id.commonQuestion;
      CommonItem commonQuestion = rootView.findViewById(id);
      if (commonQuestion == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.identityTest;
      LinearLayout identityTest = rootView.findViewById(id);
      if (identityTest == null) {
        break missingId;
      }

      id = R.id.isRealName;
      ImageView isRealName = rootView.findViewById(id);
      if (isRealName == null) {
        break missingId;
      }

      id = R.id.myKf;
      CommonItem myKf = rootView.findViewById(id);
      if (myKf == null) {
        break missingId;
      }

      id = R.id.name;
      MediumBoldTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operationRecord;
      CommonItem operationRecord = rootView.findViewById(id);
      if (operationRecord == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.setting;
      CommonItem setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topupAccount;
      CommonItem topupAccount = rootView.findViewById(id);
      if (topupAccount == null) {
        break missingId;
      }

      // This cast runs only after all thirteen lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      return new MyFragmentBinding((LinearLayout) rootView, activationKey, commonQuestion, header,
          identityTest, isRealName, myKf, name, operationRecord, phone, rlHeader, setting, titleBar,
          topupAccount);
    }
    // Reached only through a break. This String shares its name with the block label, which Java
    // keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
