/*
 * Holds typed references to the sixteen child views of the activity_login_new layout under a
 * LinearLayout root. Both inflate overloads end in bind, which finds every view by ID. bind then
 * passes them to the private constructor, or throws naming the first absent ID. Field names mostly
 * differ from the IDs, and some fields have a type that differs from what their name suggests. For
 * example, areaCode is a LinearLayout and mobile is a ClearEditText, so the source ID is noted on
 * each field.
 */
package com.calledex.tenderee.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.user.R;

public final class LoginNewBinding {
  /**
   * bind casts the root to LinearLayout; another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from ID btn_agreement.
   */
  @NonNull
  public final TextView agreement;

  /**
   * Read from ID ll_accountEditor.
   */
  @NonNull
  public final LinearLayout accountEditor;

  /**
   * Read from ID ll_area_code.
   */
  @NonNull
  public final LinearLayout areaCode;

  /**
   * Read from ID tv_user_back.
   */
  @NonNull
  public final TextView back;

  /**
   * Read from ID imgback and typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout imgBack;

  /**
   * Read from ID btn_login.
   */
  @NonNull
  public final Button login;

  /**
   * Read from ID ll_other_login.
   */
  @NonNull
  public final LinearLayout otherLogin;

  /**
   * Read from ID btn_privacy.
   */
  @NonNull
  public final TextView privacy;

  /**
   * Read from ID cb_policy and typed as ImageView.
   */
  @NonNull
  public final ImageView policy;

  /**
   * Read from ID et_code.
   */
  @NonNull
  public final EditText codeInput;

  /**
   * Read from ID ll_verify_code.
   */
  @NonNull
  public final LinearLayout verifyCode;

  /**
   * Read from ID iv_one_key_login.
   */
  @NonNull
  public final ImageView oneKeyLogin;

  /**
   * Read from ID iv_weixin_login.
   */
  @NonNull
  public final ImageView weixinLogin;

  /**
   * Read from ID et_mobile.
   */
  @NonNull
  public final ClearEditText mobile;

  /**
   * Read from ID tv_code.
   */
  @NonNull
  public final TextView tvCode;

  /**
   * Read from ID tv_code_text.
   */
  @NonNull
  public final TextView tvCodeText;

  /**
   * Parameter order here differs from the lookup order in bind. Four parameters are LinearLayout
   * and several are TextView or ImageView, so a swapped argument compiles and silently wires the
   * wrong view.
   */
  private LoginNewBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull LinearLayout accountEditor, @NonNull LinearLayout areaCode, @NonNull TextView back,
      @NonNull RelativeLayout imgBack,
      @NonNull Button login, @NonNull LinearLayout otherLogin, @NonNull TextView privacy,
      @NonNull ImageView policy, @NonNull EditText codeInput, @NonNull LinearLayout verifyCode,
      @NonNull ImageView oneKeyLogin, @NonNull ImageView weixinLogin, @NonNull ClearEditText mobile,
      @NonNull TextView tvCode, @NonNull TextView tvCodeText) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.accountEditor = accountEditor;
    this.areaCode = areaCode;
    this.back = back;
    this.imgBack = imgBack;
    this.login = login;
    this.otherLogin = otherLogin;
    this.privacy = privacy;
    this.policy = policy;
    this.codeInput = codeInput;
    this.verifyCode = verifyCode;
    this.oneKeyLogin = oneKeyLogin;
    this.weixinLogin = weixinLogin;
    this.mobile = mobile;
    this.tvCode = tvCode;
    this.tvCodeText = tvCodeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // IDs are tried in alphabetical order of their names, from btn_agreement to tv_user_back. For
    // example, with both et_mobile and tv_code absent, et_mobile is hit first and is the one
    // reported.
    missingId: {
      id = R.id.btn_agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.cb_policy;
      ImageView policy = rootView.findViewById(id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      ClearEditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.imgback;
      RelativeLayout imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_one_key_login;
      ImageView oneKeyLogin = rootView.findViewById(id);
      if (oneKeyLogin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_login;
      ImageView weixinLogin = rootView.findViewById(id);
      if (weixinLogin == null) {
        break missingId;
      }

      id = R.id.ll_accountEditor;
      LinearLayout accountEditor = rootView.findViewById(id);
      if (accountEditor == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout areaCode = rootView.findViewById(id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout otherLogin = rootView.findViewById(id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_text;
      TextView tvCodeText = rootView.findViewById(id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tv_user_back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order.
      return new LoginNewBinding((LinearLayout) rootView, agreement, accountEditor, areaCode, back,
          imgBack, login, otherLogin, privacy, policy, codeInput, verifyCode, oneKeyLogin,
          weixinLogin, mobile, tvCode, tvCodeText);
    }
    // id still holds the ID whose lookup failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
