/*
 * Inflates the my_activity_personinfo layout and binds its eighteen required child views to public
 * final fields, keeping the root LinearLayout for getRoot. The inflate overloads delegate to bind,
 * which checks the views one by one in declaration order and stops at the first missing one. In
 * that case the view's resource name goes into a NullPointerException message, and no instance is
 * created. Several fields carry names that differ from their layout IDs, so each field's source is
 * fixed by its lookup in bind and not by its name.
 */
package com.calledex.tenderee.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.my.R;

/**
 * 个人信息
 */
public final class PersonInfoBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView btnNext;

  public final TextView effectiveDate;

  public final TextView email;

  public final TextView idNumber;

  /**
   * Filled from R.id.iv_avatar, so renaming the layout ID means changing the lookup in bind, not
   * this field.
   */
  public final RoundAngleImageView avatar;

  public final ImageView faceEnter;

  /**
   * Filled from R.id.ll_avater; the layout must keep that exact spelling for bind to succeed.
   */
  public final LinearLayout llAvatar;

  public final LinearLayout llEffectiveDate;

  public final LinearLayout llEmail;

  public final LinearLayout llFace;

  public final LinearLayout llIdCard;

  public final LinearLayout llOther;

  public final LinearLayout llPhone;

  /**
   * Filled from R.id.phone, an ID name that MyFragmentBinding also uses, since both read the same
   * module R class.
   */
  public final TextView phone;

  public final TextView tvFace;

  public final TextView tvIdCard;

  public final TextView tvOther;

  public final TextView userName;

  /**
   * Private; only bind calls it, after all eighteen lookups have returned non-null views.
   */
  private PersonInfoBinding(LinearLayout rootView, ImageView btnNext, TextView effectiveDate,
      TextView email, TextView idNumber, RoundAngleImageView avatar, ImageView faceEnter,
      LinearLayout llAvatar, LinearLayout llEffectiveDate, LinearLayout llEmail, LinearLayout llFace,
      LinearLayout llIdCard, LinearLayout llOther, LinearLayout llPhone, TextView phone,
      TextView tvFace, TextView tvIdCard, TextView tvOther, TextView userName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.effectiveDate = effectiveDate;
    this.email = email;
    this.idNumber = idNumber;
    this.avatar = avatar;
    this.faceEnter = faceEnter;
    this.llAvatar = llAvatar;
    this.llEffectiveDate = llEffectiveDate;
    this.llEmail = llEmail;
    this.llFace = llFace;
    this.llIdCard = llIdCard;
    this.llOther = llOther;
    this.llPhone = llPhone;
    this.phone = phone;
    this.tvFace = tvFace;
    this.tvIdCard = tvIdCard;
    this.tvOther = tvOther;
    this.userName = userName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PersonInfoBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters generated from a container.
    return inflate(inflater, null, false);
  }

  public static PersonInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the view manually when asked, so bind always receives the
    // layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.my_activity_personinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonInfoBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was just tried.
    missingId: {
      id = R.id.btn_next;
      // The generic findViewById casts to the declared type, so a view whose class does not match
      // throws ClassCastException instead of being treated as missing.
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.effectiveDate;
      TextView effectiveDate = rootView.findViewById(id);
      if (effectiveDate == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.idNumber;
      TextView idNumber = rootView.findViewById(id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The layout's iv_avatar view must be a RoundAngleImageView or a subclass, not just any
      // ImageView.
      RoundAngleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_face_enter;
      ImageView faceEnter = rootView.findViewById(id);
      if (faceEnter == null) {
        break missingId;
      }

      // Lookup order matters only for error reporting: if ll_avater and ll_email are both absent,
      // the message names ll_avater.
      id = R.id.ll_avater;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_effectiveDate;
      LinearLayout llEffectiveDate = rootView.findViewById(id);
      if (llEffectiveDate == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_id_card;
      LinearLayout llIdCard = rootView.findViewById(id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_face;
      TextView tvFace = rootView.findViewById(id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child view is reported before a wrong root type
      // is detected.
      return new PersonInfoBinding((LinearLayout) rootView, btnNext, effectiveDate, email, idNumber,
          avatar, faceEnter, llAvatar, llEffectiveDate, llEmail, llFace, llIdCard, llOther, llPhone,
          phone, tvFace, tvIdCard, tvOther, userName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
