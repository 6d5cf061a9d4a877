/*
 * Shows a hint dialog with a title, a message, confirm and cancel buttons, and a close icon, built
 * through a fluent Builder that fills an ImportantHintParams holder. create builds the dialog and
 * hands that holder to setUp, which fills the binding and hides any view whose text is empty. A
 * tap dismisses the dialog and then calls the matching listener. initWindow sets the window's
 * gravity and stretches it to the screen width.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.binding.ImportantHintDialogBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.common.util.ScreenUtils;

public class GXImportantHintDialog extends BaseDialog implements View.OnClickListener {

    /**
     * There is no cancelable setter, so cancelable stays false and the dialog closes only through
     * its own views or a dismiss call in code.
     */
    public static class Builder {
        private final ImportantHintParams alertParams;

        public Builder(Context context) {
            alertParams = new ImportantHintParams(context);
        }

        public GXImportantHintDialog create() {
            GXImportantHintDialog dialog = new GXImportantHintDialog(alertParams.context);
            dialog.setUp(alertParams);
            return dialog;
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

        public GXImportantHintDialog show() {
            GXImportantHintDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    private static class ImportantHintParams {

        Context context;
        public boolean cancelable = false;
        public CharSequence message;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence positiveText;
        public CharSequence title;

        public ImportantHintParams(Context context) {
            this.context = context;
        }
    }

    ImportantHintDialogBinding dialogGxHintBinding;
    ImportantHintParams params;

    /**
     * The Builder's create calls setUp right after this, and setUp must come before any click
     * because onClick reads params.
     */
    public GXImportantHintDialog(Context context) {
        super(context);
    }

    /**
     * Depends on the binding inflated by getDialogView; a null or empty text hides the view that
     * would show it.
     */
    private void setUp(ImportantHintParams params) {
        this.params = params;
        dialogGxHintBinding.tvTitle.setText(params.title);
        dialogGxHintBinding.tvContent.setText(params.message);
        dialogGxHintBinding.tvSure.setText(params.positiveText);
        dialogGxHintBinding.tvCancel.setText(params.negativeText);

        dialogGxHintBinding.tvTitle.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.tvContent.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.tvSure.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.tvCancel.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);

        // With cancelable false by default, both the back key and outside taps are ignored.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    protected View getDialogView() {
        dialogGxHintBinding = ImportantHintDialogBinding.inflate(getLayoutInflater());
        return dialogGxHintBinding.getRoot();
    }

    @Override
    protected void initDialog() {
        // All three clickable views share one listener, which branches on the view id.
        dialogGxHintBinding.tvSure.setOnClickListener(this);
        dialogGxHintBinding.tvCancel.setOnClickListener(this);
        dialogGxHintBinding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This runs before the id check, so a tap on any of the three registered views closes the
        // dialog even when no listener is set.
        dismiss();
        int id = view.getId();
        if (id == R.id.tv_sure) {
            if (params.positiveListener != null) {
                // The which argument is the view id, not a DialogInterface button constant.
                params.positiveListener.onClick(this, view.getId());
            }
        } else if (id == R.id.tvCancel) {
            if (params.negativeListener != null) {
                params.negativeListener.onClick(this, view.getId());
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected void initWindow(int gravity, int animStyle) {
        // getWindow is used directly, so this depends on the dialog already having a window.
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(gravity);
        lp = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The width comes from ScreenUtils, so the dialog spans the whole screen whatever the
        // layout width is.
        lp.width = ScreenUtils.getScreenWidth(getContext());
        // Writing the attributes back is what makes the new width take effect; changing lp alone
        // does not update the window.
        window.setAttributes(lp);
    }
}
