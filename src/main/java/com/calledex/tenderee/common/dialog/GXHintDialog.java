/*
 * Shows a simple hint dialog with an optional title, message and up to two buttons, set up through
 * a fluent Builder. The Builder only fills a HintParams holder. create builds the dialog and
 * passes that holder to setUp, which copies the text into the inflated binding, hides each view
 * whose text is empty, and applies the color style and cancel behavior. A button tap first
 * dismisses the dialog and then calls the listener registered for that button, if there is one.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.binding.DialogGxHintBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.common.dialog.base.DialogStyle;

public class GXHintDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Each setter writes into the one shared HintParams and returns the same Builder, so calls can
     * be chained; calling create twice gives two dialogs backed by the same params object.
     */
    public static class Builder {
        private final HintParams alertParams;

        public Builder(Context context) {
            alertParams = new HintParams(context);
        }

        public GXHintDialog create() {
            GXHintDialog dialog = new GXHintDialog(alertParams.context);
            dialog.setUp(alertParams);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            alertParams.cancelable = cancelable;
            return this;
        }

        /**
         * The resource is resolved right away through the builder's context, so the text is fixed
         * at this call.
         */
        public Builder setMessage(int messageId) {
            alertParams.message = alertParams.context.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertParams.message = message;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertParams.negativeText = text;
            alertParams.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertParams.positiveText = text;
            alertParams.positiveListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            alertParams.title = title;
            return this;
        }

        public GXHintDialog show() {
            GXHintDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    private static class HintParams {
        Context context;
        /**
         * Defaults to false, which makes the dialog ignore the back key and outside taps unless
         * setCancelable(true) is called.
         */
        public boolean cancelable = false;
        public CharSequence message;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence positiveText;
        public CharSequence title;
        /**
         * No Builder method changes the style, so dialogs built here keep the BLUE look.
         */
        public DialogStyle style = DialogStyle.BLUE;

        public HintParams(Context context) {
            this.context = context;
        }
    }

    DialogGxHintBinding dialogGxHintBinding;
    HintParams params;

    private GXHintDialog(Context context) {
        super(context);
    }

    /**
     * Any style other than RED falls back to the blue top image.
     */
    private int getDialogBackgroundWithStyle(DialogStyle style) {
        switch (style) {
            case RED:
                return R.mipmap.bg_dialog_top_red;
            case BLUE:
                return R.mipmap.bg_dialog_top_blue;
            default:
                return R.mipmap.bg_dialog_top_blue;
        }
    }

    /**
     * Returns a color resource id, not a color; setUp resolves it with ContextCompat.getColor
     * before applying it.
     */
    private int getPositiveTextColorWithStyle(DialogStyle style) {
        switch (style) {
            case RED:
                return R.color.red;
            case BLUE:
                return R.color.zzColorPrimary;
            default:
                return R.color.zzColorPrimary;
        }
    }

    /**
     * The binding must already exist here, so getDialogView has to have run before this is called.
     */
    private void setUp(HintParams params) {
        this.params = params;
        dialogGxHintBinding.titleText.setText(params.title);
        dialogGxHintBinding.contentText.setText(params.message);
        dialogGxHintBinding.sureText.setText(params.positiveText);
        dialogGxHintBinding.cancelText.setText(params.negativeText);

        // TextUtils.isEmpty treats null and zero-length text alike, so an unset title, message or
        // button text hides that view.
        dialogGxHintBinding.titleText.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.contentText.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.sureText.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.cancelText.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        // The line view is shown or hidden together with the cancel button, following the negative
        // text.
        dialogGxHintBinding.line.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);

        dialogGxHintBinding.topBackground.setImageResource(getDialogBackgroundWithStyle(this.params.style));
        dialogGxHintBinding.sureText.setTextColor(ContextCompat.getColor(params.context, getPositiveTextColorWithStyle(this.params.style)));
        // The single cancelable flag controls both back-key cancel and outside-touch cancel.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    protected View getDialogView() {
        dialogGxHintBinding = DialogGxHintBinding.inflate(getLayoutInflater());
        return dialogGxHintBinding.getRoot();
    }

    @Override
    protected void initDialog() {
        dialogGxHintBinding.sureText.setOnClickListener(this);
        dialogGxHintBinding.cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the listener runs. The listener receives the clicked
        // view's id as its which argument rather than a DialogInterface button constant.
        dismiss();
        int id = view.getId();
        if (id == R.id.tv_sure) {
            if (params.positiveListener != null) {
                params.positiveListener.onClick(this, view.getId());
            }
        } else if (id == R.id.tv_cancel) {
            if (params.negativeListener != null) {
                params.negativeListener.onClick(this, view.getId());
            }
        }
    }
}
