/*
 * Looks up the views of the activity_invoice_detail layout once and keeps them in final public
 * fields, so callers can reach the invoice text fields, the row containers, the title bar, the
 * resend button and the order block without searching again. inflate builds the layout and hands
 * its root to bind. bind can also be called on a tree that already exists. bind either fills every
 * field or throws, naming the first required id it could not find, so a returned binding never
 * holds a null view. getRoot returns the LinearLayout the lookups started from.
 */
package com.calledex.tenderee.invoice_module.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.invoice_module.R;

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * view references never change after binding.
 */
public final class InvoiceDetailBinding {
  /**
   * Holds the view passed to bind after its cast to LinearLayout; it is private and read only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView bankView;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final TextView mailView;

  @NonNull
  public final TextView markView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout lineNumLayout;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final LinearLayout markLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final MediumBoldTextView resendButton;

  @NonNull
  public final RelativeLayout orderInfoLayout;

  @NonNull
  public final TextView orderDateView;

  @NonNull
  public final MediumBoldTextView orderInfoView;

  /**
   * Read from R.id.view and typed as plain View, so whatever widget the layout puts under that id
   * passes the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private and called only at the end of bind, after all 23 lookups have returned non-null views.
   */
  private InvoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView accountView,
      @NonNull TextView addressView, @NonNull TextView amountView, @NonNull TextView bankView,
      @NonNull TextView createTimeView, @NonNull TextView mailView, @NonNull TextView markView,
      @NonNull TextView numView, @NonNull TextView phoneView, @NonNull TextView statusView,
      @NonNull TextView titleView, @NonNull LinearLayout lineNumLayout,
      @NonNull LinearLayout accountLayout, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout markLayout,
      @NonNull LinearLayout phoneLayout, @NonNull GXTitleBar titleBar,
      @NonNull MediumBoldTextView resendButton, @NonNull RelativeLayout orderInfoLayout,
      @NonNull TextView orderDateView, @NonNull MediumBoldTextView orderInfoView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.addressView = addressView;
    this.amountView = amountView;
    this.bankView = bankView;
    this.createTimeView = createTimeView;
    this.mailView = mailView;
    this.markView = markView;
    this.numView = numView;
    this.phoneView = phoneView;
    this.statusView = statusView;
    this.titleView = titleView;
    this.lineNumLayout = lineNumLayout;
    this.accountLayout = accountLayout;
    this.addressLayout = addressLayout;
    this.bankLayout = bankLayout;
    this.markLayout = markLayout;
    this.phoneLayout = phoneLayout;
    this.titleBar = titleBar;
    this.resendButton = resendButton;
    this.orderInfoLayout = orderInfoLayout;
    this.orderDateView = orderDateView;
    this.orderInfoView = orderInfoView;
    this.dividerView = dividerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater still uses parent to build the root's layout
    // params, and it returns the layout's own root, which is what bind must receive; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    // Attaching requires a non-null parent: attachToParent true with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, so it can also wrap a tree that is already displayed. The root must be a
   * LinearLayout and must contain all 23 ids below, which findViewById searches for in the root
   * and its descendants.
   */
  @NonNull
  public static InvoiceDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // The labeled block gives every failed check one exit, with id still holding the id just
    // tried. The block can only be left by a break, because its last statement returns.
    missingId: {
      // Setting id before each lookup keeps the error accurate. If invoice_account and
      // invoice_address exist but invoice_amount does not, the third check breaks with id equal to
      // R.id.invoice_amount, and the message names that one.
      id = R.id.invoice_account;
      // The result of findViewById is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException here instead of reaching the null
      // check.
      TextView accountView = rootView.findViewById(id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.invoice_address;
      TextView addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.invoice_amount;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.invoice_bank;
      TextView bankView = rootView.findViewById(id);
      if (bankView == null) {
        break missingId;
      }

      id = R.id.invoice_create_time;
      TextView createTimeView = rootView.findViewById(id);
      if (createTimeView == null) {
        break missingId;
      }

      id = R.id.invoice_mail;
      TextView mailView = rootView.findViewById(id);
      if (mailView == null) {
        break missingId;
      }

      id = R.id.invoice_mark;
      TextView markView = rootView.findViewById(id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.invoice_num;
      TextView numView = rootView.findViewById(id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.invoice_phone;
      TextView phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.invoice_status;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // These row ids also appear in OpenInvoiceBinding; here each must resolve to a LinearLayout.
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

      id = R.id.llMark;
      LinearLayout markLayout = rootView.findViewById(id);
      if (markLayout == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.resend;
      MediumBoldTextView resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.rl_order_info;
      RelativeLayout orderInfoLayout = rootView.findViewById(id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView orderDateView = rootView.findViewById(id);
      if (orderDateView == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      MediumBoldTextView orderInfoView = rootView.findViewById(id);
      if (orderInfoView == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a complete tree whose root is not
      // a LinearLayout fails here with ClassCastException.
      return new InvoiceDetailBinding((LinearLayout) rootView, accountView, addressView, amountView,
          bankView, createTimeView, mailView, markView, numView, phoneView, statusView, titleView,
          lineNumLayout, accountLayout, addressLayout, bankLayout, markLayout, phoneLayout,
          titleBar, resendButton, orderInfoLayout, orderDateView, orderInfoView, dividerView);
    }
    // getResourceName turns the int id into its full resource name for the message; it runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: one absent view makes the whole bind fail with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
