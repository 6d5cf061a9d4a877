/*
 * Builds an alert with an optional title, an optional message and up to two buttons. Builder
 * setters fill an AlertParams; create() constructs the dialog through the private constructor and
 * setUp copies the params onto the inflated views; show() does the same and then shows the dialog.
 * Each text part is hidden when its text is null or empty. A button click always dismisses the
 * dialog first and then calls that button's DialogInterface listener, if one was given.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.binding.DialogAlertBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;

public class GXAlertDialog extends BaseDialog implements View.OnClickListener {
    DialogAlertBinding dialogAlertBinding;

    public static class Builder {
        /**
         * Every setter writes into this one object, so calling the same setter twice keeps only
         * the last value. create() can be called again to build another dialog from the same
         * params.
         */
        private final AlertParams alertParams;

        public Builder(Context context) {
            alertParams = new AlertParams(context);
        }

        public Builder setTitle(int titleId) {
            // getText keeps any styling in the string resource, unlike getString.
            alertParams.title = alertParams.context.getText(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            alertParams.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            alertParams.message = alertParams.context.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertParams.message = message;
            return this;
        }

        public Builder setMessageTextColor(int textColor) {
            // Takes a color resource id and resolves it at once. Without this call, the message
            // uses col_333, which AlertParams resolves in its constructor.
            alertParams.messageTextColor = ContextCompat.getColor(alertParams.context, textColor);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            alertParams.cancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(int negativeTextId, DialogInterface.OnClickListener listener) {
            // Hands on the resource id R.color.col_333, because the three-argument negative
            // setters resolve their textColor through ContextCompat.
            setNegativeButton(negativeTextId, listener, R.color.col_333);
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeText, DialogInterface.OnClickListener listener) {
            setNegativeButton(negativeText, listener, R.color.col_333);
            return this;
        }

        public Builder setPositiveButton(int positiveTextId, DialogInterface.OnClickListener listener) {
            // Resolves the primary color here, because the three-argument positive setters store
            // textColor as an already-resolved color int.
            setPositiveButton(positiveTextId, listener, ContextCompat.getColor(alertParams.context, R.color.zzColorPrimary));
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener listener) {
            setPositiveButton(positiveText, listener, ContextCompat.getColor(alertParams.context, R.color.zzColorPrimary));
            return this;
        }

        /**
         * For the negative button, textColor is a color resource id; for the positive button, it
         * is a color int. So setPositiveButton expects a value such as the result of
         * ContextCompat.getColor, while setNegativeButton expects R.color.col_333 itself.
         */
        public Builder setNegativeButton(int negativeTextId, DialogInterface.OnClickListener listener, int textColor) {
            alertParams.negativeText = alertParams.context.getText(negativeTextId);
            alertParams.negativeListener = listener;
            alertParams.negativeTextColor = ContextCompat.getColor(alertParams.context, textColor);
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeText, DialogInterface.OnClickListener listener, int textColor) {
            alertParams.negativeText = negativeText;
            alertParams.negativeListener = listener;
            alertParams.negativeTextColor = ContextCompat.getColor(alertParams.context, textColor);
            return this;
        }

        public Builder setPositiveButton(int positiveTextId, DialogInterface.OnClickListener listener, int textColor) {
            alertParams.positiveText = alertParams.context.getText(positiveTextId);
            alertParams.positiveListener = listener;
            alertParams.positiveTextColor = textColor;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener listener, int textColor) {
            alertParams.positiveText = positiveText;
            alertParams.positiveListener = listener;
            alertParams.positiveTextColor = textColor;
            return this;
        }

        public GXAlertDialog show() {
            GXAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public GXAlertDialog create() {
            GXAlertDialog dialog = new GXAlertDialog(alertParams.context);
            // setUp runs after the constructor has returned, so it relies on dialogAlertBinding
            // having been inflated by then.
            dialog.setUp(alertParams);
            return dialog;
        }
    }

    private void setUp(AlertParams params) {
        this.params = params;
        dialogAlertBinding.titleText.setText(params.title);
        dialogAlertBinding.contentText.setText(params.message);
        dialogAlertBinding.contentText.setTextColor(params.messageTextColor);
        dialogAlertBinding.sureText.setText(params.positiveText);
        dialogAlertBinding.cancelText.setText(params.negativeText);
        // TextUtils.isEmpty treats null and "" alike, so any part that was never set is hidden.
        // For example, setting only a positive button leaves the dialog with one button.
        dialogAlertBinding.titleText.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        dialogAlertBinding.contentText.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        dialogAlertBinding.sureText.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        dialogAlertBinding.cancelText.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        // The divider follows the negative text, not the positive text, so it shows whenever a
        // cancel button does.
        dialogAlertBinding.line.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        // A button that was never configured keeps color 0, which only ever reaches a view already
        // hidden above.
        dialogAlertBinding.sureText.setTextColor(params.positiveTextColor);
        dialogAlertBinding.cancelText.setTextColor(params.negativeTextColor);
        // One flag controls both back-key cancel and outside-touch cancel; it defaults to false in
        // AlertParams.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    protected View getDialogView() {
        dialogAlertBinding = DialogAlertBinding.inflate(getLayoutInflater());
        return dialogAlertBinding.getRoot();
    }

    @Override
    protected void initDialog() {
        dialogAlertBinding.sureText.setOnClickListener(this);
        dialogAlertBinding.cancelText.setOnClickListener(this);
    }

    private GXAlertDialog(Context context) {
        super(context);
    }

    private AlertParams params;

    @Override
    public void onClick(View view) {
        // Dismisses before the listener runs. The which argument passed to the listener is the
        // clicked view's id, R.id.tv_sure or R.id.tv_cancel, not a DialogInterface.BUTTON_
        // constant.
        dismiss();
        if (view.getId() == R.id.tv_sure) {
            if (params.positiveListener != null) {
                params.positiveListener.onClick(this, view.getId());
            }
        } else if (view.getId() == R.id.tv_cancel) {
            if (params.negativeListener != null) {
                params.negativeListener.onClick(this, view.getId());
            }
        }
    }

    /**
     * Private to GXAlertDialog, so its public fields are reachable only inside this class; Builder
     * fills them and setUp reads them.
     */
    private static class AlertParams {
        Context context;

        public CharSequence title;
        public CharSequence message;
        public @ColorInt
        int messageTextColor;
        public boolean cancelable = false;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public int positiveTextColor;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public int negativeTextColor;

        public AlertParams(Context context) {
            this.context = context;
            messageTextColor = ContextCompat.getColor(context, R.color.col_333);
        }
    }
}
