/*
 * Holds the views of the activity_open_invoice form: ClearEditText inputs, the row LinearLayouts
 * around several of them, a RadioGroup with two RadioButtons, a GXTitleBar, a submit view and
 * several plain Views. inflate builds the layout and hands its root to bind. bind looks up 26 ids
 * in a fixed order, stops at the first missing one and throws with its name; otherwise it passes
 * all of them to the private constructor. So a returned binding never holds a null view, and
 * getRoot returns the LinearLayout the search started from.
 */
package com.calledex.tenderee.invoice_module.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.invoice_module.R;

public final class OpenInvoiceBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.ed_money but typed as TextView, so any TextView subclass there satisfies the
   * lookup, EditText included.
   */
  @NonNull
  public final TextView moneyView;

  /**
   * The same invoice_ ids are typed as TextView in InvoiceDetailBinding, so the class each view
   * must have depends on which binding reads the tree, not on the id.
   */
  @NonNull
  public final ClearEditText accountEdit;

  @NonNull
  public final ClearEditText addressEdit;

  @NonNull
  public final ClearEditText bankEdit;

  @NonNull
  public final ClearEditText mailEdit;

  @NonNull
  public final ClearEditText numEdit;

  @NonNull
  public final ClearEditText phoneEdit;

  @NonNull
  public final ClearEditText remarkEdit;

  @NonNull
  public final ClearEditText titleEdit;

  /**
   * Looked up on its own: bind does not check that this button or selfRadio sits inside
   * radioGroup.
   */
  @NonNull
  public final RadioButton legalRadio;

  @NonNull
  public final LinearLayout lineNumLayout;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton selfRadio;

  @NonNull
  public final MediumBoldTextView submitView;

  @NonNull
  public final TextView tipView;

  /**
   * This view and the four viewAbout views are typed as plain View, so any widget under their ids
   * passes the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View aboutAccountView;

  @NonNull
  public final View aboutAddressView;

  @NonNull
  public final View aboutBankView;

  @NonNull
  public final View aboutPhoneView;

  /**
   * Private and reached only from bind, after all 26 lookups have returned non-null views.
   */
  private OpenInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView moneyView,
      @NonNull ClearEditText accountEdit, @NonNull ClearEditText addressEdit,
      @NonNull ClearEditText bankEdit, @NonNull ClearEditText mailEdit,
      @NonNull ClearEditText numEdit, @NonNull ClearEditText phoneEdit,
      @NonNull ClearEditText remarkEdit, @NonNull ClearEditText titleEdit,
      @NonNull RadioButton legalRadio, @NonNull LinearLayout lineNumLayout,
      @NonNull LinearLayout accountLayout, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout moneyLayout,
      @NonNull LinearLayout phoneLayout, @NonNull GXTitleBar titleBar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton selfRadio,
      @NonNull MediumBoldTextView submitView, @NonNull TextView tipView, @NonNull View dividerView,
      @NonNull View aboutAccountView, @NonNull View aboutAddressView, @NonNull View aboutBankView,
      @NonNull View aboutPhoneView) {
    this.rootView = rootView;
    this.moneyView = moneyView;
    this.accountEdit = accountEdit;
    this.addressEdit = addressEdit;
    this.bankEdit = bankEdit;
    this.mailEdit = mailEdit;
    this.numEdit = numEdit;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
    this.titleEdit = titleEdit;
    this.legalRadio = legalRadio;
    this.lineNumLayout = lineNumLayout;
    this.accountLayout = accountLayout;
    this.addressLayout = addressLayout;
    this.bankLayout = bankLayout;
    this.moneyLayout = moneyLayout;
    this.phoneLayout = phoneLayout;
    this.titleBar = titleBar;
    this.radioGroup = radioGroup;
    this.selfRadio = selfRadio;
    this.submitView = submitView;
    this.tipView = tipView;
    this.dividerView = dividerView;
    this.aboutAccountView = aboutAccountView;
    this.aboutAddressView = aboutAddressView;
    this.aboutBankView = aboutBankView;
    this.aboutPhoneView = aboutPhoneView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static OpenInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind, while
    // parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_open_invoice, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap an existing tree as well as a fresh one. The root must be a LinearLayout holding all
   * 26 ids, which are searched for in the root and its descendants.
   */
  @NonNull
  public static OpenInvoiceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // The labeled block gives every failed check the same exit. Its last statement returns, so
    // reaching the code after it means a break happened and id names the lookup that failed.
    missingId: {
      // Each id is stored before its lookup so the error names the right view. With ed_money
      // present but invoice_account absent, the second check breaks and the message names
      // R.id.invoice_account.
      id = R.id.ed_money;
      // The generic findViewById result is cast on assignment, so a view of an unrelated class
      // under this id throws ClassCastException before the null check.
      TextView moneyView = rootView.findViewById(id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.invoice_account;
      ClearEditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.invoice_address;
      ClearEditText addressEdit = rootView.findViewById(id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.invoice_bank;
      ClearEditText bankEdit = rootView.findViewById(id);
      if (bankEdit == null) {
        break missingId;
      }

      id = R.id.invoice_mail;
      ClearEditText mailEdit = rootView.findViewById(id);
      if (mailEdit == null) {
        break missingId;
      }

      id = R.id.invoice_num;
      ClearEditText numEdit = rootView.findViewById(id);
      if (numEdit == null) {
        break missingId;
      }

      id = R.id.invoice_phone;
      ClearEditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.invoice_remark;
      ClearEditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      ClearEditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.legalButton;
      RadioButton legalRadio = rootView.findViewById(id);
      if (legalRadio == null) {
        break missingId;
      }

      id = R.id.line_num;
      LinearLayout lineNumLayout = rootView.findViewById(id);
      if (lineNumLayout == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.llBank;
      LinearLayout bankLayout = rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      // ResendBinding reads its title bar from R.id.titleBar, not mTitleBar, so the two layouts
      // cannot be swapped between these bindings.
      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.selfButton;
      RadioButton selfRadio = rootView.findViewById(id);
      if (selfRadio == null) {
        break missingId;
      }

      id = R.id.submit;
      MediumBoldTextView submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.viewAboutAccount;
      View aboutAccountView = rootView.findViewById(id);
      if (aboutAccountView == null) {
        break missingId;
      }

      id = R.id.viewAboutAddress;
      View aboutAddressView = rootView.findViewById(id);
      if (aboutAddressView == null) {
        break missingId;
      }

      id = R.id.viewAboutBank;
      View aboutBankView = rootView.findViewById(id);
      if (aboutBankView == null) {
        break missingId;
      }

      id = R.id.viewAboutPhone;
      View aboutPhoneView = rootView.findViewById(id);
      if (aboutPhoneView == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a complete tree with a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new OpenInvoiceBinding((LinearLayout) rootView, moneyView, accountEdit, addressEdit,
          bankEdit, mailEdit, numEdit, phoneEdit, remarkEdit, titleEdit, legalRadio, lineNumLayout,
          accountLayout, addressLayout, bankLayout, moneyLayout, phoneLayout, titleBar, radioGroup,
          selfRadio, submitView, tipView, dividerView, aboutAccountView, aboutAddressView,
          aboutBankView, aboutPhoneView);
    }
    // The int id becomes its resource name only on this failure path. One missing view fails the
    // whole bind, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
